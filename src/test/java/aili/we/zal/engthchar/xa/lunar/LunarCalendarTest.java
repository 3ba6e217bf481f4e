/*
 * Plain JUnit checks of LunarCalendar on fixed dates. It tests month and day names, a festival
 * string for an ISO date, the thirtieth day of a month, and the year text on lunar new year's day.
 */
package aili.we.zal.engthchar.xa.lunar;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Calendar;

public class LunarCalendarTest {

    @Test
    public void lunarDateAndLunarFestival() {
        Calendar midAutumn = Calendar.getInstance();
        // set() changes only year, month and day. The time of day stays at whatever the clock
        // read.
        midAutumn.set(2024, Calendar.SEPTEMBER, 17);
        LunarCalendar lunar = new LunarCalendar(midAutumn);
        assertEquals("八", lunar.getLunarMonth());
        assertEquals("十五", lunar.getLunarDay());

        // The festival text packs the lunar date as year/monthday before the name. A day with no
        // festival gives an empty string.
        assertEquals("农历2024/0815中秋节", lunar.lunarFestival("2024-09-17"));
        assertEquals("", lunar.lunarFestival("2024-09-18"));
    }

    @Test
    public void aThirtiethDayAndTheYearsFirstDay() {
        Calendar day = Calendar.getInstance();
        day.set(2025, Calendar.FEBRUARY, 27);
        assertEquals("三十", new LunarCalendar(day).getLunarDay());
        day.set(2025, Calendar.JANUARY, 29);
        // On lunar new year's day, toString gives only the lunar year.
        assertEquals("农历2025年", new LunarCalendar(day).toString());
    }
}
