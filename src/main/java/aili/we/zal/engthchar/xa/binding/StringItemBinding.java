/*
 * Declares a binding with one String variable, value, and no exposed views; the implementing class
 * stores the value and shows it.
 */
package aili.we.zal.engthchar.xa.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class StringItemBinding extends ViewDataBinding {

    protected String value;

    protected StringItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setValue(@Nullable String value);

}
