/*
 * Binds a Head into an included layout_head section above a list. The root FrameLayout, the
 * included LayoutHeadBinding, the RecyclerView and the EmptyView fill slots 0 to 3 of the mapped
 * array. setHead sets bit 0x1 and invalidateAll sets bit 0x2. On the next pass either bit forwards
 * the head to the included binding, and that binding's own pending work is then run on every pass.
 */
package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HeadRecyclerBindingImpl extends HeadRecyclerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots in total. The included layout_head binding takes slot 1, inside the root view
        // in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"layout_head"}, new int[] {1}, new int[] {R.layout.layout_head});
        sViewsWithIds = new SparseIntArray();
        // Views without bindings are found by id and placed in their slots: recycler_view in 2 and
        // empty_view in 3, matching the casts in the constructor.
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
    }
    // views
    private final LayoutHeadBinding layoutHead;
    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1L;
    public HeadRecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HeadRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (aili.we.zal.engthchar.xa.view.EmptyView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.layoutHead = (LayoutHeadBinding) bindings[1];
        // Links the included binding to this one as its container.
        setContainedBinding(this.layoutHead);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so both redraw from scratch.
        layoutHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (layoutHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setHead(aili.we.zal.engthchar.xa.maindata.Head Head) {
        this.mHead = Head;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 4 is the same id that setVariable routes to setHead.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setHead((aili.we.zal.engthchar.xa.maindata.Head) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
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
        aili.we.zal.engthchar.xa.maindata.Head head = mHead;

        // Either a new head (0x1) or a full invalidation (0x2) passes the head on. A null head is
        // forwarded as null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.layoutHead.setHead(head);
        }
        // Runs whatever the flags, so changes made directly on the included binding are still
        // applied in this pass.
        executeBindingsOn(this.layoutHead);
    }
    /* flag mapping
        flag 0 (0x1L): head
        flag 1 (0x2L): null
    flag mapping end*/
}
