/*
 * Shows a single string in a row's text view. setValue, also reached through setVariable with id
 * 15, stores the string, sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings takes the bits under the lock and passes the value to the text view when either
 * bit is set, so a null value leaves the view empty.
 */
package aili.we.zal.engthchar.xa.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class StringItemBindingImpl extends StringItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final RelativeLayout root;
    @NonNull
    private final TextView text;
    private long mDirtyFlags = -1L;

    public StringItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two tagged views: slot 0 is the RelativeLayout root and slot 1 the text view; none is
        // looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private StringItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.text = (TextView) bindings[1];
        this.text.setTag(null);

        setRootTag(root);

        // invalidate all binding
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone matches the 0x3 mask, so the next pass passes the current value to the
            // view again.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The observable slot count is 0, so no field change is ever handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setValue(@Nullable String value) {
        this.value = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 15 is the value's id, the same one setValue passes to notifyPropertyChanged; other ids
        // return false.
        if (variableId == 15) {
            setValue((String) variable);
            return true;
        }
        return false;
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are snapshotted and cleared under the lock, so a setValue during the pass sets
        // fresh bits and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String value = this.value;
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.text, value);
        }
    }

    /**
     * return true if the binding has any UI that needs to be invalidated after a poll to see
     * if there are updates to be made.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
