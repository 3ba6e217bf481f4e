/*
 * Binds one dream search result, a DreamsBean, to a list item inflated from
 * item_dream_search_item. The static inflate methods create the view and its binding in one step,
 * and setDream then supplies the item to show.
 */
package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.dream.DreamEntity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DreamSearchItemBinding extends ViewDataBinding {
  protected DreamEntity.DataBean.DreamsBean mDream;

  protected DreamSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDream(DreamEntity.DataBean.DreamsBean dream);

  /**
   * Passes the default binding component, so callers need not supply one.
   */
  public static DreamSearchItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DreamSearchItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast assumes the layout resolves to this binding type.
    return (DreamSearchItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_dream_search_item, root, attachToRoot, component);
  }
}
