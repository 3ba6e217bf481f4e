/*
 * Serializable row model for one festival in the holiday lists. The loaders fill it, and list
 * cells receive it through data binding.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts.holiday;

import java.io.Serializable;

public class MonthBean implements Serializable {
    /**
     * Holds the festival's day of month, which the loaders set from the day digits.
     */
    private int count;
    private int month;
    private int year;
    /**
     * Days from now until the festival, as returned by daysUntil.
     */
    private int next;
    private String festival;
    private boolean isLunar;
    /**
     * True only on the first row a loader emits for each new year.
     */
    public boolean top;

    public int getCount() {
        return count;
    }

    public String getFestival() {
        return festival;
    }

    public int getMonth() {
        return month;
    }

    public int getNext() {
        return next;
    }

    public int getYear() {
        return year;
    }

    public boolean isLunar() {
        return isLunar;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFestival(String festival) {
        this.festival = festival;
    }

    public void setLunar(boolean lunar) {
        isLunar = lunar;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setNext(int next) {
        this.next = next;
    }

    public void setYear(int year) {
        this.year = year;
    }

}
