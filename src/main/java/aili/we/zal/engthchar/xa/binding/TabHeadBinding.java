/*
 * Abstract base of the binding for a tabbed screen: it exposes the TabLayout and its ViewPager and
 * holds a Head, whose setter the generated subclass implements.
 */
package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.maindata.Head;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabHeadBinding extends ViewDataBinding {
  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  protected Head head;

  protected TabHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setHead(Head head);
}
