/*
 * Abstract base of the binding for a single-TextView item that shows one text variable; the static
 * inflate methods build the item_name_test layout and return the generated subclass through
 * ViewDataBinding.inflateInternal.
 */
package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemNameTestBinding extends ViewDataBinding {
  public final TextView tvName;

  protected String text;

  protected ItemNameTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  public abstract void setText(String text);

  /**
   * Uses the app-wide default binding component, which is null when none has been set.
   */
  public static ItemNameTestBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNameTestBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    return (ItemNameTestBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_name_test, parent, attachToParent, bindingComponent);
  }
}
