package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.maindata.Head;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_head, the title bar every screen includes; LayoutHeadBindingImpl implements it.
 */
public abstract class LayoutHeadBinding extends ViewDataBinding {

  protected Head head;

  protected LayoutHeadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHead(Head head);
}
