/*
 * Binds a title and a content string: the title becomes the included vertical-line text binding's
 * value and the content becomes the tvContent text. setTitle marks bit 1 with variable id 6,
 * setContent bit 2 with id 7, and invalidateAll bit 4. executeBindings writes only targets whose
 * bit or bit 4 is set, then runs the include's pending bindings.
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

public class VLineTextBinding extends VLineTextBindingBase {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray VIEWS_WITH_IDS;
    private long mDirtyFlags;
    private final StringItemBinding layoutVLineText;
    private final LinearLayout llRoot;

    static {
        // The include is slot 2 and tvContent slot 1, both located by tag. No views are found by
        // id, so VIEWS_WITH_IDS is null.
        INCLUDES.setIncludes(0, new String[]{"layout_vline_text"}, new int[]{2}, new int[]{R.layout.layout_vline_text});
        VIEWS_WITH_IDS = null;
    }

    public VLineTextBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private VLineTextBinding(DataBindingComponent component, View view, Object[] bindings) {
        // tvContent goes to the base class; with zero observable slots, onFieldChange has nothing
        // to handle.
        super(component, view, 0, (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.layoutVLineText = (StringItemBinding) bindings[2];
        setContainedBinding(this.layoutVLineText);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full refresh replaces pending bits; the include keeps its own flags and is
            // invalidated too.
            this.mDirtyFlags = 4;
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
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setContent(String content) {
        this.content = content;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false and change nothing.
        switch (variableId) {
        case 6: setTitle((String) variable); return true;
        case 7: setContent((String) variable); return true;
        default: return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String title = this.title;
        String content = this.content;
        // 5 = 4 | 1 and 6 = 4 | 2: setContent alone (flags 2) rewrites tvContent but leaves the
        // include's value as it was.
        if ((dirtyFlags & 5) != 0) {
            this.layoutVLineText.setValue(title);
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.tvContent, content);
        }
        ViewDataBinding.executeBindingsOn(this.layoutVLineText);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding's flags or the include has work.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.layoutVLineText.hasPendingBindings();
    }
}
