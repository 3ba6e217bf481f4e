/*
 * Serves a fixed list of prebuilt views as ViewPager pages, with one title per position. Each view
 * is its own page key: instantiateItem adds and returns it, isViewFromObject compares by identity,
 * and destroyItem removes it.
 */
package aili.we.zal.engthchar.xa.fragments.fortunefragments;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class FortunePagerAdapter extends PagerAdapter {

    private List<View> pageViews;
    /**
     * Indexed by position, so the page list must hold at most three views or getPageTitle throws.
     */
    private String[] tabTitles = new String[]{"今日运程", "十月运程", "十年运程"};

    public FortunePagerAdapter(List<View> pageViews) {
        this.pageViews = pageViews;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(pageViews.get(position));
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(pageViews.get(position));
        return pageViews.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
