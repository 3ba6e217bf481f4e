/*
 * Binds a screen whose RelativeLayout root holds a header include and a BaZi info include,
 * forwarding the Head and BaZiBean set on it to those two child bindings. setHead marks bit 1,
 * setBazi bit 2 and invalidateAll bit 4. executeBindings pushes each value when its bit or bit 4
 * is set, then runs both children's pending bindings. The empty view and tvNew are found by id and
 * only handed to the base class.
 */
package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.fragments.settingfragments.BaZiBean;
import aili.we.zal.engthchar.xa.maindata.Head;
import aili.we.zal.engthchar.xa.view.EmptyView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BaZiInfoFragmentBinding extends BaZiFragmentBaseBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    private long mDirtyFlags;
    private final RelativeLayout rlRoot;
    private final ItemBaZiBinding layoutBaZiInfo;

    public BaZiInfoFragmentBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    static {
        // Five slots shared with mapBindings: 0 the root, 1 the header include, 2 the info
        // include, 3 and 4 the views found by id. The constructor casts depend on this order.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(0, new String[]{"layout_head", "layout_baziinfo"}, new int[]{1, 2}, new int[]{R.layout.layout_head, R.layout.layout_baziinfo});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.emptyView, 3);
        VIEWS_WITH_IDS.put(R.id.tvNew, 4);
    }

    private BaZiInfoFragmentBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Zero observable slots, so nothing is ever registered and onFieldChange has no change to
        // report.
        super(component, view, 0, (EmptyView) bindings[3] , (LayoutHeadBinding) bindings[1], (TextView) bindings[4]);
        // All bits stay set until invalidateAll, called last, replaces them with the refresh bit
        // 4.
        this.mDirtyFlags = -1;

        this.rlRoot = (RelativeLayout)bindings[0];
        this.rlRoot.setTag(null);
        this.layoutBaZiInfo = (ItemBaZiBinding)bindings[2];
        this.setContainedBinding(this.layoutBaZiInfo);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A full refresh replaces any pending bits; both includes are invalidated too because
            // each keeps its own flags.
            this.mDirtyFlags = 4L;
        }

        this.layoutHead.invalidateAll();
        this.layoutBaZiInfo.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setHead(Head head) {
        this.head = head;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setBazi(BaZiBean bazi) {
        this.bazi = bazi;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
        case 2: setBazi((BaZiBean) variable); return true;
        case 4: setHead((Head) variable); return true;
        default: return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlag;
        // Flags are taken and cleared under the lock, so a setter racing this pass leads to
        // another rebind.
        synchronized(this) {
            dirtyFlag = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Head head = this.head;

        BaZiBean baZiBean = this.bazi;
        // 5 = 4 | 1 and 6 = 4 | 2: setHead alone rebinds only the header, setBazi alone only the
        // info include, and a full refresh rebinds both.
        if ((dirtyFlag & 5L) != 0L) {
            this.layoutHead.setHead(head);
        }
        if ((dirtyFlag & 6L) != 0L) {
            this.layoutBaZiInfo.setBazi(baZiBean);
        }

        ViewDataBinding.executeBindingsOn(this.layoutHead);
        ViewDataBinding.executeBindingsOn(this.layoutBaZiInfo);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.layoutHead.hasPendingBindings()) {
            return true;
        } else {
            return this.layoutBaZiInfo.hasPendingBindings();
        }
    }
}
