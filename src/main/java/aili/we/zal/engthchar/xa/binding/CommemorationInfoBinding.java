/*
 * Declares the typed views and bindable values for a commemoration detail screen on top of
 * ViewDataBinding. The views arrive through the constructor and stay final. The commemoration, the
 * click handler and the head are supplied later through abstract setters that a subclass
 * implements.
 */
package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.fragments.homefragemnts.commemoration.CommemorationBean;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.commemoration.CommemorationInfoActivity;
import aili.we.zal.engthchar.xa.maindata.Head;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes the title field, the redo and remind rows, and the date, remind and yuDay texts. The
 * concrete subclass binds a commemoration, a click handler and a head.
 */
public abstract class CommemorationInfoBinding extends ViewDataBinding {
  public final EditText editText;

  public final LinearLayout llRedo;

  public final LinearLayout llRemind;

  public final TextView tvDate;

  public final TextView tvRemind;

  public final TextView tvYuDay;

  /**
   * Protected so a subclass can read it while binding; it holds null until something assigns it.
   */
  protected CommemorationBean commemoration;

  protected CommemorationInfoActivity.ClickHandler callback;

  protected Head head;

  /**
   * Receives view references already located in the inflated layout. The base constructor gets the
   * binding component, the root view and the count of observed local fields.
   */
  protected CommemorationInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, LinearLayout llRedo, LinearLayout llRemind, TextView tvDate,
      TextView tvRemind, TextView tvYuDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.llRedo = llRedo;
    this.llRemind = llRemind;
    this.tvDate = tvDate;
    this.tvRemind = tvRemind;
    this.tvYuDay = tvYuDay;
  }

  /**
   * Each implementation decides how a new commemoration reaches the views, since this class has no
   * binding pass of its own.
   */
  public abstract void setCommemoration(CommemorationBean commemoration);

  public abstract void setCallback(CommemorationInfoActivity.ClickHandler callback);

  public abstract void setHead(Head head);
}
