/*
 * Binds the web-info screen: the title string goes into tvTitle and the Head is handed to the
 * included layout_head binding. setHead (id 4) and setTitle (id 13) each set their own dirty bit
 * and request a rebind, and executeBindings updates only the matching target before always
 * flushing the child's pending bindings. invalidateAll and hasPendingBindings cascade to the
 * child; the web view and info text are exposed only through the base class.
 */
package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.maindata.Head;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class WebInfoBindingImpl extends WebInfoBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The header is in slot 2 and tvTitle in slot 1, both under the root at slot 0; the web
        // view and info text are slots 3 and 4.
        sIncludes.setIncludes(0, new String[] {"layout_head"}, new int[] {2}, new int[] {R.layout.layout_head});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webview, 3);
        sViewsWithIds.put(R.id.tvInfo, 4);
    }
    private final android.widget.LinearLayout layoutRoot;
    private final android.widget.TextView tvTitle;
    private final LayoutHeadBinding layoutHead;
    // bit 0: head changed, bit 1: title changed, bit 2: full rebind
    private long mDirtyFlags = -1L;
    public WebInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WebInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.webkit.WebView) bindings[3]
        );
        this.layoutHead = (LayoutHeadBinding) bindings[2];
        // Links the child so its rebind requests run through this parent.
        setContainedBinding(this.layoutHead);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The header is invalidated together with this binding so a full rebind redraws it too.
        layoutHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending changes in the header count as pending for the whole screen.
        if (layoutHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setHead(Head Head) {
        this.head = Head;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, leaving the variable unset.
        if (4 == variableId) {
            setHead((Head) variable);
            return true;
        } else if (13 == variableId) {
            setTitle((String) variable);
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
            // Snapshot and clear under the lock; a setter called during the pass sets new bits and
            // triggers another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Head modelHead = this.head;
        String modelTitle = this.title;

        // 0x5 is the head bit or full rebind, and 0x6 is the title bit or full rebind. Each view
        // updates only when its own input changed.
        if ((dirtyFlags & 0x5L) != 0) {
            this.layoutHead.setHead(modelHead);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelTitle);
        }
        // Always runs, so header changes made directly on the child are applied even when neither
        // bit here is set.
        ViewDataBinding.executeBindingsOn(layoutHead);
    }
}
