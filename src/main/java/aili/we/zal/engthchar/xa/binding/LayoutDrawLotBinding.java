/*
 * Declares the views of a draw screen: two image views and an included head layout. The included
 * binding is registered as contained so it is tied to this binding. The implementing class
 * forwards the Head to it.
 */
package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.maindata.Head;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutDrawLotBinding extends ViewDataBinding {

    public final ImageView drawLotImage;
    public final ImageView startImage;
    @Nullable
    public final LayoutHeadBinding layoutHead;
    /**
     * Head for the included layout. Set it through setHead so the implementing class records the
     * change.
     */
    protected Head head;

    protected LayoutDrawLotBinding(Object _bindingComponent, View _root, int _localFieldCount
                                   , LayoutHeadBinding layoutHead
                                   , ImageView drawLotImage
                                   , ImageView startImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutHead = layoutHead;
        setContainedBinding(this.layoutHead);
        this.drawLotImage = drawLotImage;
        this.startImage = startImage;
    }
    public abstract void setHead(@Nullable Head head);

}
