/*
 * Abstract base of the binding for one fortune entry: it holds the ContensBean as its only
 * variable and exposes no views, and its static inflate methods build the item_year_fortune layout
 * and cast the result to this type.
 */
package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.fragments.fortunefragments.FortuneEntity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemYearFortuneBinding extends ViewDataBinding {
  /**
   * Set only through setData, which the subclass implements to store the bean and schedule a
   * rebind.
   */
  protected FortuneEntity.DataBean.TenYearBean.ContensBean data;

  protected ItemYearFortuneBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(FortuneEntity.DataBean.TenYearBean.ContensBean data);

  public static ItemYearFortuneBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemYearFortuneBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    return (ItemYearFortuneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_year_fortune, parent, attachToParent, bindingComponent);
  }
}
