/*
 * Uses CacheDao and ObjectCache directly. It saves, lists and updates profiles, saves, lists and
 * deletes anniversaries, and stores and reads the fortune and solar-term caches by key. Rows are
 * found by the id the insert returns, not by their position in a list.
 */
package aili.we.zal.engthchar.xa.maindata.localdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import aili.we.zal.engthchar.xa.fragments.homefragemnts.commemoration.CommemorationBean;
import aili.we.zal.engthchar.xa.fragments.settingfragments.BaZiBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CacheDatabaseTest {

    private final CacheDao dao = CacheDatabase.getInstance().getCacheDao();

    @Test
    public void baZiProfileIsSavedListedAndUpdatedInPlace() {
        BaZiBean bean = new BaZiBean();
        bean.name_tb = "张三";
        bean.date_tb = "1990-05-08 10:30";
        bean.sex = 1;
        // insertBaZi returns the new row's id, which find() uses to pick the row out of the full
        // list.
        long id = dao.insertBaZi(bean);

        BaZiBean saved = find(dao.getAllBaZi(), id);
        saved.name_tb = "李四";
        // updateBaZi returns the number of rows changed, so 1 means the row with this id was
        // matched.
        assertEquals(1, dao.updateBaZi(saved));

        List<BaZiBean> all = dao.getAllBaZi();
        assertEquals("李四", find(all, id).name_tb);
        // Only the name changed. The other columns keep their saved values.
        assertEquals("1990-05-08 10:30", find(all, id).date_tb);
    }

    @Test
    public void anniversaryIsSavedListedAndDeleted() {
        CommemorationBean bean = new CommemorationBean();
        bean.title_db = "结婚纪念日";
        bean.date_db = "2020-10-01 09:00";
        bean.remind_db = 2;
        bean.redo_db = 1;
        // The assigned id is copied back into the bean, because contains compares beans with
        // equals against rows that carry their id.
        bean.id = (int) dao.insertCommemoration(bean);

        assertTrue(dao.getAllCommemorations().contains(bean));
        dao.deleteCommemoration(bean);
        assertFalse(dao.getAllCommemorations().contains(bean));
    }

    @Test
    public void fortuneAndSolarTermCachesAnswerByKey() {
        ObjectCache.putFortuneObject("20260508", "{\"old\":1}");
        // A second put under the same key replaces the first value.
        ObjectCache.putFortuneObject("20260508", "{\"result\":{\"state\":200}}");
        ObjectCache.putJieqiObject("2026", "立春 雨水");

        assertEquals("{\"result\":{\"state\":200}}", ObjectCache.getFortuneObject("20260508"));
        // A key never stored reads as null.
        assertNull(ObjectCache.getFortuneObject("20260509"));
        assertEquals("立春 雨水", ObjectCache.getJieqiObject("2026"));
        assertNull(ObjectCache.getJieqiObject("2027"));
    }

    /**
     * Returns the bean with the given id, or fails with an AssertionError that names the id.
     */
    private static BaZiBean find(List<BaZiBean> beans, long id) {
        for (BaZiBean b : beans) {
            if (b.id == id) return b;
        }
        throw new AssertionError("no row " + id);
    }
}
