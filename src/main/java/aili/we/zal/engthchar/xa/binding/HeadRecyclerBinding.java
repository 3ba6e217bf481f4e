/*
 * Exposes a RecyclerView and an EmptyView from a list layout topped by a head section. It also
 * holds a Head value that subclasses push into their views through setHead.
 */
package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.maindata.Head;
import aili.we.zal.engthchar.xa.view.EmptyView;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HeadRecyclerBinding extends ViewDataBinding {
  public final EmptyView emptyView;

  public final RecyclerView recyclerView;

  protected Head mHead;

  /**
   * The views come from the layout mapping and are fixed for the binding's life.
   */
  protected HeadRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  public abstract void setHead(Head head);
}
