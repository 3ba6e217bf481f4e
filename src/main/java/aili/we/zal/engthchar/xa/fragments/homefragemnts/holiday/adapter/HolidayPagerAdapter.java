/*
 * Pager adapter over a fixed list of prebuilt views. It adds each view to the container and
 * removes it as the pager asks, and keeps the view in the list so it can be added again.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts.holiday.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class HolidayPagerAdapter extends PagerAdapter {

    private List<View> views;
    /**
     * Indexed by page position, so the view list must hold no more than three pages.
     */
    private String[] titles = new String[]{"公众节日", "节气", "节假日"};

    public HolidayPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the view itself as the page
        // key.
        return view == object;
    }
}
