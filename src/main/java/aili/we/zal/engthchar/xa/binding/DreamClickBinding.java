/*
 * Binds a dream search item. The DreamEntity.DataBean set on it is passed to the included
 * dream-click item binding, while the RecyclerView found by id is only handed to the base class.
 * setDataBean marks bit 2 and invalidateAll bit 4. executeBindings forwards the bean when either
 * bit is set, then runs the include's pending bindings. hasPendingBindings reports work in this
 * binding or the include.
 */
package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.dream.DreamEntity;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class DreamClickBinding extends DreamSearchItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    private long mDirtyFlags;
    private final LinearLayout llRoot;

    public DreamClickBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    static {
        // Three slots: 0 the root, 1 the include, 2 the RecyclerView found by id, matching the
        // casts in the constructor.
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES.setIncludes(0, new String[]{"layout_dream_click"}, new int[]{1}, new int[]{R.layout.layout_dream_click});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.rv, 2);
    }

    private DreamClickBinding(DataBindingComponent component, View view, Object[] bindings) {
        // One observable slot; change notifications for slot 0 arrive in onChangeLayoutDreamClick.
        super(component, view, 1, (DreamItemBinding) bindings[1], (RecyclerView) bindings[2]);
        this.mDirtyFlags = -1;

        this.llRoot = (LinearLayout)bindings[0];
        this.llRoot.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Treats a slot-0 notice as coming from the item binding. fieldId 0 marks bit 1, which keeps
     * hasPendingBindings true until the next pass but lies outside the forwarding mask 6.
     */
    private boolean onChangeLayoutDreamClick(DreamItemBinding dreamItemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces pending bits with the refresh bit and invalidates the include, which keeps
            // its own flags.
            this.mDirtyFlags = 4L;
        }

        this.layoutDreamClick.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 2 matches the notifyPropertyChanged call in setDataBean; other ids return false.
        if (2 == variableId) {
            setDataBean((DreamEntity.DataBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeLayoutDreamClick((DreamItemBinding)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setDataBean(DreamEntity.DataBean dataBean) {
        this.dataBean = dataBean;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;


        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DreamEntity.DataBean dataBean = this.dataBean;
        // 6 = 4 | 2: a new bean or a full refresh passes the bean, possibly null, to the include.
        if ((dirtyFlags & 6L) != 0L) {
            this.layoutDreamClick.setData(dataBean);
        }

        ViewDataBinding.executeBindingsOn(this.layoutDreamClick);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.layoutDreamClick.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }
}
