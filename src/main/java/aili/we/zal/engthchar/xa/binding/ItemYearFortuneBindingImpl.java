/*
 * Fills a fortune entry's title and content views from a ContensBean. setData or setVariable with
 * id 2 stores the bean, sets dirty bit 0 and requests a rebind; executeBindings then writes the
 * time into tvTitle and the content, parsed as HTML, into tvContent. No observable fields are
 * tracked, so later changes inside the bean are not seen until setData or invalidateAll runs
 * again.
 */
package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.fragments.fortunefragments.FortuneEntity;

import android.view.View;

public class ItemYearFortuneBindingImpl extends ItemYearFortuneBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * These three views are private to this class; the base exposes none of them.
     */
    private final android.widget.LinearLayout layoutRoot;
    private final android.widget.TextView tvTitle;
    private final android.widget.TextView tvContent;
    // bit 0: data changed, bit 1: full rebind
    private long mDirtyFlags = -1L;
    public ItemYearFortuneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three bindings slots: the root at 0, title at 1, content at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemYearFortuneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[2];
        this.tvContent.setTag(null);
        setRootTag(root);
        // The full-rebind bit makes the first pass write both views even with no data set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setData(FortuneEntity.DataBean.TenYearBean.ContensBean Data) {
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than 2 so the caller knows the variable is not one of
        // this binding's.
        boolean variableSet = true;
        if (2 == variableId) {
            setData((FortuneEntity.DataBean.TenYearBean.ContensBean) variable);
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
            // Snapshot and clear under the lock so a setData arriving mid-pass schedules its own
            // rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FortuneEntity.DataBean.TenYearBean.ContensBean modelData = this.data;
        String modelDataTimeJavaLangStringNull = null;
        String modelDataContentJavaLangStringNull = null;
        android.text.Spanned tvContentAndroidTextHtmlModelDataContentAndroidTextSpannedNull = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean leaves both time and content null.
            if (modelData != null) {
                modelDataContentJavaLangStringNull = modelData.getContent();
                modelDataTimeJavaLangStringNull = modelData.getTime();
            }

            // Content is parsed as HTML, so markup in it shows as styled text in tvContent; no
            // content leaves tvContent empty.
            if (modelDataContentJavaLangStringNull != null) {
                tvContentAndroidTextHtmlModelDataContentAndroidTextSpannedNull = android.text.Html.fromHtml(modelDataContentJavaLangStringNull);
            }
        }
        // The same 0x3 mask as above: a new bean (0x1) or a full rebind (0x2) rewrites both views
        // together.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelDataTimeJavaLangStringNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, tvContentAndroidTextHtmlModelDataContentAndroidTextSpannedNull);
        }
    }
}
