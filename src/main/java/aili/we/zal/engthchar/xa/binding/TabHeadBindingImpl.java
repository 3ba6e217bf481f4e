/*
 * Binds the tabbed screen and hands its Head to the included layout_head binding. setHead sets
 * dirty bit 0 and requests a rebind; executeBindings passes the head to the child under mask 0x3
 * and then always flushes the child's own pending bindings. invalidateAll and hasPendingBindings
 * both cascade to the child.
 */
package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class TabHeadBindingImpl extends TabHeadBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    // Slot 1 is the header binding included in the root at slot 0; slots 2 and 3 are the tab
    // layout and view pager found by id.
    sIncludes.setIncludes(0, new String[] {"layout_head"}, new int[] {1}, new int[] {R.layout.layout_head});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tabLayout, 2);
    sViewsWithIds.put(R.id.viewpager, 3);
  }
  private final android.widget.LinearLayout layoutRoot;
  private final LayoutHeadBinding layoutHead;
  // bit 0: head changed, bit 1: full rebind
  private long mDirtyFlags = -1L;
  public TabHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private TabHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.google.android.material.tabs.TabLayout) bindings[2]
      , (androidx.viewpager.widget.ViewPager) bindings[3]
    );
    this.layoutHead = (LayoutHeadBinding) bindings[1];
    // Links the child so its rebind requests run through this parent.
    setContainedBinding(this.layoutHead);
    this.layoutRoot = (android.widget.LinearLayout) bindings[0];
    this.layoutRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    // The child is invalidated too, so a full rebind also redraws the header.
    layoutHead.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A header with its own pending changes counts as pending here as well.
    if (layoutHead.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setHead(aili.we.zal.engthchar.xa.maindata.Head Head) {
    this.head = Head;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (4 == variableId) {
      setHead((aili.we.zal.engthchar.xa.maindata.Head) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    aili.we.zal.engthchar.xa.maindata.Head modelHead = this.head;

    // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so the head is
    // passed down even if setHead was never called.
    if ((dirtyFlags & 0x3L) != 0) {
      this.layoutHead.setHead(modelHead);
    }
    ViewDataBinding.executeBindingsOn(layoutHead);
  }
}
