/*
 * Pages through a fixed list of ready-made views. instantiateItem adds the view at a position to
 * the pager's container and returns that view as the page key. isViewFromObject matches by
 * identity, and destroyItem removes the view again.
 */
package aili.we.zal.engthchar.xa.jieriabout;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 节日页面的ViewPager适配器
 */
public class JieRiPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
	 private List<View> pages;

	  public JieRiPagerAdapter(List<View> pages) {
	    // The list is held by reference, so the caller's later additions show up in getCount.
	    this.pages = pages;
	  }

	  @Override
	  public void destroyItem(ViewGroup container, int position, Object object) {
	    // 从该容器中移除传入的View
	    container.removeView((View) object);
	  }

	  @Override
	  public int getCount() {
	    return pages.size();
	  }

	  @Override
	  public Object instantiateItem(ViewGroup container, int position) {
	    // 将该下标为position的View添加到容器中并返回
	    View view = pages.get(position);
	    container.addView(view);
	    return view;
	  }

	  @Override
	  public boolean isViewFromObject(View view, Object object) {
	    // 抽象函数,必须覆写
	    return view == object;
	  }
}
