/*
 * For each of 365 days, asks a lunar calendar for that day's festival. It parses the year, month
 * and day from fixed positions in the returned text and appends a MonthBean holding the days left
 * until the festival. Solar and lunar results go to separate lists kept on the instance. lastYear
 * carries over between calls and marks which row starts a new year. Subclasses read the lists once
 * a scan has finished.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts.holiday.loader;

import aili.we.zal.engthchar.app.util.DateUtils;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.holiday.MonthBean;
import aili.we.zal.engthchar.xa.lunar.LunarCalendar;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MonthLoaderBase {

    /**
     * Returns today plus afterDays as yyyy-MM-dd. The day field is set past the month's end and
     * the lenient Calendar rolls it over: on Jan 30 with afterDays 5, day 35 becomes Feb 4.
     */
    public static String dateAfterDays(int afterDays) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, day + afterDays);
        Date parsedDate = null;
        try {
            parsedDate = formatter.parse(formatter.format(calendar.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatter.format(parsedDate);
    }

    /**
     * month is 1-based. Returns 0 when today's month and day match, whatever the year. Otherwise
     * it returns the calendar days from now to the target (so a daylight-saving change between
     * costs no day), and past dates give negatives.
     */
    public static int daysUntil(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        int todayMonth;
        int todayDay;
        int todayYear = calendar.get(Calendar.YEAR);
        todayMonth = calendar.get(Calendar.MONTH);//0--11
        todayDay = calendar.get(Calendar.DAY_OF_MONTH);
        // todayMonth is 0-based, hence the +1 before comparing it with the 1-based month.
        if (todayMonth + 1 == month && todayDay == day) return 0;

        // for Feb 29, step forward to the next leap year
        if (month == 2 && day == 29) {
            boolean notLeapYear = true;
            while (notLeapYear) {
                // Increments before testing, so starting in 2023 the loop stops at 2024, and
                // starting in 2024 it stops at 2028.
                todayYear++;
                notLeapYear = !(todayYear % 4 == 0 && todayYear % 100 != 0 || todayYear % 400 == 0);
            }
        }

        Calendar target = Calendar.getInstance();
        // month - 1 makes the month 0-based. The time of day stays that of now, and a day out of
        // range rolls into the next month.
        target.set(year, month - 1, day);
        return DateUtils.daysBetween(calendar.getTime(), target.getTime());
    }

    /**
     * Package-private so the loader subclasses can read what loadMonths collected. Each call
     * appends to the lists without clearing them.
     */
    List<MonthBean> solarMonths = new ArrayList<>();
    List<MonthBean> lunarMonths = new ArrayList<>();
    /**
     * Year of the last row added. A row whose year differs from it gets top set to true, and since
     * it starts at 0 the first row always does.
     */
    int lastYear = 0;

    // solar == 0 collects lunar festivals, solar == 1 solar festivals
    public void loadMonths(Date minDate, int solar) {
        LunarCalendar lunarCalendar = new LunarCalendar();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(minDate);
        calendar.set(Calendar.DATE, 1);
        // The lookups use dateAfterDays(j), which counts from the current date, so j covers today
        // and the next 364 days.
        for (int j = 0; j < 365; j++) {

            // Both festival strings are fetched for every day, and solar picks which one is used.
            // Any value of solar other than 0 or 1 adds nothing.
            String lunarFestival = lunarCalendar.lunarFestival(dateAfterDays(j));
            String solarFestival = lunarCalendar.solarFestival(dateAfterDays(j)); //获取阳历节日
            if (solar == 0) {
                if (!TextUtils.isEmpty(lunarFestival)) {
                    try {
                        // Characters 2 to 5 are read as the year, 7 to 8 as the month and 9 to 10
                        // as the day. Text that is too short or not numeric throws, and the catch
                        // skips only this day.
                        MonthBean monthBean = new MonthBean();
                        monthBean.setLunar(true);

                        //农历转阳历
                        int lunarYear = Integer.parseInt(lunarFestival.substring(2, 6));
                        int lunarMonth = Integer.parseInt(lunarFestival.substring(7, 9));
                        int lunarDay = Integer.parseInt(lunarFestival.substring(9, 11));
                        // Converts the lunar date to its solar date with the lunar calendar
                        // library. It then reads the solar date's text as year at positions 0 to
                        // 3, month at 5 to 6 and day from 8 on.
                        com.nlf.calendar.Solar solarDate = com.nlf.calendar.Lunar.fromYmd(lunarYear,
                                lunarMonth, lunarDay).getSolar();
                        int daysLeft = daysUntil(Integer.parseInt(solarDate.toString().substring(0, 4)),
                                Integer.parseInt(solarDate.toString().substring(5, 7)),
                                Integer.parseInt(solarDate.toString().substring(8)));

                        // Rows with years 2024, 2024 and 2025 get top set to true, false and true.
                        if (lastYear == Integer.parseInt(lunarFestival.substring(2, 6))) {
                            monthBean.top = false;
                        } else {
                            monthBean.top = true;
                            lastYear = Integer.parseInt(lunarFestival.substring(2, 6));
                        }
                        // Year, month and count keep the lunar values, while next counts the days
                        // to the solar date.
                        monthBean.setYear(Integer.parseInt(lunarFestival.substring(2, 6)));
                        monthBean.setMonth(Integer.parseInt(lunarFestival.substring(7, 9)));
                        monthBean.setCount(Integer.parseInt(lunarFestival.substring(9, 11)));
                        monthBean.setFestival(lunarFestival);
                        monthBean.setNext(daysLeft);

                        lunarMonths.add(monthBean);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (solar == 1) {
                if (!TextUtils.isEmpty(solarFestival)) {

                    try {
                        MonthBean monthBean = new MonthBean();
                        monthBean.setLunar(false);
                        // Solar festival text uses the same positions as the lunar branch and goes
                        // straight to daysUntil.
                        int daysLeft = daysUntil(Integer.parseInt(solarFestival.substring(2, 6)),
                                Integer.parseInt(solarFestival.substring(7, 9)),
                                Integer.parseInt(solarFestival.substring(9, 11)));
                        if (lastYear == Integer.parseInt(solarFestival.substring(2, 6))) {
                            monthBean.top = false;
                        } else {
                            monthBean.top = true;
                            lastYear = Integer.parseInt(solarFestival.substring(2, 6));
                        }

                        monthBean.setYear(Integer.parseInt(solarFestival.substring(2, 6)));
                        monthBean.setMonth(Integer.parseInt(solarFestival.substring(7, 9)));
                        monthBean.setCount(Integer.parseInt(solarFestival.substring(9, 11)));
                        monthBean.setNext(daysLeft);
                        monthBean.setFestival(solarFestival);

                        solarMonths.add(monthBean);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }


            calendar.add(Calendar.DAY_OF_MONTH, 1);


        }
    }

}
