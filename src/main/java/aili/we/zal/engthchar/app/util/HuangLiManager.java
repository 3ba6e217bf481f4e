package aili.we.zal.engthchar.app.util;

import java.util.Calendar;

/**
 * The calendar tab's date facts: set the selected date, then read its texts.
 */
public class HuangLiManager {
    private static HuangLiManager instance;
    private final Calendar date = Calendar.getInstance();

    public static HuangLiManager getInstance() {
        if (instance == null) {
            instance = new HuangLiManager();
        }
        return instance;
    }

    /** month 1 to 12. */
    public void setDate(int year, int month, int day) {
        date.clear();
        date.set(year, month - 1, day);
    }

    /**
     * The date's week of its year, e.g. 第3周: weeks start on Monday, as the calendar's rows, and
     * week 1 is the one holding 1 January.
     */
    public String getWeekCountText() {
        Calendar newYear = (Calendar) date.clone();
        newYear.set(Calendar.DAY_OF_YEAR, 1);
        int mondayOffset = (newYear.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        return "第" + ((date.get(Calendar.DAY_OF_YEAR) - 1 + mondayOffset) / 7 + 1) + "周";
    }
}
