/*
 * Hosts CalendarFragment in a bare AppCompatActivity and checks it against the bundled almanac
 * database. The tests cover today's yi and ji, the date picker moving the calendar, a tapped day's
 * week count and lunar text, and an almanac result that arrives after removal. setUp links the
 * database folder and unpacks the databases before each test. open then waits on the main looper
 * until the almanac text posted from a worker thread has arrived.
 */
package aili.we.zal.engthchar.xa.fragments.calendarfragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import aili.we.zal.engthchar.app.util.AssetDbLoader;
import aili.we.zal.engthchar.app.util.DbDirs;
import aili.we.zal.engthchar.app.util.DbPaths;
import aili.we.zal.engthchar.app.util.Ui;
import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.callback.HuangLiCallback;
import aili.we.zal.engthchar.xa.maindata.HuangLiEntity;
import aili.we.zal.engthchar.xa.maindata.localdata.AsyncDataLoader;

import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.haibin.calendarview.CalendarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CalendarFragmentTest {

    private View root;

    @Before
    public void setUp() throws Exception {
        DbDirs.keepFirst();
        // Follows keepFirst, so the files are unpacked into the linked folder that DbPaths points
        // at.
        AssetDbLoader.unzipDatabase(2);
    }

    private void open() throws InterruptedException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CalendarFragment fragment = new CalendarFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The view exists here because commitNow runs the fragment through view creation
        // synchronously.
        root = fragment.requireView();
        // the almanac arrives from a worker thread through runOnUiThread
        Ui.await(() -> text(R.id.tvYi).length() > 0);
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void todaysYiAndJiComeFromTheAlmanacWithTheSharedWordsOnlyUnderYi() throws Exception {
        LocalDate today = LocalDate.now();
        // Rows are keyed by zero-based month in jx and zero-based day in gz: on 15 March, jx is
        // "2" and gz is "14".
        String[] where = {String.valueOf(today.getMonthValue() - 1), String.valueOf(today.getDayOfMonth() - 1)};
        // Opened read-write because the test changes this row and restores it in finally.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(DbPaths.ecalendarDbPath, null, SQLiteDatabase.OPEN_READWRITE);
        Cursor row = db.rawQuery("SELECT yi, ji FROM huangli2012 WHERE jx = ? AND gz = ?", where);
        row.moveToFirst();
        String yi = row.getString(0), ji = row.getString(1);
        row.close();
        // the day's ji also names the day's first yi word
        db.execSQL("UPDATE huangli2012 SET ji = ? WHERE jx = ? AND gz = ?",
                new Object[]{yi.split(" ")[0] + " " + ji, where[0], where[1]});
        try {
            open();
            assertEquals(yi, text(R.id.tvYi));
            // tvJi must still show the original ji, so the fragment leaves out of ji any word that
            // yi also has: the stored "A C" shows as "C".
            assertEquals(ji, text(R.id.tvJi));
            assertEquals(today.getYear() + "年" + today.getMonthValue() + "月", text(R.id.tvMonthDay));
            assertEquals("今日", text(R.id.tvLunar));
        } finally {
            // Restores the row even when an assertion fails, since later tests read the same
            // linked database file.
            db.execSQL("UPDATE huangli2012 SET ji = ? WHERE jx = ? AND gz = ?", new Object[]{ji, where[0], where[1]});
            db.close();
        }
    }

    @Test
    public void thePickersDateMovesTheCalendarThenATappedDayShowsItsWeekCountAndLunarText() throws Exception {
        open();
        root.findViewById(R.id.tvMonthDay).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) picker.findViewById(R.id.picker_date)).updateDate(2029, 0, 7);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the calendar's move and selection callbacks run before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();

        CalendarView calendarView = root.findViewById(R.id.calendarView);
        assertEquals(7, calendarView.getSelectedCalendar().getDay());
        assertEquals("2029年1月", text(R.id.tvMonthDay));
        assertEquals("2029", text(R.id.tvYear));
        // 1 January 2029 is a Monday, so the Sunday the 7th still closes week 1
        assertEquals("星期日\u3000\u3000第1周", text(R.id.tvWeekCount));

        // the grid's last cell, in the month view's sixth row: 11 February 2029
        View monthView = calendarView.getChildAt(1);
        // 13/14 of the width is the centre of the seventh of seven columns, and 11/12 of the
        // height is the centre of the sixth of six rows, offset by the month view's top.
        float x = monthView.getWidth() * 13 / 14f, y = monthView.getTop() + monthView.getHeight() * 11 / 12f;
        // A down and an up at the same point form a tap, delivered to calendarView itself.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            calendarView.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2029年2月", text(R.id.tvMonthDay));
        // Counting weeks from 1 January, with Mondays starting each week, 5 to 11 February is week
        // 6, so Sunday the 11th ends it.
        assertEquals("星期日\u3000\u3000第6周", text(R.id.tvWeekCount));
        assertEquals("腊月廿八", text(R.id.tvSolarYin));
        assertEquals("廿八", text(R.id.tvLunar));
    }

    @Test
    public void anAlmanacArrivingAfterTheTabHasLeftItsActivityIsDropped() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CalendarFragment fragment = new CalendarFragment();
        List<HuangLiCallback> pending = new ArrayList<>();
        fragment.huangLiLoader = new AsyncDataLoader() {
            @Override
            public void getHuangLiAsync(HuangLiCallback callback, int month, int gz) {
                pending.add(callback);
            }
        };
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The fragment is removed before any almanac has arrived.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        // The late result must be dropped without error, with no activity to post to; the test
        // passes if nothing throws.
        pending.get(0).onHuangLiLoaded(new HuangLiEntity());
    }
}
