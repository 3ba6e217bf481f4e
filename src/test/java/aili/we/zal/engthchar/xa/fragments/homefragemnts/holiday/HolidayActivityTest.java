/*
 * Checks HolidayActivity's three pager pages: public holidays, solar terms and lunar festivals.
 * Each test starts FortuneApiServer with an empty cache and the America/New_York zone. rows()
 * turns to a page, finds the RecyclerView on screen, and binds every adapter position into one
 * holder to collect each row's texts. The day counts are recomputed with java.time and lunar dates
 * with the lunar calendar library. A second opening with the solar-term URL unreachable must
 * produce the same rows from the cache.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts.holiday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import aili.we.zal.engthchar.app.util.Ui;
import aili.we.zal.engthchar.stubs.FortuneApiServer;
import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.maindata.localdata.CacheDatabase;
import aili.we.zal.engthchar.xa.maindata.network.ApiConfig;

import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class HolidayActivityTest {

    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void startStandInWithAnEmptyCache() throws Exception {
        FortuneApiServer.start();
        // An empty cache makes the first load of each test go through the server.
        CacheDatabase.getInstance().clearAllTables();
        // a zone with daylight saving, so that some day counts cross a change
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
    }

    @After
    public void restoreTheZone() {
        TimeZone.setDefault(zone);
    }

    /**
     * The texts of each row of the page the user turns to, as the app binds them once its loader
     * is done: the visible TextViews of the row, in layout order ("" for a hidden one).
     */
    private static List<List<String>> rows(HolidayActivity activity, int page) throws InterruptedException {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Switches pages without animation. The idle then lets the pager attach and lay out the
        // page.
        pager.setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
        int shown = 0;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page on screen is the child whose left edge equals the pager's scroll offset. If
            // no child matches, shown stays 0.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) shown = i;
        }
        RecyclerView rv = (RecyclerView) pager.getChildAt(shown);
        // The adapter is set once the page's loader finishes.
        Ui.await(() -> rv.getAdapter() != null);
        // One holder is rebound for every position, so rows off screen are read too.
        RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, 0);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.getAdapter().bindViewHolder(holder, i);
            // Pushes the data-binding values into the views before their texts are read.
            DataBindingUtil.getBinding(holder.itemView).executePendingBindings();
            rows.add(Ui.texts(holder.itemView));
        }
        return rows;
    }

    @Test
    public void publicAndLunarPagesListTheNext365DaysWithTheirDayCounts() throws Exception {
        HolidayActivity activity = Robolectric.buildActivity(HolidayActivity.class).setup().get();
        LocalDate today = LocalDate.now();

        // rows: year header ("" when hidden), day, month, festival, date, days until it
        List<List<String>> solar = rows(activity, 0);
        assertTrue(solar.size() > 40);
        LocalDate last = today;
        int headers = 0;
        for (List<String> row : solar) {
            // Turns a date such as "2026年01月01日" into "2026-01-01" so LocalDate can parse it.
            LocalDate date = LocalDate.parse(row.get(4).replaceAll("[年月]", "-").replace("日", ""));
            long days = ChronoUnit.DAYS.between(today, date);
            // Dates must never go backwards and must stay under 365 days ahead. The row is used as
            // the failure message.
            assertTrue(row.toString(), !date.isBefore(last) && days < 365);
            // Day 0 is shown as "今天". Any other day is the count followed by "天", for example
            // "12天".
            assertEquals(days == 0 ? "今天" : days + "天", row.get(5));
            if (!row.get(0).isEmpty()) {
                headers++;
                assertEquals(date.getYear() + "年", row.get(0));
            }
            last = date;
        }
        // a header on the first row and one where the next year starts
        assertEquals(today.getYear() == last.getYear() ? 1 : 2, headers);
        assertTrue(solar.stream().anyMatch(r -> r.get(3).equals("元旦") && r.get(4).endsWith("01月01日")));

        // the lunar page: the next Spring Festival (always within 365 days) by its lunar date
        Lunar newYear = Lunar.fromYmd(Lunar.fromDate(new Date()).getYear() + 1, 1, 1);
        Solar spring = newYear.getSolar();
        long toSpring = ChronoUnit.DAYS.between(today, LocalDate.of(spring.getYear(), spring.getMonth(), spring.getDay()));
        List<String> springRow = rows(activity, 2).stream().filter(r -> r.get(3).equals("春节")).findFirst().get();
        // The lunar page shows the date in lunar form, so the month and day are 01 and 01.
        assertEquals(newYear.getYear() + "年01月01日", springRow.get(4));
        assertEquals(toSpring + "天", springRow.get(5));
    }

    @Test
    public void theSolarTermPageShowsTheYearsTermsAndASecondOpeningReadsThemFromTheCache() throws Exception {
        List<List<String>> terms = rows(Robolectric.buildActivity(HolidayActivity.class).setup().get(), 1);
        // One row for each of the year's 24 solar terms.
        assertEquals(24, terms.size());
        String year = String.valueOf(LocalDate.now().getYear());
        // name and yyyy-MM-dd, in time order
        assertEquals("小寒", terms.get(0).get(0));
        // The first term is dated 5 to 7 January of the current year.
        assertTrue(terms.get(0).get(1).matches(year + "-01-0[5-7]"));
        assertEquals("冬至", terms.get(23).get(0));

        // Local port 1 makes any network fetch on this opening fail, so equal rows show they came
        // from the cache filled by the first opening.
        ApiConfig.jieqiUrl = "http://127.0.0.1:1/";
        assertEquals(terms, rows(Robolectric.buildActivity(HolidayActivity.class).setup().get(), 1));
    }
}
