/*
 * Abstract base of the binding for the date-interval layout: it exposes the confirm button and the
 * start and end rows, holds the interval listener and a DateBean, and its static bind methods
 * attach to a view already inflated from layout_date_jiange.
 */
package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.date.DateBean;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.date.IntervalPresenter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutDateBinding extends ViewDataBinding {
  public final Button btnConfirm;

  public final RelativeLayout rlStart;

  public final RelativeLayout rlEnd;

  protected IntervalPresenter.IntervalHandler listener;

  protected DateBean dateBean;

  protected LayoutDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, RelativeLayout rlStart, RelativeLayout rlEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.rlStart = rlStart;
    this.rlEnd = rlEnd;
  }

  public abstract void setListener(IntervalPresenter.IntervalHandler listener);

  public abstract void setDateBean(DateBean dateBean);

  /**
   * Wraps an existing view rather than inflating one, using the app-wide default binding
   * component.
   */
  public static LayoutDateBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDateBinding bind(View view,
      Object bindingComponent) {
    return (LayoutDateBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.layout_date_jiange);
  }
}
