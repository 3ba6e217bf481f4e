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

/**
 * Scans 365 days for festivals and collects them as MonthBean rows into solarMonths or
 * lunarMonths.
 */
public class MonthLoaderBase {

    /**
     * Returns today plus afterDays as yyyy-MM-dd. Calendar is lenient, so overflow rolls into
     * later months: Jan 30 plus 5 gives Feb 4.
     */
    public static String dateAfterDays(int afterDays) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int day = c.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, day + afterDays);
        Date date2 = null;
        try {
            date2 = formatter.parse(formatter.format(c.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatter.format(date2);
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
        if (todayMonth + 1 == month && todayDay == day) return 0;

        // for Feb 29, step forward to the next leap year
        if (month == 2 && day == 29) {
            boolean fuck = true;
            while (fuck) {
                todayYear++;
                fuck = todayYear % 4 == 0 && todayYear % 100 != 0 || todayYear % 400 == 0 ? false : true;
            }
        }

        Calendar target = Calendar.getInstance();
        // month - 1 converts to Calendar's 0-based month. Example: with today on 1 March, target
        // (year, 3, 3) gives 2.
        target.set(year, month - 1, day);
        return DateUtils.daysBetween(calendar.getTime(), target.getTime());
    }

    List<MonthBean> solarMonths = new ArrayList<>();
    List<MonthBean> lunarMonths = new ArrayList<>();
    int lastYear = 0;

    // lunar == 0 collects lunar festivals, lunar == 1 solar festivals
    public void loadMonths(Date minDate, int lunar) {
        LunarCalendar lunarcdr = new LunarCalendar();
        Calendar cr = Calendar.getInstance();
        cr.setTime(minDate);
        cr.set(Calendar.DATE, 1);
        // The scanned days come from dateAfterDays, so they run from today through today + 364.
        for (int j = 0; j < 365; j++) {

            String lfestival = lunarcdr.lunarFestival(dateAfterDays(+j));
            String sfestival = lunarcdr.solarFestival(dateAfterDays(+j)); //获取阳历节日
            if (lunar == 0) {
                if (!TextUtils.isEmpty(lfestival)) {
                    try {
                        MonthBean monthBean = new MonthBean();
                        monthBean.setLunar(true);

                        //农历转阳历
                        int ssdwsd = Integer.parseInt(lfestival.substring(2, 6));
                        int lfsdsf = Integer.parseInt(lfestival.substring(7, 9));
                        int lfsd = Integer.parseInt(lfestival.substring(9, 11));
                        com.nlf.calendar.Solar de = com.nlf.calendar.Lunar.fromYmd(ssdwsd,
                                lfsdsf, lfsd).getSolar();
                        // The converted date's text is read as year at 0–3, month at 5–6 and day
                        // from 8 on.
                        int lines = daysUntil(Integer.parseInt(de.toString().substring(0, 4)),
                                Integer.parseInt(de.toString().substring(5, 7)),
                                Integer.parseInt(de.toString().substring(8)));

                        // lastYear is an instance field starting at 0, so the first entry is
                        // always top. Later entries are top only when the year changes.
                        if (lastYear == Integer.parseInt(lfestival.substring(2, 6))) {
                            monthBean.top = false;
                        } else {
                            monthBean.top = true;
                            lastYear = Integer.parseInt(lfestival.substring(2, 6));
                        }
                        monthBean.setYear(Integer.parseInt(lfestival.substring(2, 6)));
                        monthBean.setMonth(Integer.parseInt(lfestival.substring(7, 9)));
                        monthBean.setCount(Integer.parseInt(lfestival.substring(9, 11)));
                        monthBean.setFestival(lfestival);
                        monthBean.setNext(lines);

                        lunarMonths.add(monthBean);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (lunar == 1) {
                if (!TextUtils.isEmpty(sfestival)) {

                    try {
                        MonthBean monthBean = new MonthBean();
                        monthBean.setLunar(false);
                        int sds = daysUntil(Integer.parseInt(sfestival.substring(2, 6)),
                                Integer.parseInt(sfestival.substring(7, 9)),
                                Integer.parseInt(sfestival.substring(9, 11)));
                        if (lastYear == Integer.parseInt(sfestival.substring(2, 6))) {
                            monthBean.top = false;
                        } else {
                            monthBean.top = true;
                            lastYear = Integer.parseInt(sfestival.substring(2, 6));
                        }

                        monthBean.setYear(Integer.parseInt(sfestival.substring(2, 6)));
                        monthBean.setMonth(Integer.parseInt(sfestival.substring(7, 9)));
                        monthBean.setCount(Integer.parseInt(sfestival.substring(9, 11)));
                        monthBean.setNext(sds);
                        monthBean.setFestival(sfestival);

                        solarMonths.add(monthBean);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }


            cr.add(Calendar.DAY_OF_MONTH, 1);


        }
    }

}
