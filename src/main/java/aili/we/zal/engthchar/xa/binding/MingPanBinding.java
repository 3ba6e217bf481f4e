/*
 * Binds a section made of a vertical-line text include and a RecyclerView, forwarding the title
 * set on it as the include's value. Bit 1 marks a new title and bit 2 a full refresh.
 * executeBindings pushes the title when either bit is set, then runs the include's pending
 * bindings. With no observable slots, only setTitle and invalidateAll create work.
 */
package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class MingPanBinding extends VLineTextListBaseBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray VIEWS_WITH_IDS;
    private long mDirtyFlags;
    private final StringItemBinding layoutVLineText;
    private final LinearLayout llRoot;

    static {
        // Three slots: 0 the root, 1 the include, 2 rvMingPan found by id. The constructor casts
        // rely on this order.
        INCLUDES.setIncludes(0, new String[]{"layout_vline_text"}, new int[]{1}, new int[]{R.layout.layout_vline_text});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.rvMingPan, 2);
    }

    public MingPanBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private MingPanBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Zero observable slots, so onFieldChange has nothing to react to.
        super(component, view, 0, (RecyclerView) bindings[2]);
        this.mDirtyFlags = -1;
        this.layoutVLineText = (StringItemBinding) bindings[1];
        setContainedBinding(this.layoutVLineText);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with the refresh bit; the include is invalidated too because
            // it keeps its own flags.
            this.mDirtyFlags = 2;
        }
        this.layoutVLineText.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 8 is also the id setVariable accepts for the title.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 8) {
            setTitle((String) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String title = this.title;
        // 3 = 2 | 1: a new title or a full refresh passes the title, possibly null, to the
        // include.
        if ((dirtyFlags & 3) != 0) {
            this.layoutVLineText.setValue(title);
        }
        ViewDataBinding.executeBindingsOn(this.layoutVLineText);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks this binding's own flags first, then asks the include.
        return this.layoutVLineText.hasPendingBindings();
    }
}
