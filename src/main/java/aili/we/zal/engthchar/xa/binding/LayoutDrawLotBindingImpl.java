/*
 * Forwards a Head to the included head layout of a draw screen and runs that layout's bindings in
 * the same pass. setHead sets bit 0x2 and invalidateAll sets 0x4; executeBindings passes the head
 * on when either bit is present. The two image views are located by id and get no bound values.
 */
package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.maindata.Head;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutDrawLotBindingImpl extends LayoutDrawLotBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 is the root, 1 the included layout_head binding, and 2 and 3 the image
        // views found through the id map below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_head"}, new int[]{1}, new int[]{R.layout.layout_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivDrawLot, 2);
        sViewsWithIds.put(R.id.ivStart, 3);
    }

    @NonNull
    private final ConstraintLayout root;

    private long mDirtyFlags = -1L;

    public LayoutDrawLotBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutDrawLotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot; onFieldChange matches slot 0 to the included head binding.
        super(bindingComponent, root, 1
                , (LayoutHeadBinding) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);

        setRootTag(root);

        // invalidate all binding
        invalidateAll();
    }

    /**
     * When the included binding reports a whole-object change (fieldId 0), marks 0x1 and returns
     * true.
     */
    private boolean onChangeLayoutHead(LayoutHeadBinding layoutHead, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {

                mDirtyFlags |= 0x1L;


            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 matches the 0x6 mask, so the head is forwarded again, and the included binding
            // is invalidated as well.
            mDirtyFlags = 0x4L;
        }
        this.layoutHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 4, the head, belongs to this layout; other ids return false.
        switch (variableId) {
            case 4:
                setHead((Head) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHead((LayoutHeadBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setHead(@Nullable Head head) {
        this.head = head;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Head head = this.head;
        // 0x6 means a new head or a full pass.
        if ((dirtyFlags & 0x6L) != 0) {

            this.layoutHead.setHead(head);
        }
        executeBindingsOn(layoutHead);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding still has bits or the included head binding has
        // pending work.
        if (layoutHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
