/*
 * Shows the text variable in tvName: setText stores the string, sets dirty bit 0 and requests a
 * rebind, and executeBindings later copies it into the view. The layout has no observable fields,
 * so onFieldChange has no work and the text changes only through setText or setVariable with id
 * 14.
 */
package aili.we.zal.engthchar.xa.binding;

import android.view.View;

public class ItemNameTestBindingImpl extends ItemNameTestBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // bit 0: text changed, bit 1: full rebind
    private long mDirtyFlags = -1L;
    public ItemNameTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemNameTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observables are tracked.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[0]
        );
        this.tvName.setTag(null);
        setRootTag(root);
        // Sets only the full-rebind bit so the first pass writes the view even if setText is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setText(String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 14:
                setText((String) variable);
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
        String modelText = this.text;

        // Either bit writes the view; for example the flags are 0x2 after invalidateAll, and 0x2 &
        // 0x3 = 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelText);
        }
    }
}
