/*
 * Runs BaZiSuanMingActivity against the FortuneApiServer stub and the cache database, and checks
 * what the reading screen shows and sends. The first test checks the stored name and sex, the 30
 * chart cells that start with today's date, 五行 counts consistent with the chart, the analysis
 * text, and that the edit button opens the editor and the screen reloads with the newly saved
 * profile. The second test points ApiConfig.baseUrl at a private HttpServer that answers with a
 * failure state, to check that the saved sex is sent as 男 and that the screen is left untouched.
 * setUp empties bazi_tb so each test decides which profile, if any, is stored.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts.bazi;

import static aili.we.zal.engthchar.app.util.Ui.await;
import static aili.we.zal.engthchar.app.util.Ui.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import aili.we.zal.engthchar.app.util.CalendarUtils;
import aili.we.zal.engthchar.app.util.Ui;
import aili.we.zal.engthchar.stubs.FortuneApiServer;
import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.fragments.settingfragments.BaZiBean;
import aili.we.zal.engthchar.xa.fragments.settingfragments.BaziInfoEditActivity;
import aili.we.zal.engthchar.xa.maindata.localdata.CacheDatabase;
import aili.we.zal.engthchar.xa.maindata.network.ApiConfig;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class BaZiSuanMingActivityTest {

    @Before
    public void setUp() throws Exception {
        // The second test stops its own server and calls this again in its finally block, so other
        // tests go back to the stub.
        FortuneApiServer.start();
        // Clears saved profiles so the first test sees the profile shown when none is stored (王小花,
        // 女).
        CacheDatabase.getInstance().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM bazi_tb");
    }

    @Test
    public void readingShowsChartCountsAndAnalysisAndEditOpensTheEditorThenReloads() throws Exception {
        BaZiSuanMingActivity activity = Robolectric.buildActivity(BaZiSuanMingActivity.class).setup().get();
        RecyclerView mingPan = activity.findViewById(R.id.rvMingPan);
        // The chart arrives asynchronously from the stub, so the assertions wait for its adapter
        // to fill.
        await(() -> mingPan.getAdapter().getItemCount() > 0);
        View root = activity.findViewById(android.R.id.content);
        assertTrue(texts(root).contains("姓名：王小花  性别：女"));

        List<String> cells = texts(mingPan);
        // The chart lays out exactly 30 text cells; the first four are the 公历 label and the
        // request date.
        assertEquals(30, cells.size());
        // Splits on '-' into year, month and day; parseInt strips leading zeros, so "2024-03-07"
        // is expected as "3月" and "7日".
        String[] sent = CalendarUtils.getCurrentDate().split("-");
        assertEquals(List.of("公历", Integer.parseInt(sent[0]) + "年", Integer.parseInt(sent[1]) + "月",
                Integer.parseInt(sent[2]) + "日"), cells.subList(0, 4));
        // the counts under 金木水火土 are those of the chart's 五行 row
        String elements = String.join("", cells.subList(16, 20));
        // The first five cells of rvWuXing are the element names and the next five are their
        // counts, in the same order.
        List<String> wuXing = texts(activity.findViewById(R.id.rvWuXing));
        assertEquals(List.of("金", "木", "水", "火", "土"), wuXing.subList(0, 5));
        for (int i = 0; i < 5; i++) {
            String e = wuXing.get(i);
            // Counts occurrences by length difference: if the joined cells are "金水木金", removing 金
            // leaves 2 characters, so 4 − 2 = 2. The element name is used as the failure message.
            assertEquals(e, String.valueOf(elements.length() - elements.replace(e, "").length()), wuXing.get(5 + i));
        }
        // The analysis text must start with 帮扶日主 and contain a line starting 五行是否所缺：.
        assertTrue(texts(root).stream().anyMatch(t -> t.startsWith("帮扶日主") && t.contains("\n五行是否所缺：")));
        assertTrue(((TextView) activity.findViewById(R.id.mingliInfo)).getText().toString().contains("日生人"));

        activity.findViewById(R.id.tvUpdate).performClick();
        Intent toEditor = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BaziInfoEditActivity.class.getName(), toEditor.getComponent().getClassName());
        // The editor is opened in add mode, asked for through startActivityForResult.
        assertTrue(toEditor.getBooleanExtra(BaziInfoEditActivity.EXTRA_IS_ADD, false));
        // The new profile is saved before the result is delivered, so the reload triggered by
        // RESULT_SAVED reads it; 1 is the sex value shown as 男.
        save("张三", 1);
        shadowOf(activity).receiveResult(toEditor, BaziInfoEditActivity.RESULT_SAVED, null);
        // Lets the reload the result handler posted run before the header text is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(root).contains("姓名：张三  性别：男"));
    }

    @Test
    public void theSavedSexIsSentAndAFailedAnswerLeavesTheScreenAsItWas() throws Exception {
        save("张三", 1);
        // Written from the server's handler thread and read from the test thread, hence the
        // AtomicReference.
        AtomicReference<String> query = new AtomicReference<>();
        // Port 0 asks for any free port on loopback; the chosen port is read back when baseUrl is
        // set.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The HTTP status is 200 but the payload carries state 500, so the failure is in the
            // answer, not in the transport.
            byte[] body = "{\"result\":{\"state\":500,\"reason\":\"failed\"}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            // The query is recorded only after the response is sent, so once the await sees it the
            // client already has the reply.
            query.set(exchange.getRequestURI().getQuery());
        });
        server.start();
        // baseUrl is static and shared, which is why the finally block restores the stub.
        ApiConfig.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try {
            BaZiSuanMingActivity activity = Robolectric.buildActivity(BaZiSuanMingActivity.class).setup().get();
            View root = activity.findViewById(android.R.id.content);
            // Snapshot taken before the answer arrives, to compare with the screen after the
            // failure is handled.
            List<String> before = texts(root);
            await(() -> query.get() != null);
            // Lets the response handling finish, so an unchanged screen means the failure was
            // ignored and not merely still pending.
            Ui.settle();

            // The stored sex 1 must be sent as the last query parameter, sex=男; the full query is
            // the failure message.
            assertTrue(query.get(), query.get().endsWith("&sex=男"));
            assertEquals(before, texts(root));
            assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rvMingPan)).getAdapter().getItemCount());
        } finally {
            server.stop(0);
            FortuneApiServer.start();
        }
    }

    /**
     * Stores a profile with a fixed birth date of 1990年5月8日, so only the name and the sex integer
     * vary between callers.
     */
    private static void save(String name, int sex) {
        BaZiBean bean = new BaZiBean();
        bean.name_tb = name;
        bean.date_tb = "1990年5月8日";
        bean.sex = sex;
        CacheDatabase.getInstance().getCacheDao().insertBaZi(bean);
    }
}
