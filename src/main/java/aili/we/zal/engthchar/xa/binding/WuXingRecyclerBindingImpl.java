/*
 * Binds two strings like VlineTextBindingImpl and also exposes a RecyclerView found by id.
 * firstText reaches the included layout_vline_text binding through setValue, and secondText
 * reaches a TextView under the root LinearLayout. setFirstText sets bit 0x2, setSecondText sets
 * 0x1 and invalidateAll sets 0x4. executeBindings updates each side only when its own bit or 0x4
 * is present. The RecyclerView is only handed to the base class; no binding pass touches it.
 */
package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class WuXingRecyclerBindingImpl extends RecyclerVlineBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: root 0, TextView 1, the included layout 2, and rvWuXing 3, which is found by
        // its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"layout_vline_text"}, new int[] {2}, new int[] {R.layout.layout_vline_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvWuXing, 3);
    }
    // views
    private final StringItemBinding layoutVLineText;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;

    /**
     * Starts with all bits set. The constructor's invalidateAll resets this to 0x4.
     */
    private long mDirtyFlags = -1L;
    public WuXingRecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WuXingRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.layoutVLineText = (StringItemBinding) bindings[2];
        setContainedBinding(this.layoutVLineText);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks, 0x6 and 0x5, so both strings are rebound on the next
                // pass.
                mDirtyFlags = 0x4L;
        }
        this.layoutVLineText.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (layoutVLineText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setFirstText(java.lang.String FirstText) {
        this.mFirstText = FirstText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Ids 16 and 17 are the same ids that setVariable maps back to these setters.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setSecondText(java.lang.String SecondText) {
        this.mSecondText = SecondText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false and leaves the state unchanged.
        switch (variableId) {
        case 16: setFirstText((String) variable); return true;
        case 17: setSecondText((String) variable); return true;
        default: return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a setter that races with this pass mark the
        // following one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String secondText = mSecondText;
        java.lang.String firstText = mFirstText;

        // For example, after setFirstText alone the flags are 0x2: 0x2 & 0x6 is nonzero, so
        // setValue runs, while 0x2 & 0x5 = 0 skips the TextView.
        if ((dirtyFlags & 0x6L) != 0) {

            this.layoutVLineText.setValue(firstText);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, secondText);
        }
        // Runs on every pass, so the included binding applies the new value in this same pass.
        executeBindingsOn(this.layoutVLineText);
    }
    /* flag mapping
        flag 0 (0x1L): secondText
        flag 1 (0x2L): firstText
        flag 2 (0x4L): null
    flag mapping end*/
}
