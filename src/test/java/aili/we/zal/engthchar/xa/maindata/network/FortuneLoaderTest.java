/*
 * Robolectric tests of FortuneLoader against the local FortuneApiServer, with CacheDatabase
 * cleared before each test. The view records each FortuneEntity passed to showFortune, whether it
 * arrived on the main looper, and how many times hideLoading ran. The first test checks that
 * today's fortune comes from the network once and then from the cache with the network address
 * broken. The second checks that a non-200 state only hides the loading, is not cached, and lets
 * the same loader try again. @After restores state to 200.
 */
package aili.we.zal.engthchar.xa.maindata.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import aili.we.zal.engthchar.app.util.CalendarUtils;
import aili.we.zal.engthchar.app.util.Ui;
import aili.we.zal.engthchar.stubs.FortuneApiServer;
import aili.we.zal.engthchar.xa.fragments.fortunefragments.FortuneEntity;
import aili.we.zal.engthchar.xa.fragments.fortunefragments.FortuneView;
import aili.we.zal.engthchar.xa.maindata.localdata.CacheDatabase;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FortuneLoaderTest {

    private final List<FortuneEntity> shown = new ArrayList<>();
    /**
     * Counts hideLoading calls; only the failure test checks it.
     */
    private int hidden;
    private boolean onMainThread = true;

    private final FortuneView view = new FortuneView() {
        @Override
        public void showFortune(FortuneEntity fortuneEntity) {
            onMainThread &= Looper.getMainLooper().isCurrentThread();
            shown.add(fortuneEntity);
        }

        @Override
        public void hideLoading() {
            hidden++;
        }
    };

    @Before
    public void startStandInWithAnEmptyCache() throws Exception {
        FortuneApiServer.start();
        // Cleared so the first load cannot be answered from a row left behind by an earlier test.
        CacheDatabase.getInstance().clearAllTables();
    }

    @After
    public void resetStandIn() {
        FortuneApiServer.state = 200;
    }

    @Test
    public void todaysFortuneComesFromTheNetworkOnceThenFromTheCache() throws Exception {
        new FortuneLoader(view).load();
        // Checked straight after load(): with an empty cache nothing is shown synchronously, so
        // the entity must arrive later from the network.
        assertTrue(shown.isEmpty());
        Ui.await(() -> !shown.isEmpty());

        assertTrue(onMainThread);
        // The same unpadded form that the server writes into date_time: 2024-03-05 becomes
        // 2024-3-5.
        String[] today = CalendarUtils.getCurrentDate().split("-");
        assertEquals(Integer.parseInt(today[0]) + "-" + Integer.parseInt(today[1]) + "-" + Integer.parseInt(today[2]),
                shown.get(0).getData().getDate_time());

        // Points the loader at port 1, where the test expects no server, so the shows that follow
        // can only come from the cache.
        ApiConfig.baseUrl = "http://127.0.0.1:1/";
        FortuneLoader cached = new FortuneLoader(view);
        cached.load();
        // Checked with no wait, so the cached entity must be shown within load() itself.
        assertEquals(2, shown.size());
        assertEquals(shown.get(0).getData().getWealth(), shown.get(1).getData().getWealth());
        // A second load on the same loader is answered again from the cache, not dropped.
        cached.load();
        assertEquals(3, shown.size());
    }

    @Test
    public void aStateOtherThan200OnlyHidesTheLoadingIsNotCachedAndTheLoaderCanTryAgain() throws Exception {
        // Sent with HTTP 200; only result.state in the body differs.
        FortuneApiServer.state = 500;
        FortuneLoader loader = new FortuneLoader(view);
        loader.load();
        Ui.await(() -> hidden > 0);
        // Exactly one hideLoading call and nothing shown. Since the failed answer is not cached,
        // the retry below has to go to the network.
        assertEquals(1, hidden);

        FortuneApiServer.state = 200;
        loader.load();
        Ui.await(() -> !shown.isEmpty());
        assertEquals(1, shown.size());
        // State 200 shows that the entity came from the retry, not from a stored copy of the
        // failed answer.
        assertEquals(200, shown.get(0).getResult().getState());
    }
}
