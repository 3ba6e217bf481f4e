/*
 * Abstract base binding for the item_dream_search layout. It keeps the included dream-click
 * binding, the search RecyclerView and a DataBean that subclasses bind, and offers static inflate
 * helpers.
 */
package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.dream.DreamEntity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DreamSearchItemBaseBinding extends ViewDataBinding {

    public final DreamItemBinding layoutDreamClick;
    public final RecyclerView rvSearch;
    protected DreamEntity.DataBean dataBean;

    protected DreamSearchItemBaseBinding(Object bindingComponent, View view, int localFieldCount,
                                         DreamItemBinding layoutDreamClick, RecyclerView rvSearch) {
        super(bindingComponent, view, localFieldCount);
        this.layoutDreamClick = layoutDreamClick;
        // Marks the include as a contained child binding of this one.
        this.setContainedBinding(this.layoutDreamClick);
        this.rvSearch = rvSearch;
    }

    public abstract void setDataBean(DreamEntity.DataBean dataBean);

    public static DreamSearchItemBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Delegates with the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DreamSearchItemBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // Inflates item_dream_search and builds its binding through the data-binding runtime. The
        // cast throws ClassCastException if that binding is not a subclass of this type.
        return (DreamSearchItemBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_dream_search, parent, attachToParent, component);
    }
}
