// Stand-in for com.haibin.calendarview.Calendar (the calendar library is not served): one day cell of
// CalendarView, filled by CalendarView with the lunar library (com.nlf.calendar). Only the members the
// app calls.
package com.haibin.calendarview;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

public class Calendar {
    int year, month, day;
    /** 0 = Sunday ... 6 = Saturday, as the library numbers week days. */
    int week;
    /** The solar term when the day has one, else the lunar day (初一, 十五...). */
    String lunar;
    String solarTerm;
    boolean currentDay, currentMonth;
    Calendar lunarCalendar;

    Calendar() {
    }

    /** The day y-m-d (month 1..12) as a cell of the shown month showMonth, today being today. */
    static Calendar of(int y, int m, int d, int showMonth, Calendar today) {
        Calendar c = new Calendar();
        c.year = y;
        c.month = m;
        c.day = d;
        c.week = java.time.LocalDate.of(y, m, d).getDayOfWeek().getValue() % 7;
        Lunar l = Solar.fromYmd(y, m, d).getLunar();
        c.solarTerm = l.getJieQi();
        c.lunar = c.solarTerm.isEmpty() ? l.getDayInChinese() : c.solarTerm;
        c.lunarCalendar = new Calendar(); // only its month is read
        c.lunarCalendar.month = Math.abs(l.getMonth()); // negative for a leap month
        c.currentMonth = m == showMonth;
        c.currentDay = today != null && c.isSameDay(today);
        return c;
    }

    boolean isSameDay(Calendar o) {
        return year == o.year && month == o.month && day == o.day;
    }

    public int getYear() { return year; }

    public int getMonth() { return month; }

    public int getDay() { return day; }

    public int getWeek() { return week; }

    public String getLunar() { return lunar; }

    public String getSolarTerm() { return solarTerm; }

    public Calendar getLunarCalendar() { return lunarCalendar; }

    public boolean isCurrentDay() { return currentDay; }

    public boolean isCurrentMonth() { return currentMonth; }

    public boolean isWeekend() { return week == 0 || week == 6; }
}
