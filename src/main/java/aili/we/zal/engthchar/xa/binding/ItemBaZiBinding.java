/*
 * Abstract base of the data binding for a record item: it keeps the root LinearLayout and the
 * bound BaZiBean, and leaves setBazi to the generated subclass, which stores the bean and redraws
 * the item.
 */
package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.fragments.settingfragments.BaZiBean;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBaZiBinding extends ViewDataBinding {
  public final LinearLayout layoutRoot;

  protected BaZiBean bazi;

  protected ItemBaZiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutRoot, TextView tvUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
  }

  public abstract void setBazi(BaZiBean bazi);
}
