/*
 * Converts between Calendar, Date, epoch milliseconds and formatted strings. The patterns are
 * passed in by the caller.
 */
package aili.we.zal.engthchar.xa.lunar;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {


    public static Date toDate(Calendar calendar) {
        return calendar.getTime();
    }

    public static Calendar toCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public static long toMillis(Date date) {
        return date.getTime();
    }

    /**
     * Each call builds a new SimpleDateFormat in the default locale and time zone.
     */
    public static String formatDate(Date date, String format) {
        return new SimpleDateFormat(format).format(date);
    }

    /**
     * A ParseException is printed, not thrown. date then stays null when it is handed to setTime.
     */
    public static Calendar parseCalendar(String source, String format) {
        DateFormat dateFormat = new SimpleDateFormat(format);
        Date date = null;
        try {
            date = dateFormat.parse(source);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public static Date parseDate(String source, String format) throws ParseException {
        return new SimpleDateFormat(format).parse(source);
    }

    /**
     * An unparseable string surfaces as a ParseException from parseDate; 0 is returned only when
     * the parse yields null.
     */
    public static long parseMillis(String source, String format) throws ParseException {
        Date date = parseDate(source, format);
        if (date == null) {
            return 0L;
        }
        return toMillis(date);
    }

}
