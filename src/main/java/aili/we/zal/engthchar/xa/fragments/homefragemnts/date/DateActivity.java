/*
 * Hosts a two-tab date calculator: a ViewPager holding an interval page and a deduce page,
 * labelled by a TabLayout. onCreate sets the content view, sets the header title, builds the pages
 * and creates the presenters only after that, because each presenter binds to a page view that
 * must already be inflated. Page 0 goes to IntervalPresenter and page 1 to DeducePresenter, so the
 * order of pages must match the titles in DatePagerAdapter.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts.date;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.binding.TabsBinding;
import aili.we.zal.engthchar.xa.fragments.BaseActivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class DateActivity extends BaseActivity {

    private TabsBinding binding;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    private View intervalPage, deducePage;
    private DatePagerAdapter pagerAdapter;

    private List<View> pages;

    /**
     * The presenters are not stored here; the handler objects they set on their bindings are
     * inner-class instances that keep a reference to them.
     */
    private void initPresenters() {
        new IntervalPresenter(pages.get(0), this);
        new DeducePresenter(pages.get(1), this);
    }

    private void setupPages() {
        pages = new ArrayList<>();
        // Inflated with no parent because DatePagerAdapter adds each page to the ViewPager itself
        // in instantiateItem.
        intervalPage = LayoutInflater.from(this).inflate(R.layout.layout_date_jiange, null);
        deducePage = LayoutInflater.from(this).inflate(R.layout.layout_date_tuisuan, null);
        pages.add(intervalPage);
        pages.add(deducePage);
        pagerAdapter = new DatePagerAdapter(pages);
        viewPager.setAdapter(pagerAdapter);
        // Tab labels come from DatePagerAdapter.getPageTitle, so the adapter must be set first.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_time);
        // The title goes on head before head is handed to the binding.
        head.title.set(getString(R.string.home_menu_js));
        binding.setHead(head);

        tabLayout = binding.tabLayout;
        viewPager = binding.viewpager;

        setupPages();

        initPresenters();
    }
}
