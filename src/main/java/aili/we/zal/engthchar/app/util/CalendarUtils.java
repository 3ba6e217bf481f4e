package aili.we.zal.engthchar.app.util;

import com.nlf.calendar.Solar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Today's date in the texts the screens and the loaders split, in the default time zone.
 */
public class CalendarUtils {

    private static String today(String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date());
    }

    /**
     * "yyyy-MM-dd", e.g. "2024-05-08", which the loaders split into year, month and day.
     */
    public static String getCurrentDate() {
        return today("yyyy-MM-dd");
    }

    /**
     * The same "yyyy-MM-dd" text, as FortuneRequest names it.
     */
    public static String getDate() {
        return getCurrentDate();
    }

    /**
     * Month, day of month and week day, e.g. "5-8-星期三".
     */
    public static String getDateText() {
        return today("M-d-EEEE");
    }

    /**
     * Month and day of month, e.g. "5-8".
     */
    public static String getMonthAndDay() {
        return today("M-d");
    }

    /**
     * e.g. "2024年05月08日 ".
     */
    public static String getSolarDate() {
        return today("yyyy年MM月dd日 ");
    }

    /**
     * Western zodiac sign of a month (1-12) and day, e.g. 5, 8 gives "金牛座".
     */
    public static String getConstellation(int month, int day) {
        return Solar.fromYmd(2000, month, day).getXingZuo() + "座";
    }
}
