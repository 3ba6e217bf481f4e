/*
 * Feeds a ViewPager an effectively endless loop of banner images: it reports Integer.MAX_VALUE
 * pages and maps each page position onto the image array with a modulo. Each page is a freshly
 * inflated view whose tag holds the real image index, and a tap passes that index to the optional
 * IntCallback. After every update pass, finishUpdate moves the pager from either extreme position
 * to a page near the middle, so swiping can go on in both directions.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.callback.IntCallback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class BannerAdapter extends PagerAdapter implements View.OnClickListener {

    private Context context;
    private int[] images;
    private LayoutInflater inflater;
    private IntCallback itemClickListener;
    /**
     * Largest multiple of the image count at or below half of Integer.MAX_VALUE, so its real index
     * is 0; with 3 images, 2147483647 / 3 / 2 * 3 = 1073741823.
     */
    private Integer getStartPosition() {
        return Integer.MAX_VALUE / getRealCount() / 2 * getRealCount();
    }

    /**
     * One before the start position, so it maps to the last image; with 3 images, 1073741822 % 3 =
     * 2.
     */
    private Integer getEndPosition() {
        return Integer.MAX_VALUE / getRealCount() / 2 * getRealCount() - 1;
    }

    /**
     * Must be nonzero, because both position helpers divide by it and toRealPosition takes a
     * modulo by it, so an empty array throws ArithmeticException.
     */
    private int getRealCount() {
        return images.length;
    }

    public BannerAdapter(Context context, int[] images, IntCallback itemClickListener) {
        this.context = context;
        this.images = images;
        this.itemClickListener = itemClickListener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup viewGroup, int position, @NonNull Object object) {
        viewGroup.removeView((View) object);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup viewGroup) {
        // Jump back towards the middle when reaching either end so the carousel never stops
        ViewPager viewPager = (ViewPager) viewGroup;
        int currentItem = viewPager.getCurrentItem();
        // Only the two extreme positions cause a jump, and setCurrentItem is called with smooth
        // scrolling off.
        if (currentItem == 0) {
            currentItem = getStartPosition();
        } else if (currentItem == getCount() - 1) {
            currentItem = getEndPosition();
        }
        viewPager.setCurrentItem(currentItem, false);
    }

    @Override
    public int getCount() {
        // 轮播
        return Integer.MAX_VALUE;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Marks every existing page as stale, so a notifyDataSetChanged destroys and
        // re-instantiates all pages.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup viewGroup, int position) {
        View bannerView = inflater.inflate(R.layout.home_title_item, null);
        ImageView bannerImage = bannerView.findViewById(R.id.images);
        int realIndex = toRealPosition(position);
        bannerImage.setImageResource(images[realIndex]);
        viewGroup.addView(bannerView);
        // The tag holds the real index, not the pager position, so onClick reports a value from 0
        // to length - 1.
        bannerView.setTag(realIndex);
        bannerView.setOnClickListener(this);
        return bannerView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    int toRealPosition(int position) {
        // With 3 images, position 1073741824 gives 1.
        return position % getRealCount();
    }

    @Override
    public void onClick(View view) {
        // Taps are ignored when the adapter was built with a null callback.
        if (itemClickListener != null) {
            itemClickListener.onIndexSelected((Integer) view.getTag());
        }
    }
}
