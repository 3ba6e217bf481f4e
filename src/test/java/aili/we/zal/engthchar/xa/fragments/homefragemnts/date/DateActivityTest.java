/*
 * Opens DateActivity and drives its two calculators through date-picker dialogs and taps. The
 * first calculator gives the interval between a start and an end date, as a day count and a
 * years/months/days breakdown. The second shifts a date forward or backward by a number of days
 * and shows the result's lunar date, ganzhi and almanac. The views are reached by position inside
 * their rows and forms, so the expectations depend on the layout's child order. Each calculation
 * is checked with worked dates, including a reversed interval, a daylight-saving change in New
 * York and the toasts for missing input.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts.date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import aili.we.zal.engthchar.xa.R;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.nlf.calendar.Lunar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class DateActivityTest {

    private DateActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(DateActivity.class).setup().get();
    }

    /**
     * Idles the main looper after the click so dialogs, toasts and result updates are in place
     * when the caller looks.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row, picks the date in the picker (month 1-based) and confirms. */
    private static void pick(View row, int year, int month, int day) {
        click(row);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) dialog.findViewById(R.id.picker_date)).updateDate(year, month - 1, day);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /**
     * FIND_VIEWS_WITH_TEXT collects every view whose text contains 计算, and this takes the first in
     * traversal order; the first test and the daylight-saving test pass the interval page.
     */
    private static View calculateButton(View page) {
        ArrayList<View> found = new ArrayList<>();
        page.findViewsWithText(found, "计算", View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void intervalOfTwoPickedDatesForwardAndBackwardAndAMissingDateToast() {
        View start = activity.findViewById(R.id.rl_start);
        View end = activity.findViewById(R.id.rl_end);
        // The page is the grandparent of the start row, the container searched for the calculate
        // button.
        View page = (View) start.getParent().getParent();
        pick(start, 2024, 1, 31);
        click(calculateButton(page));
        // Only a start date has been picked, so the calculation is refused with this toast.
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());

        pick(end, 2025, 3, 7);
        click(calculateButton(page));
        // 366 + 35 days: one 365-day year, one 30-day month, 6 days
        TextView result = (TextView) ((ViewGroup) ((ViewGroup) start.getParent()).getChildAt(3)).getChildAt(0);
        assertEquals(View.VISIBLE, ((View) result.getParent()).getVisibility());
        assertEquals("401天    1年1月6日", text(result));

        pick(start, 2025, 3, 7);
        pick(end, 2024, 1, 31);
        click(calculateButton(page));
        // Swapping the dates negates the day count and the year, while the month stays "1月", as
        // asserted.
        assertEquals("-401天    -1年1月6日", text(result));
    }

    @Test
    public void anIntervalAcrossADaylightSavingChangeIsInWholeDays() {
        TimeZone zone = TimeZone.getDefault();
        // New York moves its clocks forward on 9 March 2025, so 1 to 31 March is 30 days minus one
        // hour in milliseconds; the expected "30天" shows the count is not truncated to 29.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            View start = activity.findViewById(R.id.rl_start);
            pick(start, 2025, 3, 1);
            pick(activity.findViewById(R.id.rl_end), 2025, 3, 31);
            click(calculateButton((View) start.getParent().getParent()));
            TextView result = (TextView) ((ViewGroup) ((ViewGroup) start.getParent()).getChildAt(3)).getChildAt(0);
            assertEquals("30天    1月0日", text(result));
        } finally {
            // The default zone is process-wide, so it is restored even when the assertion fails.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void aDateShiftedByNDaysForwardAndBackWithItsAlmanacAndTheMissingInputToast() {
        RadioButton before = activity.findViewById(R.id.rb_tuisuan01);
        // The form is the radio button's grandparent; child 0 is the date row, child 2 the day
        // count field and child 3 the calculate button.
        ViewGroup form = (ViewGroup) before.getParent().getParent();
        EditText days = (EditText) form.getChildAt(2);
        click(form.getChildAt(3));
        assertEquals("请选择时间和天数", ShadowToast.getTextOfLatestToast());
        pick(form.getChildAt(0), 2024, 1, 31);
        assertEquals("2024年01月31日", text(((ViewGroup) form.getChildAt(0)).getChildAt(1)));
        click(form.getChildAt(3));
        // Picking a date but no day count still gives the same toast, now the second one shown.
        assertEquals(2, ShadowToast.shownToastCount());

        days.setText("30");
        click(form.getChildAt(3));
        ViewGroup date = activity.findViewById(R.id.ll_date);
        assertEquals(View.VISIBLE, ((View) date.getParent()).getVisibility());
        String[] shown = new String[5];
        for (int i = 0; i < 5; i++) shown[i] = text(date.getChildAt(i));
        // 31 January 2024 plus 30 days crosses leap February (29 days) and lands on Friday 1 March
        // 2024; the five texts are year/month, day, weekday, lunar date and ganzhi with the zodiac
        // animal.
        assertEquals("2024/03|01|星期五|正月廿一|甲辰年 丙寅月 甲子日 [龙]", String.join("|", shown));
        TextView yi = (TextView) ((ViewGroup) activity.findViewById(R.id.ll_almanac_good)).getChildAt(1);
        TextView ji = (TextView) ((ViewGroup) activity.findViewById(R.id.ll_almanac_bad)).getChildAt(1);
        // The lunar day for 正月廿一 of 2024, matching the shown date; its first two 宜 entries are
        // expected joined by two spaces.
        Lunar lunar = Lunar.fromYmd(2024, 1, 21);
        assertTrue(text(yi).startsWith(lunar.getDayYi().get(0) + "  " + lunar.getDayYi().get(1)));
        assertTrue(text(ji).startsWith(lunar.getDayJi().get(0)));

        // Selecting the "before" option shifts backward: 31 January minus 30 days is Monday 1
        // January 2024.
        click(before);
        click(form.getChildAt(3));
        for (int i = 0; i < 5; i++) shown[i] = text(date.getChildAt(i));
        assertEquals("2024/01|01|星期一|冬月二十|癸卯年 甲子月 甲子日 [兔]", String.join("|", shown));
    }
}
