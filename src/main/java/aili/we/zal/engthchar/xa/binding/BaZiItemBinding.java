/*
 * Binding of one grid cell of the BaZi screen, holding a single TextView whose text subclasses set
 * through setText; inflate builds it from item_bazi_suanming.
 */
package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * One grid cell of the BaZi screen (item_bazi_suanming): a single text.
 */
public abstract class BaZiItemBinding extends ViewDataBinding {
    public final TextView tvText;

    protected String text;

    protected BaZiItemBinding(Object bindingComponent, View root, int localFieldCount, TextView tvText) {
        super(bindingComponent, root, localFieldCount);
        this.tvText = tvText;
    }

    public abstract void setText(String text);

    public static BaZiItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // inflateInternal returns the binding made for the layout's root, and the cast holds only
        // when that binding's class extends BaZiItemBinding.
        return (BaZiItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_bazi_suanming, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
