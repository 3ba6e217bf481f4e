/*
 * Declares the views of one holiday list item inflated from item_holiday_gongzhong: the count,
 * date, month, full-date and festival texts. It also holds the MonthBean that feeds them. The
 * static inflate methods build the view and its binding in one step, and a subclass turns the bean
 * into text.
 */
package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.holiday.MonthBean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class HolidayGongzhongBinding extends ViewDataBinding {
  public final TextView countText;

  public final TextView dateText;

  public final TextView monthText;

  public final TextView fullDateText;

  public final TextView festivalText;

  protected MonthBean mMonthBean;

  /**
   * Parameters follow the order the subclass passes them in, and the text views are kept by name,
   * not by position.
   */
  protected HolidayGongzhongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDate, TextView fullDateText, TextView dateText, TextView countText,
      TextView festivalText, TextView monthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.dateText = dateText;
    this.monthText = monthText;
    this.fullDateText = fullDateText;
    this.festivalText = festivalText;
  }

  public abstract void setMonthBean(MonthBean monthBean);

  /**
   * Uses the default binding component.
   */
  public static HolidayGongzhongBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolidayGongzhongBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast assumes the layout resolves to this binding type.
    return (HolidayGongzhongBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_holiday_gongzhong, root, attachToRoot, component);
  }
}
