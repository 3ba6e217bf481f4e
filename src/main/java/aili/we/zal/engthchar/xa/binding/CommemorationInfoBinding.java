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
 * Exposes the edit field, the left and right layouts, and the title, date and action texts. The
 * concrete subclass binds a commemoration, a click handler and a head.
 */
public abstract class CommemorationInfoBinding extends ViewDataBinding {
  public final EditText editText;

  public final LinearLayout leftLayout;

  public final LinearLayout rightLayout;

  public final TextView titleText;

  public final TextView dateText;

  public final TextView actionText;

  protected CommemorationBean commemoration;

  protected CommemorationInfoActivity.ClickHandler callback;

  protected Head head;

  protected CommemorationInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, LinearLayout leftLayout, LinearLayout rightLayout, TextView titleText,
      TextView dateText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.titleText = titleText;
    this.dateText = dateText;
    this.actionText = actionText;
  }

  /**
   * Supplies the commemoration data shown in the title, date and edit views.
   */
  public abstract void setCommemoration(CommemorationBean commemoration);

  /**
   * Supplies the click handler used for the layout's actions.
   */
  public abstract void setCallback(CommemorationInfoActivity.ClickHandler callback);

  /**
   * Supplies the head data for this screen's header.
   */
  public abstract void setHead(Head head);
}
