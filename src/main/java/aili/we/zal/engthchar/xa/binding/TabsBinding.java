/*
 * Declares a layout binding that exposes a TabLayout and a ViewPager and holds a Head, which
 * subclasses apply through setHead.
 */
package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.maindata.Head;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewpager;
    @Nullable
    protected Head head;

    /**
     * The two views are taken from the subclass's binding array (slots 2 and 3) and kept as public
     * final fields.
     */
    protected TabsBinding(Object _bindingComponent, View _root, final int _localFieldCount
        , TabLayout tabLayout, ViewPager viewpager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewpager = viewpager;
    }

    public abstract void setHead(@Nullable Head head);

}
