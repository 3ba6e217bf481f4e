/*
 * Abstract data-binding base holding the empty view, the header include binding and the tvNew text
 * view that a subclass constructor passes in, plus the head and bazi values that subclasses store
 * in their setHead and setBazi overrides and then bind to views.
 */
package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.fragments.settingfragments.BaZiBean;
import aili.we.zal.engthchar.xa.maindata.Head;
import aili.we.zal.engthchar.xa.view.EmptyView;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaZiFragmentBaseBinding extends ViewDataBinding{
    protected Head head;
    protected BaZiBean bazi;
    public final EmptyView emptyView;
    public final LayoutHeadBinding layoutHead;
    public final TextView tvNew;

    protected BaZiFragmentBaseBinding(Object bindingComponent, View view, int localFieldCount,
                                      EmptyView emptyView, LayoutHeadBinding layoutHead, TextView tvNew) {
        super(bindingComponent, view, localFieldCount);
        this.emptyView = emptyView;
        this.layoutHead = layoutHead;
        // Marks the header as a contained child binding of this one.
        this.setContainedBinding(this.layoutHead);
        this.tvNew = tvNew;
    }

    public abstract void setHead(Head head);

    public abstract void setBazi(BaZiBean bazi);
}
