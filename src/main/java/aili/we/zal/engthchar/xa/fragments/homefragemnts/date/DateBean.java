/*
 * Observable state shared by a date page's layout and its presenter; setting a field updates the
 * views bound to it. IntervalPresenter uses date1, date2, jiangeDay and display. DeducePresenter
 * uses date1, day, the s_ fields and display.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts.date;

import androidx.databinding.ObservableField;

import java.io.Serializable;

public class DateBean implements Serializable {

    public ObservableField<String> date1 = new ObservableField<>();
    public ObservableField<String> date2 = new ObservableField<>();
    public ObservableField<String> jiangeDay = new ObservableField<>();

    public ObservableField<Integer> year = new ObservableField<>();
    public ObservableField<Integer> yuDay = new ObservableField<>();

    /**
     * DeducePresenter reads this as a day count but never sets it, so its text comes from the
     * bound layout.
     */
    public ObservableField<String> day = new ObservableField<>();
    public ObservableField<String> s_month = new ObservableField<>();
    public ObservableField<String> s_day = new ObservableField<>();
    public ObservableField<String> s_week = new ObservableField<>();
    public ObservableField<String> s_almanac = new ObservableField<>();
    public ObservableField<String> s_almanac_year = new ObservableField<>();
    public ObservableField<String> s_almanac_goodinfo = new ObservableField<>();
    public ObservableField<String> s_almanac_badinfo = new ObservableField<>();
    /**
     * Starts as null, not false, and is set to true after each successful calculation.
     */
    public ObservableField<Boolean> display = new ObservableField<>();

}
