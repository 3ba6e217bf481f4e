/*
 * Robolectric tests of FortuneRequest against the local FortuneApiServer, with an empty
 * CacheDatabase. The strings passed to onPrimaryText and onSecondaryText are collected in separate
 * lists. One test sends a name test and parses the answer with parseNameInfo, then has the server
 * send empty bodies to check that the dream list request reports "response null". The other
 * fetches this year's solar terms, stores them with cacheJieqi, then breaks ApiConfig.jieqiUrl to
 * check that a new FortuneRequest answers from the cache. @After turns emptyBody back off.
 */
package aili.we.zal.engthchar.xa.maindata.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import aili.we.zal.engthchar.app.util.CalendarUtils;
import aili.we.zal.engthchar.app.util.Ui;
import aili.we.zal.engthchar.stubs.FortuneApiServer;
import aili.we.zal.engthchar.xa.callback.TextCallback;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.holiday.JieqiBean;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.nametest.NameBean;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.nametest.NameInfoEntity;
import aili.we.zal.engthchar.xa.maindata.localdata.CacheDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FortuneRequestTest {

    private final List<String> primary = new ArrayList<>();
    private final List<String> secondary = new ArrayList<>();

    private final TextCallback callback = new TextCallback() {
        @Override
        public void onPrimaryText(String text) {
            primary.add(text);
        }

        @Override
        public void onSecondaryText(String text) {
            secondary.add(text);
        }
    };

    @Before
    public void startStandInWithAnEmptyCache() throws Exception {
        FortuneApiServer.start();
        CacheDatabase.getInstance().clearAllTables();
    }

    @After
    public void resetStandIn() {
        // emptyBody is static and start() does not reset it, so a test that sets it would
        // otherwise leave every later answer empty.
        FortuneApiServer.emptyBody = false;
    }

    @Test
    public void aNameTestAnswerReachesTheCallbackAndAnEmptyBodyIsReported() throws Exception {
        NameBean name = new NameBean();
        name.setXing("王");
        name.setMing("小花");
        FortuneRequest request = new FortuneRequest(callback, false);
        request.requestNameTest(name);
        Ui.await(() -> !primary.isEmpty());

        NameInfoEntity entity = request.parseNameInfo(primary.get(0));
        assertEquals(200, entity.getResult().getState());
        // Row 0 is the 姓名 row. With the one-character surname 王 in cell 1, the given name 小花 takes
        // cells 3 and 4 (for 花, i = 2 gives 3 + 2 - 1), so 花 is at index 4.
        assertEquals("王", entity.getData().getInfo().get(0).get(1));
        assertEquals("花", entity.getData().getInfo().get(0).get(4));

        // From here every answer is a 200 with no body.
        FortuneApiServer.emptyBody = true;
        request.requestDreamList();
        Ui.await(() -> !secondary.isEmpty());
        assertEquals("response null", secondary.get(0));
        // primary still holds only the name answer, so the empty body was reported only through
        // onSecondaryText.
        assertEquals(1, primary.size());
    }

    @Test
    public void thisYearsSolarTermsOnceCachedAreAnsweredWithoutTheNetwork() throws Exception {
        FortuneRequest request = new FortuneRequest(callback, true);
        request.requestJieqi();
        Ui.await(() -> !primary.isEmpty());
        JieqiBean terms = request.parseJieqi(primary.get(0));
        // The server keeps the terms that fall in the requested year, sorted by time, so there are
        // 24 and the first time starts with this year, taken here as the first four characters of
        // getDate().
        assertEquals(24, terms.getResult().getList().size());
        assertTrue(terms.getResult().getList().get(0).getTime().startsWith(CalendarUtils.getDate().substring(0, 4)));
        // Storing the terms is the caller's step: the raw text goes into the cache only through
        // this call.
        request.cacheJieqi(primary.get(0));

        // Port 1 is expected to have no listener, so the next request can only be answered from
        // the cache.
        ApiConfig.jieqiUrl = "http://127.0.0.1:1/";
        new FortuneRequest(callback, true).requestJieqi();
        // Checked without waiting: the cached text reaches onPrimaryText during requestJieqi
        // itself and equals the network text exactly.
        assertEquals(2, primary.size());
        assertEquals(primary.get(0), primary.get(1));
    }
}
