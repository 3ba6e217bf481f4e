/*
 * Binds the search screen and passes its Head on to the included layout_head binding. setHead
 * stores the value, sets dirty bit 1 and requests a rebind; executeBindings forwards the head to
 * the child and then always runs the child's pending bindings. invalidateAll and
 * hasPendingBindings also reach into the child, so the pair acts as one binding.
 */
package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class SearchHeadBindingImpl extends SearchHeadBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    // The root at index 0 contains layout_head, whose binding goes into slot 1; slots 2 and 3 are
    // the edit text and recycler view found by id.
    sIncludes.setIncludes(0, new String[] {"layout_head"}, new int[] {1}, new int[] {R.layout.layout_head});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.et, 2);
    sViewsWithIds.put(R.id.rvRoot, 3);
  }
  private final android.widget.LinearLayout layoutRoot;
  private final LayoutHeadBinding layoutHead;
  // bit 1: head changed, bit 2: full rebind
  private long mDirtyFlags = -1L;
  public SearchHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private SearchHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.EditText) bindings[2]
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
    );
    this.layoutHead = (LayoutHeadBinding) bindings[1];
    // Links the child so its own rebind requests are routed through this parent binding.
    setContainedBinding(this.layoutHead);
    this.layoutRoot = (android.widget.LinearLayout) bindings[0];
    this.layoutRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    // Invalidating the child too makes a full rebind redraw the included header as well.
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
    if (layoutHead.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setHead(aili.we.zal.engthchar.xa.maindata.Head Head) {
    this.head = Head;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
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

    if ((dirtyFlags & 0x6L) != 0) {
      this.layoutHead.setHead(modelHead);
    }
    // Runs even when nothing here is dirty, so changes made directly on the child are still
    // applied in this pass.
    ViewDataBinding.executeBindingsOn(layoutHead);
  }
}
