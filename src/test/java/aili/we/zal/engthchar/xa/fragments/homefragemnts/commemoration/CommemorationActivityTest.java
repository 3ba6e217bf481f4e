/*
 * Drives the anniversary list screen and its detail screen against the cache database, and records
 * calendar writes through a fake calendar content provider. The tests cover adding an entry
 * through the screens, including the countdown shown and the calendar account, event and reminder
 * rows written in order; refusing to save without both a title and a date; opening a row read-only
 * and editing it in place; and swiping a row open to delete it. Activities are built by hand from
 * the intents the list starts for a result. Result code 1000 is then passed back to the list,
 * standing in for the platform's round trip. setUp registers the fake provider and empties the
 * table before every test.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts.commemoration;

import static aili.we.zal.engthchar.app.util.Ui.await;
import static aili.we.zal.engthchar.app.util.Ui.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.binding.CommemorationInfoBinding;
import aili.we.zal.engthchar.xa.binding.LayoutHeadBindingImpl;
import aili.we.zal.engthchar.xa.maindata.localdata.CacheDao;
import aili.we.zal.engthchar.xa.maindata.localdata.CacheDatabase;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.CalendarContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommemorationActivityTest {

    /**
     * Obtained when the test instance is constructed, before setUp runs, and used both to seed
     * rows and to check what was saved.
     */
    private final CacheDao dao = CacheDatabase.getInstance().getCacheDao();

    /** Stands in for the host's calendar provider and keeps what is written to it. */
    public static class RecordingCalendar extends ContentProvider {
        /**
         * uris and rows are parallel lists filled on every insert in call order, so index 0, 1 and
         * 2 are the first, second and third writes.
         */
        final List<Uri> uris = new ArrayList<>();
        final List<ContentValues> rows = new ArrayList<>();
        /**
         * Ids of inserted /calendars rows only; query returns these as the _ID column.
         */
        final List<Long> calendars = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        /**
         * Ignores projection, selection and sort, and returns one row per calendar inserted so
         * far, so the cursor is empty until a /calendars insert has happened.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{CalendarContract.Calendars._ID});
            for (long id : calendars) cursor.addRow(new Object[]{id});
            return cursor;
        }

        @Override public Uri insert(Uri uri, ContentValues values) {
            uris.add(uri);
            rows.add(values);
            // The id is 40 plus the count after adding: the account insert gets 41, the event 42
            // and the reminder 43. That is why the test expects CALENDAR_ID 41 and EVENT_ID 42.
            long id = 40 + rows.size();
            if (uri.getPath().equals("/calendars")) calendars.add(id);
            return ContentUris.withAppendedId(uri, id);
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private RecordingCalendar calendar;

    @Before
    public void setUp() {
        // Registered under com.android.calendar, the CalendarContract authority, so the app's
        // calendar writes reach this recorder.
        calendar = Robolectric.setupContentProvider(RecordingCalendar.class, "com.android.calendar");
        // Deletes every stored anniversary so each test sees only the rows it seeds.
        for (CommemorationBean bean : dao.getAllCommemorations()) dao.deleteCommemoration(bean);
    }

    @Test
    public void addedThroughTheScreensIsListedWithItsCountdownAndAReminderInTheCalendar() throws Exception {
        CommemorationActivity list = Robolectric.setupActivity(CommemorationActivity.class);
        // With the table empty, the list must show its empty view before anything is added.
        await(() -> list.emptyView.getVisibility() == View.VISIBLE);

        headOf(list).ivRight.performClick();
        // The add screen is started for a result; the intent is captured so the detail activity
        // can be built from it and the result returned to the list.
        Intent add = shadowOf(list).getNextStartedActivityForResult().intent;
        CommemorationInfoActivity info = Robolectric.buildActivity(CommemorationInfoActivity.class, add).setup().get();
        CommemorationInfoBinding binding = bindingOf(info);
        binding.editText.setText("结婚纪念日");
        Calendar day = Calendar.getInstance();
        // Three days ahead, so the countdown on the row is expected to read "3天".
        day.add(Calendar.DAY_OF_MONTH, 3);
        ((View) binding.tvDate.getParent()).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) picker.findViewById(R.id.picker_date)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        ((TimePicker) picker.findViewById(R.id.picker_time)).setHour(8);
        ((TimePicker) picker.findViewById(R.id.picker_time)).setMinute(30);
        click(picker);
        binding.llRemind.performClick();
        // The chosen list index is stored unchanged: item 2 here becomes remind_db 2, and item 1
        // on the redo dialog becomes redo_db 1.
        choose(2);
        binding.llRedo.performClick();
        choose(1);
        headOf(info).tvRight.performClick();

        assertTrue(info.isFinishing());
        assertEquals(1000, shadowOf(info).getResultCode());
        // Hands the saved result to the list by hand, which makes it reload.
        shadowOf(list).receiveResult(add, 1000, null);
        RecyclerView rows = list.recyclerView;
        // Waits for both the adapter count and a laid-out child, since the row's texts are read
        // next.
        await(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        assertEquals(View.GONE, list.emptyView.getVisibility());
        // Builds the expected line with two spaces before the weekday, for example "2024年03月10日
        // 星期日", indexing the weekday array by DAY_OF_WEEK − 1.
        String date = String.format("%1$tY年%1$tm月%1$td日  ", day) + new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"}[day.get(Calendar.DAY_OF_WEEK) - 1];
        // The row's texts in order: month with 月, unpadded day, title, full date line and
        // countdown.
        assertEquals(List.of((day.get(Calendar.MONTH) + 1) + "月", String.valueOf(day.get(Calendar.DAY_OF_MONTH)), "结婚纪念日", date, "3天"), texts(rows.getChildAt(0)));
        CommemorationBean saved = dao.getAllCommemorations().get(0);
        // The date is stored as "yyyy-MM-dd HH:mm", with the picked 08:30.
        assertEquals(String.format("%1$tY-%1$tm-%1$td 08:30", day), saved.date_db);
        assertEquals(2, saved.remind_db);
        assertEquals(1, saved.redo_db);

        // The calendar gets an account, then the event and its reminder
        assertEquals(List.of("/calendars", "/events", "/reminders"), List.of(calendar.uris.get(0).getPath(), calendar.uris.get(1).getPath(), calendar.uris.get(2).getPath()));
        ContentValues event = calendar.rows.get(1);
        assertEquals("结婚纪念日", event.getAsString(CalendarContract.Events.TITLE));
        assertEquals(Long.valueOf(41), event.getAsLong(CalendarContract.Events.CALENDAR_ID));
        // The expected start time is rebuilt from the picked day at 08:30 with seconds and
        // milliseconds cleared, because getInstance carried the current time of day.
        day.set(Calendar.HOUR_OF_DAY, 8);
        day.set(Calendar.MINUTE, 30);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        assertEquals(Long.valueOf(day.getTimeInMillis()), event.getAsLong(CalendarContract.Events.DTSTART));
        // The reminder row points at event id 42, the second insert.
        assertEquals(Long.valueOf(42), calendar.rows.get(2).getAsLong(CalendarContract.Reminders.EVENT_ID));
    }

    @Test
    public void savingWithoutTitleOrDateAsksForThemAndSavesNothing() {
        // Builds the add-mode intent directly instead of going through the list.
        Intent add = new Intent().putExtra(CommemorationInfoActivity.EXTRA_IS_ADD, true);
        CommemorationInfoActivity info = Robolectric.buildActivity(CommemorationInfoActivity.class, add).setup().get();
        CommemorationInfoBinding binding = bindingOf(info);
        binding.editText.setText("生日");
        headOf(info).tvRight.performClick();
        // A title with no date is refused with this toast.
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());

        binding.editText.setText("");
        ((View) binding.tvDate.getParent()).performClick();
        click(ShadowAlertDialog.getLatestAlertDialog());
        // Clearing recorded toasts makes the next assertion prove a new toast was shown, since a
        // date without a title gives the same text.
        ShadowToast.reset();
        headOf(info).tvRight.performClick();
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        // Neither attempt finishes the screen or writes a row.
        assertFalse(info.isFinishing());
        assertTrue(dao.getAllCommemorations().isEmpty());
    }

    @Test
    public void aRowOpensReadOnlyAndEditingSavesTheChangeToIt() throws Exception {
        // Stored without a remind value, which the detail screen is expected to show as 当天提醒.
        CommemorationBean bean = stored("生日", "2020-03-01 09:00");
        CommemorationActivity list = Robolectric.setupActivity(CommemorationActivity.class);
        await(() -> list.recyclerView.getChildCount() == 1);
        list.recyclerView.getChildAt(0).findViewById(R.id.root).performClick();
        Intent open = shadowOf(list).getNextStartedActivityForResult().intent;
        CommemorationInfoActivity info = Robolectric.buildActivity(CommemorationInfoActivity.class, open).setup().get();
        CommemorationInfoBinding binding = bindingOf(info);
        TextView action = headOf(info).tvRight;
        assertEquals("生日", binding.editText.getText().toString());
        assertEquals("2020-03-01 09:00", binding.tvDate.getText().toString());
        assertEquals("当天提醒", binding.tvRemind.getText().toString());
        binding.llRemind.performClick();
        // In read-only mode, tapping the remind row opens no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        assertEquals("编辑", action.getText().toString());
        action.performClick();
        // Idles so the switch from 编辑 to 完成 has been applied before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("完成", action.getText().toString());
        binding.editText.setText("妈妈生日");
        binding.llRemind.performClick();
        // Picks remind item 3 and confirms, giving remind_db 3 after saving.
        choose(3);
        action.performClick();

        assertEquals(1000, shadowOf(info).getResultCode());
        shadowOf(list).receiveResult(open, 1000, null);
        // Waits on the third text of the row, the title, which changes once the list reloads.
        await(() -> "妈妈生日".equals(texts(list.recyclerView.getChildAt(0)).get(2)));
        List<CommemorationBean> all = dao.getAllCommemorations();
        assertEquals(1, all.size());
        // The same id shows the edit updated the existing row rather than inserting a new one; the
        // untouched date keeps its value.
        assertEquals(bean.id, all.get(0).id);
        assertEquals(3, all.get(0).remind_db);
        assertEquals("2020-03-01 09:00", all.get(0).date_db);
    }

    @Test
    public void aRowSwipedOpenShowsDeleteWhichRemovesItFromListAndDatabase() throws Exception {
        stored("生日", "2020-03-01 09:00");
        CommemorationBean gone = stored("开学", "2021-09-01 08:00");
        CommemorationActivity list = Robolectric.setupActivity(CommemorationActivity.class);
        RecyclerView rows = list.recyclerView;
        await(() -> rows.getChildCount() == 2);
        // Index 1 is the second stored row, "开学", the one expected to be deleted.
        ViewGroup row = (ViewGroup) rows.getChildAt(1);
        View delete = row.findViewById(R.id.ivDel);
        // Vertical centre of the row, so every event lands inside it.
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A synthetic leftward swipe sharing one down time: down at x=300, moves to 280 then 150,
        // and up at 150, 20 ms apart, 150 px in total.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] xs = {300, 280, 150, 150};
        for (int i = 0; i < actions.length; i++) {
            rows.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], xs[i], y, 0));
        }
        assertTrue(delete.getWidth() > 0);
        // The row must be scrolled by exactly the delete button's width, that is, fully open; the
        // width check above rules out a zero-width match.
        assertEquals(delete.getWidth(), row.getScrollX());

        delete.performClick();
        // Lets the deletion's posted work run before the list and database are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("生日", texts(rows.getChildAt(0)).get(2));
        assertFalse(dao.getAllCommemorations().contains(gone));
        assertEquals(1, dao.getAllCommemorations().size());
    }

    /**
     * The insert returns a long row id, which is cast to int and written back, so later checks can
     * compare against the stored id.
     */
    private CommemorationBean stored(String title, String date) {
        CommemorationBean bean = new CommemorationBean();
        bean.title_db = title;
        bean.date_db = date;
        bean.id = (int) dao.insertCommemoration(bean);
        return bean;
    }

    /**
     * The first child of the content frame is the root of the activity's data-binding layout.
     */
    static CommemorationInfoBinding bindingOf(CommemorationInfoActivity info) {
        return DataBindingUtil.getBinding(((ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * The head bar is the first child of the activity's layout root and has its own binding.
     */
    static LayoutHeadBindingImpl headOf(android.app.Activity activity) {
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return DataBindingUtil.getBinding(root.getChildAt(0));
    }

    /**
     * Clicks a list item, idles so the choice registers, then confirms with the positive button.
     */
    private static void choose(int index) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        click(dialog);
    }

    /**
     * Confirms the dialog and idles so the screen applies the choice before the caller continues.
     */
    private static void click(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
