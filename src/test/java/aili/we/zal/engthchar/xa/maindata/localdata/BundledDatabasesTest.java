/*
 * Tests AsyncDataLoader and LocalDatabaseManager against the databases bundled as assets. Each
 * callback posts its result into a one-slot queue, and next() waits up to 20 seconds for it. The
 * tests cover almanac lookups, the draw lots, zodiac pairs (including recovery from a truncated
 * zip copy), dream keyword searches, and filling dream categories.
 */
package aili.we.zal.engthchar.xa.maindata.localdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import aili.we.zal.engthchar.app.util.DbDirs;
import aili.we.zal.engthchar.app.util.DbPaths;
import aili.we.zal.engthchar.xa.callback.HuangLiCallback;
import aili.we.zal.engthchar.xa.callback.StringCallback;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.drawlots.DrawLotsBean;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.dream.DreamEntity;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.dream.DreamLocalEntity;
import aili.we.zal.engthchar.xa.maindata.HuangLiEntity;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/** AsyncDataLoader calls back on its own worker threads, so the results are awaited here. */
@RunWith(RobolectricTestRunner.class)
public class BundledDatabasesTest {

    private final AsyncDataLoader loader = new AsyncDataLoader();
    /**
     * Capacity 1 fits one callback per request. A second add before next() drains the slot would
     * throw on the loader's thread.
     */
    private final BlockingQueue<Object> results = new ArrayBlockingQueue<>(1);

    @Before
    public void setUp() throws Exception {
        DbDirs.keepFirst();
    }

    /**
     * poll returns null on timeout, which is turned into a failure, so a missing callback fails in
     * 20 seconds instead of hanging.
     */
    private Object next() throws InterruptedException {
        Object result = results.poll(20, TimeUnit.SECONDS);
        if (result == null) throw new AssertionError("no callback");
        return result;
    }

    @Test
    public void almanacOfADateThenTheLots() throws Exception {
        // The cast chooses which callback interface the method reference implements.
        loader.getHuangLiAsync((HuangLiCallback) results::add, 3, 5);
        HuangLiEntity huangLi = (HuangLiEntity) next();
        assertFalse(huangLi.dayYi.isEmpty());
        assertFalse(huangLi.dayJi.isEmpty());

        // The lot screen reads the calendar file the home tab has unpacked.
        List<DrawLotsBean> lots = LocalDatabaseManager.getInstance().getDrawLots();
        // The lot list has 20 entries and starts with "第一签".
        assertEquals(20, lots.size());
        assertEquals("第一签", lots.get(0).qianNum);
    }

    @Test
    public void zodiacPairWithTheShuPrefix() throws Exception {
        // The arguments carry the "属" prefix.
        loader.getSxppAsync((StringCallback) results::add, "属鼠", "属牛");
        assertTrue(((String) next()).contains("六合"));
    }

    @Test
    public void aZipCopyCutShortIsCopiedAgainAndUnpacked() throws Exception {
        byte[] zip;
        try (InputStream asset = RuntimeEnvironment.getApplication().getAssets().open("mysxdb.zip")) {
            zip = asset.readAllBytes();
        }
        // Replaces the copied zip with its first half. For example, a 1000-byte zip leaves 500
        // bytes.
        Files.write(new File(DbPaths.getDbDir(), "mysxdb.zip").toPath(), Arrays.copyOf(zip, zip.length / 2));
        // Deleting the unpacked database forces the next query to use the zip.
        new File(DbPaths.mysxDbPath).delete();

        loader.getSxppAsync((StringCallback) results::add, "属鼠", "属牛");
        assertTrue(((String) next()).contains("六合"));
        // The query succeeding and the file reappearing show the truncated copy was replaced and
        // unpacked.
        assertTrue(new File(DbPaths.mysxDbPath).exists());
    }

    @Test
    public void dreamKeywordWithAHitAndWithout() throws Exception {
        loader.searchDreamAsync("老师", results::add);
        assertEquals("梦见老师", ((DreamLocalEntity) next()).titleName);
        // The direct search runs on the calling thread, and a keyword with no match gives an empty
        // list.
        assertTrue(LocalDatabaseManager.getInstance().searchDreams("没有这个梦").isEmpty());
    }

    @Test
    public void dreamCategoriesAreFilledAndHotSearchesPutFirst() throws Exception {
        StringBuilder json = new StringBuilder("{\"data\":[");
        // Builds 11 categories named c0 to c10, each with an empty dreams array.
        for (int i = 0; i < 11; i++) json.append(i == 0 ? "" : ",").append("{\"name\":\"c").append(i).append("\",\"dreams\":[]}");
        DreamEntity entity = new Gson().fromJson(json.append("]}").toString(), DreamEntity.class);

        loader.loadDreamCategories(results::add, entity);
        List<DreamEntity.DataBean> data = ((DreamEntity) next()).getData();
        // The loader adds the hot-search row in front, so 11 become 12.
        assertEquals(12, data.size());
        assertEquals("热门搜索", data.get(0).getName());
        assertEquals(6, data.get(0).getDreams().size());
        // The first category after the hot row gets "梦见老师" as its first entry even though its JSON
        // list was empty.
        assertEquals("梦见老师", data.get(1).getDreams().get(0).getTitle());
    }
}
