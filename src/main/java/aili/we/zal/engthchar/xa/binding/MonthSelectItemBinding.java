/*
 * Declares the binding for one month-picker row: a single month text view plus the month string,
 * inflated from item_month_select. The short inflate overload takes the default binding component
 * and delegates to the long one. That overload casts the result of inflateInternal to this type.
 */
package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class MonthSelectItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView monthText;
    /**
     * Month label held for the implementation's binding pass; callers set it through setMonth.
     */
    protected String month;

    protected MonthSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount
                                     , TextView monthText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.monthText = monthText;
    }

    public abstract void setMonth(@Nullable String month);

    @NonNull
    public static MonthSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MonthSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (MonthSelectItemBinding) inflateInternal(inflater, R.layout.item_month_select, root, attachToRoot, bindingComponent);
    }
}
