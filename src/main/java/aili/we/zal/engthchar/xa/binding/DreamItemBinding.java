/*
 * Declares a list-item binding that exposes the status TextView and holds a DreamEntity.DataBean,
 * which subclasses apply through setData.
 */
package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.fragments.homefragemnts.dream.DreamEntity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DreamItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView childStatusTextView;
    @Nullable
    protected DreamEntity.DataBean data;

    /**
     * _localFieldCount is the number of observable slots the subclass registers;
     * DreamItemBindingImpl passes 0.
     */
    protected DreamItemBinding(Object _bindingComponent, View _root, final int _localFieldCount
        , TextView childStatusTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.childStatusTextView = childStatusTextView;
    }

    public abstract void setData(@Nullable DreamEntity.DataBean item);

}
