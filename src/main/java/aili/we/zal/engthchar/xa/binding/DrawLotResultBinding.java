/*
 * Declares the view fields and the two variables for a draw-result screen, exposing its title,
 * number and sign text views to callers. The implementing class supplies the setters and fills the
 * views from the DrawLotsBean.
 */
package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.fragments.homefragemnts.drawlots.DrawLotsBean;
import aili.we.zal.engthchar.xa.maindata.Head;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DrawLotResultBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView numberText;
    @NonNull
    public final TextView signText;
    /**
     * Read by the implementing class on each pass. Set these through the abstract setters rather
     * than directly, so that the change is recorded.
     */
    protected Head head;
    protected DrawLotsBean drawLot;

    protected DrawLotResultBinding(Object _bindingComponent, View _root, int _localFieldCount
                                   , TextView titleText
                                   , TextView numberText
                                   , TextView signText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.numberText = numberText;
        this.signText = signText;
    }

    public abstract void setHead(@Nullable Head head);

    public abstract void setDrawLot(@Nullable DrawLotsBean drawLot);

}
