/*
 * Turns a MonthBean into the texts of one holiday item. setMonthBean stores the bean and sets bit
 * 0x1, while invalidateAll sets bit 0x2. On the next pass either bit makes executeBindings read
 * festival, year, month, next, count and top from the bean, build every string, then write all the
 * view properties together. The year line appears only when top is true. HolidayUtils formats the
 * numbers used for the day, the full date and the next-day text.
 */
package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.holiday.HolidayUtils;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.holiday.MonthBean;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class HolidayGongzhongBindingImpl extends HolidayGongzhongBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * ll_date is the only view found by id. It takes slot 7 of the eight mapped slots, while the
     * tagged views fill slots 0 to 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_date, 7);
    }

    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;

    public HolidayGongzhongBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HolidayGongzhongBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order for the constructor: llDate 7, fullDateText 5, dateText 2, countText 6,
        // festivalText 4, monthText 3.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView1 has no public field. It holds the year line, which is shown only for top
        // items.
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.fullDateText.setTag(null);
        this.dateText.setTag(null);
        this.countText.setTag(null);
        this.festivalText.setTag(null);
        this.monthText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone matches the 0x3 mask, so every text is rebuilt on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setMonthBean(MonthBean MonthBean) {
        this.mMonthBean = MonthBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 2 is the same id that setVariable routes to setMonthBean.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setMonthBean((MonthBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a concurrent setMonthBean from being lost; its
        // bit waits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String monthBeanFestival = null;
        int monthBeanMonth = 0;
        boolean monthBeanTop = false;
        int monthBeanNext = 0;
        int monthBeanYear = 0;
        int monthBeanCount = 0;
        java.lang.String monthBeanFestivalSubstring = null;
        java.lang.String stringValueOfMonthBeanMonth = null;
        java.lang.String monthBeanMonthAppend = null;
        java.lang.String layoutMonthBeanDate = null;
        java.lang.String stringValueOfMonthBeanYearAppend = null;
        java.lang.String stringValueOfMonthBeanCount = null;
        java.lang.String stringValueOfMonthBeanYearAppendWithMonthAppendStringValueOfMonthBeanCount = null;
        aili.we.zal.engthchar.xa.fragments.homefragemnts.holiday.MonthBean monthBean = mMonthBean;
        int viewVISIBLEViewGONE = 0;

        // For example, after setMonthBean alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so
        // every text below is rebuilt from the bean.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null monthBean all numbers stay 0, the festival stays null and top stays
                // false. The year view is then hidden and festivalText is left empty.
                if (monthBean != null) {
                    // read monthBean.festival
                    monthBeanFestival = monthBean.getFestival();
                    // read monthBean.month
                    monthBeanMonth = monthBean.getMonth();
                    // read monthBean.top
                    monthBeanTop = monthBean.top;
                    // read monthBean.next
                    monthBeanNext = monthBean.getNext();
                    // read monthBean.year
                    monthBeanYear = monthBean.getYear();
                    // read monthBean.count
                    monthBeanCount = monthBean.getCount();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(monthBeanTop) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // festival text without its first 11 characters
                if (monthBeanFestival != null) {
                    // substring(11) needs at least 11 characters. A 15-character festival keeps
                    // its last 4, and a shorter one makes substring throw
                    // StringIndexOutOfBoundsException.
                    monthBeanFestivalSubstring = monthBeanFestival.substring(11);
                }
                // The formatted month goes only into the full date; monthText below uses the raw
                // int.
                stringValueOfMonthBeanMonth = HolidayUtils.formatNumber(monthBeanMonth);
                // read (monthBean.month) + (@string/month)
                monthBeanMonthAppend = monthBeanMonth + monthText.getResources().getString(R.string.month);
                // read monthBean.top ? View.VISIBLE : View.GONE
                viewVISIBLEViewGONE = (monthBeanTop) ? View.VISIBLE : View.GONE;
                // This formatted next value feeds countText, not dateText.
                layoutMonthBeanDate = HolidayUtils.formatNext(monthBeanNext);
                // Holds the same text as stringValueOfMonthBeanYearAppend, but the unit is read
                // through fullDateText's resources.
                java.lang.String titleYearAppend = monthBeanYear + fullDateText.getResources().getString(R.string.year);
                // read (monthBean.year) + (@string/year)
                stringValueOfMonthBeanYearAppend = monthBeanYear + mboundView1.getResources().getString(R.string.year);
                // The formatted count feeds dateText and the day part of the full date.
                stringValueOfMonthBeanCount = HolidayUtils.formatNumber(monthBeanCount);
                // year + month + day, each followed by its unit
                java.lang.String titleWithMonth = titleYearAppend + stringValueOfMonthBeanMonth;
                java.lang.String titleWithMonthAppend = titleWithMonth + fullDateText.getResources().getString(R.string.month);
                java.lang.String titleWithCount = titleWithMonthAppend + stringValueOfMonthBeanCount;
                stringValueOfMonthBeanYearAppendWithMonthAppendStringValueOfMonthBeanCount = titleWithCount + fullDateText.getResources().getString(R.string.day);
        }
        // All the writes share one condition, so the texts and the year visibility always come
        // from the same bean.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, stringValueOfMonthBeanYearAppend);
            this.mboundView1.setVisibility(viewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.fullDateText, stringValueOfMonthBeanYearAppendWithMonthAppendStringValueOfMonthBeanCount);
            TextViewBindingAdapter.setText(this.dateText, stringValueOfMonthBeanCount);
            // countText receives the formatted next value, while dateText above receives the
            // formatted count.
            TextViewBindingAdapter.setText(this.countText, layoutMonthBeanDate);
            TextViewBindingAdapter.setText(this.festivalText, monthBeanFestivalSubstring);
            TextViewBindingAdapter.setText(this.monthText, monthBeanMonthAppend);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): monthBean
        flag 1 (0x2L): null
        flag 2 (0x4L): monthBean.top ? View.VISIBLE : View.GONE == false
        flag 3 (0x8L): monthBean.top ? View.VISIBLE : View.GONE == true
    flag mapping end*/
}
