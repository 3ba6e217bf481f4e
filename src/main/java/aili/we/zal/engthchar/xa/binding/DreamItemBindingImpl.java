/*
 * Binds one DreamEntity.DataBean to a list row: icon, name, and a status text whose wording and
 * visibility follow the bean's expanded and show values. No field is observed, so views change
 * only when setData or invalidateAll marks the binding dirty and executeBindings runs. Bit 0x1
 * stands for a new bean and 0x2 for a full invalidate, and either one rewrites all four views.
 */
package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.dream.DreamEntity;
import aili.we.zal.engthchar.xa.view.IconImageView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DreamItemBindingImpl extends DreamItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final IconImageView mboundView1;
    @NonNull
    private final TextView mboundView2;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public DreamItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, 0 to 3; every view has a bound expression, so no id table is needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DreamItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: the bean's values are read as plain fields, so changing
        // data.expanded or data.show later shows only after setData or invalidateAll.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (IconImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.childStatusTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the invalidate bit, which falls inside the 0x3 mask that rewrites every
                // view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setData(@Nullable DreamEntity.DataBean Data) {
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 2 is the only variable; any other id returns false.
        if (2 == variableId) {
            setData((DreamEntity.DataBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DreamEntity.DataBean data = this.data;
        long dataDirtyFlags = dirtyFlags & 0x3L;
        java.lang.String dataName = null;
        int dataIcon = 0;
        java.lang.String statusTextAndroidStringExpandedString = null;
        int dataShowViewVISIBLEViewGONE = 0;

        if (dataDirtyFlags != 0) {
            boolean dataExpanded = false;
            boolean dataShow = false;

            // With a null bean the defaults stay: expanded and show are false, name is null and
            // icon is 0, which gives the expanded1 text and a GONE status view.
            if (data != null) {
                // read data.expanded
                dataExpanded = data.expanded;
                // read data.show
                dataShow = data.show;
                // read data.name
                dataName = data.getName();
                // read data.icon
                dataIcon = data.icon;
            }
            if (dataDirtyFlags != 0) {
                if (dataExpanded) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataShow) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // read data.expanded ? @string/expanded2 : @string/expanded1
            statusTextAndroidStringExpandedString = childStatusTextView.getResources().getString((dataExpanded) ? (R.string.expanded2) : (R.string.expanded1));
            // read data.show ? View.VISIBLE : View.GONE
            dataShowViewVISIBLEViewGONE = ((dataShow) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The icon id is passed to IconImageView.setImageUrl even when it is 0 for a null
            // bean.
            IconImageView.setImageUrl(this.mboundView1, dataIcon);
            TextViewBindingAdapter.setText(this.mboundView2, dataName);
            TextViewBindingAdapter.setText(this.childStatusTextView, statusTextAndroidStringExpandedString);
            this.childStatusTextView.setVisibility(dataShowViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.show ? View.VISIBLE : View.GONE
        flag 3 (0x8L): data.show ? View.VISIBLE : View.GONE
        flag 4 (0x10L): data.expanded ? @string/expanded2 : @string/expanded1
        flag 5 (0x20L): data.expanded ? @string/expanded2 : @string/expanded1
    flag mapping end*/
}
