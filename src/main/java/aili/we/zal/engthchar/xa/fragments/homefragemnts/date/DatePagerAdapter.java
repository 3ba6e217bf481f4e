/*
 * Serves a fixed list of views that are inflated in advance to a ViewPager. A page is added to the
 * container when the ViewPager instantiates it and removed when it is destroyed, so the same view
 * objects are reused. The page view itself is the key object, so isViewFromObject compares the two
 * by identity.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts.date;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class DatePagerAdapter extends PagerAdapter {

    private List<View> pages;

    /**
     * Indexed by page position, so getPageTitle throws for any page beyond the second.
     */
    private String[] titles = new String[]{"日期间隔", "日期推算"};

    public DatePagerAdapter(List<View> pages) {
        this.pages = pages;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pages.get(position));
    }
}
