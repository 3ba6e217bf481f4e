/*
 * Hosts a HomeFragment in a bare AppCompatActivity and checks four things: the home tab shows
 * today's date, lunar date, star sign and almanac text; each of its seven menu rows opens the
 * matching screen; and the menu is still built, exactly once, when the fragment is removed or its
 * view is recreated before the delayed first load has run. setUp adds the fragment with commitNow
 * and then waits until both the 宜 text and all seven menu rows are present. Because of that wait,
 * every test starts from a fully loaded tab. The last two tests add and manipulate a second
 * fragment of their own.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import aili.we.zal.engthchar.app.util.DbDirs;
import aili.we.zal.engthchar.app.util.Ui;
import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.bazi.BaZiSuanMingActivity;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.commemoration.CommemorationActivity;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.date.DateActivity;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.drawlots.DrawLotsActivity;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.holiday.HolidayActivity;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.nametest.NameTestActivity;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.zodiac.ZodiacDialog;
import aili.we.zal.engthchar.xa.maindata.HuangLiEntity;
import aili.we.zal.engthchar.xa.maindata.localdata.LocalDatabaseManager;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/**
 * Without the extra height the RecyclerView would lay out only the rows that fit on screen, so the
 * seven-child wait in setUp and getChildAt(i) in the menu test would find fewer children.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp") // tall enough for both menu rows
public class HomeFragmentTest {

    /**
     * A new host activity is built in each setUp, so tests never share a fragment or its views.
     */
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        DbDirs.keepFirst();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow runs the transaction synchronously, so the fragment's view already exists when
        // the next line looks up the menu.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        // The tab builds its data 550 ms after the view exists, on pool threads that post back.
        RecyclerView menu = activity.findViewById(R.id.home_menu_recycle);
        // Both conditions are awaited because the almanac text and the menu are filled by separate
        // posted work; waiting for only one would let a test race the other. The count of seven
        // matches the screens array in eachMenuEntryOpensItsScreen.
        Ui.await(() -> !text(R.id.yitext).isEmpty() && menu.getChildCount() == 7);
    }

    /**
     * Casts blindly to TextView, so the id must name a TextView in the current layout; any other
     * view throws ClassCastException.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void todaysDateConstellationAndAlmanac() {
        // Uses the default time zone and the current clock, so it assumes no midnight passed
        // between setUp and this line.
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1; the fragment is expected to show both
        // numbers unpadded, so March 7 gives "3" and "7".
        int month = today.get(Calendar.MONTH) + 1, day = today.get(Calendar.DAY_OF_MONTH);
        assertEquals(month + "", text(R.id.mouthdata));
        assertEquals(day + "", text(R.id.daydata));
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one indexes the string:
        // Sunday gives 日 and Wednesday (4) gives index 3, 三.
        assertEquals("星期" + "日一二三四五六".charAt(today.get(Calendar.DAY_OF_WEEK) - 1), text(R.id.weekdata));

        Solar solar = Solar.fromCalendar(today);
        Lunar lunar = solar.getLunar();
        // Month and day are zero-padded here (2024-03-07 becomes "公历:2024年03月07日 …"); Math.abs
        // folds a negative lunar month value onto the same LunarUtil.MONTH entry as its positive
        // one.
        assertEquals(String.format("公历:%d年%02d月%02d日 农历:%s 月 %s", solar.getYear(), month, day,
                LunarUtil.MONTH[Math.abs(lunar.getMonth())], lunar.getDayInChinese()), text(R.id.day_txt));
        assertEquals(solar.getXingZuo() + "座", text(R.id.xingzuotext));

        // The expected 宜 and 忌 come straight from the local database row for this month and day,
        // so the check is that the tab shows the stored row unchanged.
        HuangLiEntity huangLi = LocalDatabaseManager.getInstance().getHuangLi(month, day);
        assertEquals(huangLi.dayYi, text(R.id.yitext));
        assertEquals(huangLi.dayJi, text(R.id.jitext));
    }

    @Test
    public void eachMenuEntryOpensItsScreen() {
        // The array order must match the adapter order, because element i is checked against a
        // click on child i.
        Class<?>[] screens = {BaZiSuanMingActivity.class, ZodiacDialog.class, DrawLotsActivity.class,
                NameTestActivity.class, HolidayActivity.class, CommemorationActivity.class, DateActivity.class};
        RecyclerView menu = activity.findViewById(R.id.home_menu_recycle);
        for (int i = 0; i < screens.length; i++) {
            menu.getChildAt(i).performClick();
            // Idling the main looper lets the work posted by the click, showing a dialog or
            // starting an activity, run before the checks.
            shadowOf(Looper.getMainLooper()).idle();
            // ZodiacDialog opens as a dialog rather than an activity, so it is checked through
            // ShadowDialog instead of the started-activity queue.
            if (screens[i] == ZodiacDialog.class) {
                assertTrue(ShadowDialog.getLatestDialog() instanceof ZodiacDialog);
                assertTrue(ShadowDialog.getLatestDialog().isShowing());
            } else {
                // getNextStartedActivity removes the intent it returns, so each iteration sees
                // only the launch from its own click.
                assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    @Test
    public void aTabLeftBeforeItsFirstLoadRanStillBuildsItsMenu() throws Exception {
        // This is a second fragment, separate from the one setUp added and waited on.
        HomeFragment home = new HomeFragment();
        FragmentManager fragments = activity.getSupportFragmentManager();
        fragments.beginTransaction().add(android.R.id.content, home).commitNow();
        // The RecyclerView is captured while the view still exists, because requireView throws
        // once the fragment has been removed.
        RecyclerView menu = home.requireView().findViewById(R.id.home_menu_recycle);
        // The fragment is removed immediately after being added, so its delayed first load has not
        // run yet.
        fragments.beginTransaction().remove(home).commitNow();
        // Passes only if the pending load still sets a seven-item adapter on the RecyclerView of
        // the removed view.
        Ui.await(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() == 7);
    }

    @Test
    public void aViewRecreatedBeforeTheFirstLoadRanListsTheSevenEntriesOnce() throws Exception {
        HomeFragment home = new HomeFragment();
        FragmentManager fragments = activity.getSupportFragmentManager();
        fragments.beginTransaction().add(android.R.id.content, home).commitNow();
        // Detaching and then attaching destroys and recreates the fragment's view, so a load could
        // be scheduled twice before either has run.
        fragments.beginTransaction().detach(home).commitNow();
        fragments.beginTransaction().attach(home).commitNow();
        RecyclerView menu = home.requireView().findViewById(R.id.home_menu_recycle);
        // The wait uses >= 7 so it returns on the first fill even if a duplicate load would push
        // the count higher. After Ui.settle lets remaining work run, the exact check on the next
        // lines catches any entries added twice.
        Ui.await(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() >= 7);
        Ui.settle();
        assertEquals(7, menu.getAdapter().getItemCount());
    }
}
