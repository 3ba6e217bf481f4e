/*
 * Robolectric tests that drive BaZiLoader against the local FortuneApiServer. An anonymous
 * BaZiCallback records every result and failure the loader reports, and whether each report
 * arrived on the main looper. The @Before step calls start(), which points ApiConfig.baseUrl at
 * that server. The @After step puts FortuneApiServer.state back to 200 so a failing state set by
 * one test does not carry into the next. The third test points ApiConfig.baseUrl at its own server
 * instead, and the next test's start() sets the URL back.
 */
package aili.we.zal.engthchar.xa.maindata.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import aili.we.zal.engthchar.app.util.CalendarUtils;
import aili.we.zal.engthchar.app.util.Ui;
import aili.we.zal.engthchar.stubs.FortuneApiServer;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.bazi.BaZiCallback;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.bazi.BaZiData;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaZiLoaderTest {

    private final List<BaZiData> results = new ArrayList<>();
    private int failures;
    /**
     * Starts true and is ANDed in both callbacks, so a single report off the main thread leaves it
     * false for the rest of the test.
     */
    private boolean onMainThread = true;

    private final BaZiCallback view = new BaZiCallback() {
        @Override
        public void showBaZiResult(BaZiData result) {
            onMainThread &= Looper.getMainLooper().isCurrentThread();
            results.add(result);
        }

        @Override
        public void onLoadFailed() {
            onMainThread &= Looper.getMainLooper().isCurrentThread();
            failures++;
        }
    };

    @Before
    public void startStandIn() throws Exception {
        FortuneApiServer.start();
    }

    @After
    public void resetStandIn() {
        // start() sets the URLs again but does not touch state, so the failing state a test sets
        // has to be undone here.
        FortuneApiServer.state = 200;
    }

    @Test
    public void todaysReadingReachesTheViewOnceOnTheMainThreadAndASecondCallInFlightIsDropped() throws Exception {
        BaZiLoader loader = new BaZiLoader(view);
        // The second call is made straight after the first, while the first is still in flight.
        // The single result checked below, with sex 男, shows that the 女 request was dropped rather
        // than queued.
        loader.requestBaZi("男");
        loader.requestBaZi("女");
        Ui.await(() -> !results.isEmpty());
        Ui.settle();

        assertEquals(1, results.size());
        assertTrue(onMainThread);
        // The server echoes date_time as year-month-day without zero padding, so each part of
        // today's date is reparsed as an int to drop leading zeros: 2024-03-05 becomes 2024-3-5.
        String[] today = CalendarUtils.getCurrentDate().split("-");
        assertEquals(Integer.parseInt(today[0]) + "-" + Integer.parseInt(today[1]) + "-" + Integer.parseInt(today[2]),
                results.get(0).getData().getDate_time());
        assertEquals("男", results.get(0).getData().getSex());
    }

    @Test
    public void aStateOtherThan200IsALoadFailure() throws Exception {
        // Only result.state changes and the HTTP status stays 200, so the failure has to come from
        // the state field in the body.
        FortuneApiServer.state = 500;
        new BaZiLoader(view).requestBaZi("女");
        Ui.await(() -> failures > 0);

        // Exactly one failure and no result: a non-200 state is not also passed on to
        // showBaZiResult.
        assertEquals(1, failures);
        assertTrue(results.isEmpty());
    }

    @Test
    public void anAnswerThatParsesToNothingIsAFailureAndTheNextRequestStillGoesOut() throws Exception {
        // Port 0 lets the system pick a free loopback port. The handler answers every path with
        // the four-byte JSON literal null, which parses to no object at all.
        HttpServer nothing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        nothing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 4);
            exchange.getResponseBody().write("null".getBytes());
            exchange.close();
        });
        nothing.start();
        // Overrides the URL that FortuneApiServer.start() set in @Before.
        ApiConfig.baseUrl = "http://127.0.0.1:" + nothing.getAddress().getPort() + "/";
        try {
            BaZiLoader loader = new BaZiLoader(view);
            loader.requestBaZi("女");
            Ui.await(() -> failures == 1);
            // The loader must still send a second request after the first one failed; reaching two
            // failures shows that the failure did not leave it stuck as in flight.
            loader.requestBaZi("女");
            Ui.await(() -> failures == 2);
        } finally {
            // Stopped in finally so the port is released even when a wait throws.
            nothing.stop(0);
        }
    }
}
