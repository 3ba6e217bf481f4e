/*
 * Shows a month string in a single TextView, monthText, declared in the base class together with
 * the month field. setMonth or setVariable with id 12 stores the string, sets dirty bit 0 and
 * requests a rebind, and executeBindings copies it into the view. No observables are tracked, so
 * onFieldChange always returns false.
 */
package aili.we.zal.engthchar.xa.binding;

import android.view.View;

public class MonthSelectItemBindingImpl extends MonthSelectItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // bit 0: month changed, bit 1: full rebind
    private long mDirtyFlags = -1L;
    public MonthSelectItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One bindings slot: the root TextView itself at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private MonthSelectItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[0]
        );
        this.monthText.setTag(null);
        setRootTag(root);
        // Sets only the full-rebind bit, so the first pass writes the view even before any month
        // is given.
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
    public void setMonth(String Month) {
        this.month = Month;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (12 == variableId) {
            setMonth((String) variable);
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
        String modelMonth = this.month;

        // Mask 0x3 matches a new month (0x1) or a full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monthText, modelMonth);
        }
    }
}
