/*
 * Holds a RecyclerView and two bindable strings for a list section with a label line. Subclasses
 * implement the setters and bind the strings into their own views.
 */
package aili.we.zal.engthchar.xa.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerVlineBaseBinding extends ViewDataBinding {
  protected String mFirstText;

  protected String mSecondText;

  /**
   * Final view reference supplied through the subclass constructor.
   */
  public final RecyclerView rvWuXing;

  protected RecyclerVlineBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvWuXing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvWuXing = rvWuXing;
  }

  public abstract void setFirstText(String firstText);

  public abstract void setSecondText(String secondText);
}
