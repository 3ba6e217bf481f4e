package aili.we.zal.engthchar.app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Date parts, formatting and parsing in the default time zone, as the screens show them.
 */
public class DateUtils {

    private static final String[] WEEK_NAMES = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private static Calendar calendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public static int getYear(Date date) {
        return calendar(date).get(Calendar.YEAR);
    }

    /** 1 to 12. */
    public static int getMonth(Date date) {
        return calendar(date).get(Calendar.MONTH) + 1;
    }

    public static int getDay(Date date) {
        return calendar(date).get(Calendar.DAY_OF_MONTH);
    }

    /** The week day's name, 星期一 to 星期日. */
    public static String getWeek(Date date) {
        return WEEK_NAMES[calendar(date).get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /** Throws IllegalArgumentException when the text doesn't match the pattern. */
    public static Date parse(String source, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(source);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static Date parseDate(String source, String pattern) {
        return parse(source, pattern);
    }

    /** Calendar days from the first date to the second, negative when the second is earlier. */
    public static int daysBetween(Date from, Date to) {
        return (int) (localDay(to) - localDay(from));
    }

    private static long localDay(Date date) {
        long millis = date.getTime();
        return Math.floorDiv(millis + TimeZone.getDefault().getOffset(millis), 24L * 60 * 60 * 1000);
    }
}
