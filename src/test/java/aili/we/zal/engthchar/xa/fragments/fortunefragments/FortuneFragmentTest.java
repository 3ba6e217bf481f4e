package aili.we.zal.engthchar.xa.fragments.fortunefragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import aili.we.zal.engthchar.app.util.CalendarUtils;
import aili.we.zal.engthchar.app.util.DateUtils;
import aili.we.zal.engthchar.app.util.Ui;
import aili.we.zal.engthchar.stubs.FortuneApiServer;
import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.maindata.localdata.CacheDatabase;
import aili.we.zal.engthchar.xa.maindata.localdata.ObjectCache;
import aili.we.zal.engthchar.xa.maindata.network.ApiConfig;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FortuneFragmentTest {

    @Before
    public void startStandInWithAnEmptyCache() throws Exception {
        FortuneApiServer.start();
        CacheDatabase.getInstance().clearAllTables();
    }

    @After
    public void resetStandIn() {
        // state is static, so it is reset to keep a 500 from carrying into later tests.
        FortuneApiServer.state = 200;
    }

    private static View open() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FortuneFragment fragment = new FortuneFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.requireView();
    }

    /** Idles the main looper first: the pager attaches its pages when it lays out. */
    private static String text(View root, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static FortuneEntity.DataBean cached() {
        // The key is the date string with hyphens removed: 2029-01-07 becomes 20290107.
        String key = CalendarUtils.getCurrentDate().replace("-", "");
        return new Gson().fromJson((String) ObjectCache.getFortuneObject(key), FortuneEntity.class).getData();
    }

    @Test
    public void todayPageShowsTheStandInsTextsAndASecondOpeningReadsTheCache() throws Exception {
        View root = open();
        Ui.await(() -> !text(root, R.id.tvFortune).isEmpty());
        FortuneEntity.DataBean data = cached();
        String[] today = CalendarUtils.getCurrentDate().split("-");
        // date_time carries no leading zeros, so each part goes through parseInt: 2029-01-07 is
        // expected as 2029-1-7.
        assertEquals(Integer.parseInt(today[0]) + "-" + Integer.parseInt(today[1]) + "-" + Integer.parseInt(today[2]),
                data.getDate_time());
        String space = root.getContext().getString(R.string.space);
        // Each text starts with the R.string.space resource.
        assertEquals(space + data.getWealth(), text(root, R.id.tvFortune));
        assertEquals(space + data.getCareer(), text(root, R.id.tvEnterprise));
        assertEquals(space + data.getEmotion(), text(root, R.id.tvEmotion));
        assertEquals(space + data.getHealth(), text(root, R.id.tvHealth));
        // The scores are only checked for being filled in.
        for (int id : new int[]{R.id.tvDayScore, R.id.tvfortuneUnitValue, R.id.tvTaoHuaUnitValue, R.id.tvXingYunValue, R.id.tvJiXiangValue}) {
            assertFalse(text(root, id).isEmpty());
        }

        // Port 1 on loopback refuses the connection, so the second opening can show the text only
        // by reading the cache the first one wrote.
        ApiConfig.baseUrl = "http://127.0.0.1:1/";
        assertEquals(space + data.getWealth(), text(open(), R.id.tvFortune));
    }

    @Test
    public void theMonthStripOpensOnThisMonthAndATappedMonthShowsItsText() throws Exception {
        View root = open();
        Ui.await(() -> !text(root, R.id.tvFortune).isEmpty());
        List<FortuneEntity.DataBean.TenMonthBean.ContensBeanX> months = cached().getTen_month().getContens();
        // The strip opens on this month, whose entry is the first in contens.
        assertEquals(months.get(0).getTime(), text(root, R.id.tvTime));

        // The % 12 keeps the position within 0 to 11, wrapping past the last one to 0; the asserts
        // below expect the month number next + 1 at this position, with the second entry's text.
        int next = DateUtils.getMonth(new Date()) % 12;
        // Looks for rv from tvTime's grandparent, which limits the search to the part of the page
        // around tvTime.
        RecyclerView strip = ((View) root.findViewById(R.id.tvTime).getParent().getParent()).findViewById(R.id.rv);
        strip.scrollToPosition(next);
        // Called only for its idle, so the scroll's layout runs and a holder exists for position
        // next.
        text(root, R.id.tvTime);
        strip.findViewHolderForAdapterPosition(next).itemView.performClick();

        assertEquals(String.valueOf(next + 1), text(root, R.id.tvMonthNum));
        assertEquals(months.get(1).getTime(), text(root, R.id.tvTime));
        assertEquals(months.get(1).getContent(), text(root, R.id.tvContent));
        // The tapped item's view is marked selected.
        assertTrue(strip.findViewHolderForAdapterPosition(next).itemView.isSelected());
    }

    @Test
    public void anAnswerWithAnotherStateLeavesThePagesEmpty() throws Exception {
        FortuneApiServer.state = 500;
        View root = open();
        // An empty page gives no condition to wait on, so settle allows a fixed time for the
        // request.
        Ui.settle();
        assertEquals("", text(root, R.id.tvFortune));
        assertEquals("", text(root, R.id.tvTime));
    }

    @Test
    public void aTenYearEntryWithoutContentBindsAnEmptyText() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TenYearAdapter adapter = new TenYearAdapter(Collections.singletonList(new FortuneEntity.DataBean.TenYearBean.ContensBean()));
        // A FrameLayout serves only as the parent for inflation.
        TenYearAdapter.TenYearViewHolder row = adapter.createViewHolder(new FrameLayout(activity), 0);
        adapter.bindViewHolder(row, 0);
        row.binding.executePendingBindings();
        // Both TextViews in the row come out as "", whether each is visible with empty text or
        // hidden.
        assertEquals(Collections.nCopies(2, ""), Ui.texts(row.itemView));
    }
}
