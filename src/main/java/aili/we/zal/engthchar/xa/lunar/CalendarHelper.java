/*
 * Adds a timed reminder to the device calendar through the CalendarContract content provider.
 * addReminderEvent finds a calendar id, creating a local calendar account when none exists. It
 * then inserts a 10-minute event and a reminder row tied to that event's id. Each failure point,
 * such as a null context, no calendar id or a failed event insert, ends the call quietly without
 * an error.
 */
package aili.we.zal.engthchar.xa.lunar;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarHelper {
    private static String calendarsUri = "content://com.android.calendar/calendars";
    private static String eventsUri = "content://com.android.calendar/events";
    private static String remindersUri = "content://com.android.calendar/reminders";

    /**
     * This identity is written into the calendar that createCalendarAccount inserts, both as the
     * row's values and as the sync-adapter query parameters.
     */
    private static String ownerName = "user";
    private static String accountEmail = "user@mail.example";
    private static String accountType = "com.android.boohee";
    private static String calendarDisplayName = "user";

    /**
     * Returns the new calendar's row id parsed from the inserted URI, or -1 when the provider
     * returns null.
     */
    private static long createCalendarAccount(Context context) {
        TimeZone timezone = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, ownerName);
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, accountEmail);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, accountType);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, calendarDisplayName);
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timezone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, accountEmail);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        // The provider accepts inserts into Calendars only from a sync adapter.
        // CALLER_IS_SYNCADAPTER with the matching account name and type marks this insert as one.
        Uri calendarUri = Uri.parse(calendarsUri);
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, accountEmail)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, accountType)
                .build();
        Uri result = context.getContentResolver().insert(calendarUri, value);
        return result == null ? -1 : ContentUris.parseId(result);
    }

    /**
     * 添加提醒事件
     *
     * @param reminderTime  提醒时间,方法调用者自己决定,当然必须大于当前时间否则看不到什么时候会提醒
     * @param minutesBefore 提前多少（分）
     */
    public static void addReminderEvent(Context context, String title, String description,
                                        long reminderTime, int minutesBefore) {
        if (context == null) {
            return;
        }
        int calId = getOrCreateCalendarId(context);
        if (calId < 0) {
            // 获取日历账户id失败直接返回，添加日历事件失败
            return;
        }

        // The round trip through Calendar leaves the value unchanged, so end is simply
        // reminderTime plus 600000 ms. For example, a start of 1000000 gives an end of 1600000.
        Calendar calendar = Calendar.getInstance();
        // 设置开始时间
        calendar.setTimeInMillis(reminderTime);
        long start = calendar.getTime().getTime();
        // 设置终止时间，开始时间加10分钟
        calendar.setTimeInMillis(start + 10 * 60 * 1000);
        long end = calendar.getTime().getTime();

        // 插入事件
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        event.put(CalendarContract.Events.CALENDAR_ID, calId);
        event.put(CalendarContract.Events.DTSTART, start);
        event.put(CalendarContract.Events.DTEND, end);
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        // The event time zone is fixed to Asia/Shanghai whatever the device's zone.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai");
        Uri newEventUri = context.getContentResolver().insert(Uri.parse(eventsUri), event);
        if (newEventUri == null) {
            // 添加日历事件失败直接返回
            return;
        }

        // 事件提醒的设定
        ContentValues values = new ContentValues();
        // The reminder is linked through the id at the end of the new event's URI. With
        // minutesBefore 15, an alert is due 15 minutes before DTSTART. The reminder insert's
        // result is not checked.
        values.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEventUri));
        // 提前minutesBefore分钟提醒
        values.put(CalendarContract.Reminders.MINUTES, minutesBefore);
        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        context.getContentResolver()
                .insert(Uri.parse(remindersUri), values);
    }

    /**
     * Looks up an id first and creates an account only when none exists. The re-query returns the
     * first calendar row, which is not necessarily the one just created.
     */
    private static int getOrCreateCalendarId(Context context) {
        int calId = queryCalendarId(context);
        if (calId >= 0) {
            return calId;
        }
        // 没有日历账户则创建后重新查询id
        long id = createCalendarAccount(context);
        if (id >= 0) {
            return queryCalendarId(context);
        }
        return -1;
    }

    /**
     * With no projection or selection, all calendars are returned and the first row's _ID is used.
     * The result is -1 when the cursor is null or empty.
     */
    private static int queryCalendarId(Context context) {
        int calId = -1;

        Uri calendarUri = Uri.parse(calendarsUri);

        Cursor cursor = context.getContentResolver().query(calendarUri, null, null, null, null);
        if (cursor == null) {
            // 查询返回空值
            return calId;
        }

        try {
            int count = cursor.getCount();

            // 存在现有账户，取第一个账户的id返回
            if (count > 0) {
                cursor.moveToFirst();
                calId = cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return calId;
    }
}
