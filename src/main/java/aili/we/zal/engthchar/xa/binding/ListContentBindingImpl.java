/*
 * Binds a scrolling list screen whose only variable, a Head, is forwarded to an included
 * layout_head binding. The RecyclerView and content text are only exposed to callers.
 * Invalidation, pending checks and every binding pass also cascade into the included binding,
 * which keeps the header in step with this parent.
 */
package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.maindata.Head;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ListContentBindingImpl extends ListContentBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final NestedScrollView scrollView;
    @Nullable
    private final LayoutHeadBinding headBinding;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // layout_head is included inside the view at index 1 (contentLayout), and its binding is
        // stored at index 2 of the five-slot array.
        sIncludes.setIncludes(1, new String[]{"layout_head"}, new int[]{2}, new int[]{R.layout.layout_head});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView and content text are located by their ids and placed at indices 3 and
        // 4.
        sViewsWithIds.put(R.id.rv, 3);
        sViewsWithIds.put(R.id.tvContent, 4);
    }

    public ListContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ListContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing here is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[3]
                , (TextView) bindings[4]
        );
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.headBinding = (LayoutHeadBinding) bindings[2];
        this.setContainedBinding(this.headBinding);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is a full refresh and bit 1 is the head; executeBindings tests both together
            // with mask 0x3.
            mDirtyFlags = 2L;
        }
        headBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A header with pending work also makes this binding report pending work.
        if (headBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setHead(@Nullable Head head) {
        this.head = head;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // 4 is the id that setVariable accepts for head.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 4:
                setHead((Head) variable);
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // head
        Head head = this.head;

        if ((dirtyFlags & 0x3L) != 0) {

            // Passes head on as it is, including null.
            headBinding.setHead(head);
        }
        // Runs the header's own pending bindings in this same pass, even when this parent had
        // nothing to do.
        ViewDataBinding.executeBindingsOn(headBinding);
    }
}
