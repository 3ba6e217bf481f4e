/*
 * Binds a tab screen whose root holds an included layout_head, a TabLayout and a ViewPager. The
 * only variable, head, is handed on to the included LayoutHeadBinding. invalidateAll,
 * hasPendingBindings and executeBindings all reach into that included binding, so the two bind as
 * a pair.
 */
package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.maindata.Head;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class TabsBindingImpl extends TabsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 (the root) includes layout_head at slot 1; 4 is the size of the binding array.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
            0
            , new String[] {"layout_head"}
            , new int[] {1}
            , new int[] {R.layout.layout_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LayoutHeadBinding mboundView1;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public TabsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings places the included layout's binding object in slot 1 and the tab and pager
        // views in slots 2 and 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TabLayout) bindings[2]
            , (ViewPager) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LayoutHeadBinding) bindings[1];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so a full refresh also rebinds the header.
        this.mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are zero.
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setHead(@Nullable Head Head) {
        this.head = Head;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setHead((Head) variable);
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
        Head head = this.head;
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs when head changed (0x1) or on a full invalidate (0x2), passing the same Head to
            // the header binding.
            this.mboundView1.setHead(head);
        }
        // Called on every pass so that changes pending in the included binding are applied even
        // when this binding had none.
        ViewDataBinding.executeBindingsOn(this.mboundView1);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): head
        flag 1 (0x2L): null
    flag mapping end*/
}
