/*
 * Declares the row binding for one JieqiBean list entry, exposing the row's root, time and name
 * views, and inflates it from the item_jieqi layout. The three-argument inflate takes the default
 * DataBindingUtil component and passes it to the four-argument one. That overload casts whatever
 * inflateInternal returns to this type.
 */
package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.holiday.JieqiBean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemJieqiBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView nameText;
    /**
     * Row data read by the implementing class; set it through setItem so the change is recorded.
     */
    protected JieqiBean.ResultBean.ListBean item;

    protected ItemJieqiBinding(Object _bindingComponent, View _root, int _localFieldCount
                               , LinearLayout root
                               , TextView timeText
                               , TextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.timeText = timeText;
        this.nameText = nameText;
    }
    public abstract void setItem(@Nullable JieqiBean.ResultBean.ListBean item);

    @NonNull
    public static ItemJieqiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemJieqiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only when the item_jieqi layout is bound by an ItemJieqiBinding
        // implementation.
        return (ItemJieqiBinding)inflateInternal(inflater, R.layout.item_jieqi, root, attachToRoot, bindingComponent);
    }
}
