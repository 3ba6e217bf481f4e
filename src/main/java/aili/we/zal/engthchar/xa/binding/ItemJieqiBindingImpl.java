/*
 * Shows one JieqiBean list entry in a row as a name and a shortened time. setItem stores the
 * entry, sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings takes
 * the bits under the lock and rewrites both text views when either bit is present. No fields are
 * observed, so edits to an entry that is already set appear only after setItem or invalidateAll is
 * called again.
 */
package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.fragments.homefragemnts.holiday.JieqiBean;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemJieqiBindingImpl extends ItemJieqiBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    private long mDirtyFlags = -1L;
    
    public ItemJieqiBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views: slot 0 is the root, slot 2 the time text and slot 1 the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemJieqiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.root.setTag(null);
        this.timeText.setTag(null);
        this.nameText.setTag(null);

        setRootTag(root);
        
        // invalidate all binding
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 on its own matches the 0x3 mask, so the next pass fills both views again.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 2 is the item, the same id setItem passes to notifyPropertyChanged; other ids return
        // false.
        if (2 == variableId) {
            setItem((JieqiBean.ResultBean.ListBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    
    @Override
    public void setItem(@Nullable JieqiBean.ResultBean.ListBean item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
        JieqiBean.ResultBean.ListBean item = this.item;
        String itemName = null;
        String itemTimeDateDateJavaLangStringSubstring0 = null;
        java.lang.String itemTimeDate = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.time
                    itemTimeDate = item.getTime();
                }


                // Only the first ten characters of time are shown; for example, a 16-character
                // time keeps characters 0 to 9. The time must have at least ten characters, or
                // substring throws StringIndexOutOfBoundsException. A null item or time leaves the
                // text null.
                if (itemTimeDate != null) {
                    // read item.time.substring(0, 10)
                    itemTimeDateDateJavaLangStringSubstring0 = itemTimeDate.substring(0, 10);
                }
        }
        // Both views are rewritten together, and a null name or time shows empty text.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.timeText, itemTimeDateDateJavaLangStringSubstring0);
            TextViewBindingAdapter.setText(this.nameText, itemName);
        }
    }
    /**
     * 		return true if the binding has any UI that needs to be invalidated after a poll to see
     * 		if there are updates to be made.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
