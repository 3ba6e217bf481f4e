/*
 * Declares the binding of a commemoration list item: it keeps the delete button, five text views
 * and a CommemorationBean that subclasses show through setCommemoration, and inflate builds it
 * from item_commemoration.
 */
package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.commemoration.CommemorationBean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of item_commemoration: the delete button and the five texts that
 * CommemorationItemBinding fills from a CommemorationBean.
 */
public abstract class CommemorationBindingBase extends ViewDataBinding {
  public final ImageView ivDel;

  public final TextView tvDate;

  public final TextView tvMonth;

  public final TextView tvYuDay;

  public final TextView tvTitle;

  public final TextView tvDay;

  protected CommemorationBean commemorationBean;

  protected CommemorationBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDel, LinearLayout llDate, ConstraintLayout root, TextView tvDate, TextView tvMonth,
      TextView tvYuDay, TextView tvTitle, TextView tvDay) {
    super(_bindingComponent, _root, _localFieldCount);
    // llDate and root are accepted but not stored, so callers reach only the delete button and the
    // five texts.
    this.ivDel = ivDel;
    this.tvDate = tvDate;
    this.tvMonth = tvMonth;
    this.tvYuDay = tvYuDay;
    this.tvTitle = tvTitle;
    this.tvDay = tvDay;
  }

  public abstract void setCommemoration(CommemorationBean commemoration);

  public static CommemorationBindingBase inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil.inflate returns the binding class made for item_commemoration; assigning it
    // to this type holds only when that class extends CommemorationBindingBase, and otherwise a
    // ClassCastException follows.
    return DataBindingUtil.inflate(inflater, R.layout.item_commemoration, root, attachToRoot);
  }
}
