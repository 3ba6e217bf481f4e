/*
 * Builds a three-tab holiday screen. It inflates three copies of one list layout, gives them to a
 * pager adapter linked to the tab bar, and then starts one loader per page to fill that page's
 * list in the background. Every loader gets a handler on the main looper, so its results reach the
 * views on the UI thread. The pager has to be set up before the loaders start, because the loaders
 * read their pages from the list that the pager step creates.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts.holiday;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.binding.TabHeadBinding;
import aili.we.zal.engthchar.xa.fragments.BaseActivity;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.holiday.adapter.HolidayPagerAdapter;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.holiday.loader.JieqiLoader;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.holiday.loader.LunarMonthLoader;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.holiday.loader.MonthLoader;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class HolidayActivity extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private View firstPage;
    private View secondPage;
    private View thirdPage;
    private List<View> pages;
    private HolidayPagerAdapter pagerAdapter;
    private TabHeadBinding binding;
    private Handler handler;

    /**
     * The adapter titles pages by position, so each loader must stay paired with the page index
     * whose title it fills.
     */
    private void loadPageContents() {
        new MonthLoader(pages.get(0), this, handler);
        new JieqiLoader(pages.get(1), this, handler);
        new LunarMonthLoader(pages.get(2), this, handler);
    }

    private void initPager() {
        pages = new ArrayList<>();
        // Inflated with no parent, so the pager adds each view itself when it instantiates the
        // page.
        firstPage = LayoutInflater.from(this).inflate(R.layout.layout_holiday_rv, null);
        secondPage = LayoutInflater.from(this).inflate(R.layout.layout_holiday_rv, null);
        thirdPage = LayoutInflater.from(this).inflate(R.layout.layout_holiday_rv, null);
        pages.add(firstPage);
        pages.add(secondPage);
        pages.add(thirdPage);

        pagerAdapter = new HolidayPagerAdapter(pages);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_holiday);
        head.title.set(getString(R.string.home_menu_jq));
        binding.setHead(head);

        tabLayout = binding.tabLayout;
        viewPager = binding.viewPager;

        handler = new Handler(Looper.getMainLooper());

        initPager();
        loadPageContents();
    }
}
