/*
 * Shows a dream's title in a single TextView and styles it by the dream's select flag. setDream
 * stores the bean, sets bit 0x1 in mDirtyFlags and asks for a rebind, while invalidateAll sets bit
 * 0x2. executeBindings later takes and clears those bits under the object lock. If either bit is
 * set, it reads title and select and updates the background, text and text color together. Every
 * access to mDirtyFlags is synchronized on this, so a setter called during a pass marks the
 * following pass.
 */
package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.R;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class DreamSearchItemBindingImpl extends DreamSearchItemBinding {

    /**
     * This layout has no included layouts and no views found by id, so the root is the only bound
     * view and mapBindings fills a single slot.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final TextView mboundView0;

    /**
     * Collects the bound views under root into a one-element array and hands it to the private
     * constructor.
     */
    public DreamSearchItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DreamSearchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (TextView) bindings[0];
        // The tag was only needed to find this view during mapping, so it is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so the view reflects the initial null dream before any bean is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone already matches the 0x3 mask in
                // executeBindings, just as a changed dream does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDream(aili.we.zal.engthchar.xa.fragments.homefragemnts.dream.DreamEntity.DataBean.DreamsBean Dream) {
        this.mDream = Dream;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 2 is the same id that setVariable routes to setDream.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids return false, which tells the caller the variable does not belong to this
        // layout.
        if (2 == variableId) {
            setDream((aili.we.zal.engthchar.xa.fragments.homefragemnts.dream.DreamEntity.DataBean.DreamsBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setDream that runs concurrently sets a fresh
        // bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dreamSelect = false;
        java.lang.String dreamTitle = null;
        Drawable drawableAndroidDrawableRoundBgSMboundView0AndroidDrawableRoundBgNMboundView0 = null;
        int textViewTextColorAndroidColorWhiteTextViewTextColorAndroidColorDream_default = 0;
        aili.we.zal.engthchar.xa.fragments.homefragemnts.dream.DreamEntity.DataBean.DreamsBean dream = mDream;

        // 0x3 covers a new dream (0x1) or a full invalidation (0x2). For example, setDream alone
        // leaves 0x1, and 0x1 & 0x3 = 0x1, so the view updates.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null dream the title stays null and select stays false, so the item shows
                // no text, the round_bg_n background and the dream_default color.
                if (dream != null) {
                    // read dream.title
                    dreamTitle = dream.getTitle();
                    // read dream.select
                    dreamSelect = dream.select;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(dreamSelect) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read dream.select ? @drawable/round_bg_s : @drawable/round_bg_n
                drawableAndroidDrawableRoundBgSMboundView0AndroidDrawableRoundBgNMboundView0 = (dreamSelect) ? AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.round_bg_s) : AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.round_bg_n);
                // read dream.select ? @color/white : @color/dream_default
                textViewTextColorAndroidColorWhiteTextViewTextColorAndroidColorDream_default = ViewDataBinding.getColorFromResource(mboundView0, dreamSelect ? R.color.white : R.color.dream_default);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three updates share one condition, so the background, text and color always come
            // from the same dream.
            ViewBindingAdapter.setBackground(this.mboundView0, drawableAndroidDrawableRoundBgSMboundView0AndroidDrawableRoundBgNMboundView0);
            TextViewBindingAdapter.setText(this.mboundView0, dreamTitle);
            this.mboundView0.setTextColor(textViewTextColorAndroidColorWhiteTextViewTextColorAndroidColorDream_default);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dream
        flag 1 (0x2L): null
        flag 2 (0x4L): dream.select ? @drawable/round_bg_s : @drawable/round_bg_n == false
        flag 3 (0x8L): dream.select ? @drawable/round_bg_s : @drawable/round_bg_n == true
        flag 4 (0x10L): dream.select ? @color/white : @color/dream_default == false
        flag 5 (0x20L): dream.select ? @color/white : @color/dream_default == true
    flag mapping end*/
}
