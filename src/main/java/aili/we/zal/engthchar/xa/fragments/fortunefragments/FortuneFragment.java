/*
 * Hosts the fortune screen, a three-page tab strip for today, ten months and ten years. onCreate
 * creates a FortuneLoader with this fragment as its view, onCreateView supplies the layout, and
 * onViewCreated wires the tabs and then asks the loader to load. When the loader calls
 * showFortune, the data bean goes to one presenter per page, and each presenter fills its prebuilt
 * page view.
 */
package aili.we.zal.engthchar.xa.fragments.fortunefragments;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.maindata.network.FortuneLoader;
import aili.we.zal.engthchar.xa.view.CircleBarView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class FortuneFragment extends Fragment implements FortuneView {

    private View rootView;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private List<View> pageViews;
    private FortunePagerAdapter pagerAdapter;

    private View dayView;
    private View monthView;
    private View yearView;

    private FortuneLoader presenter;

    private void bindViews() {
        CircleBarView circleBarView = rootView.findViewById(R.id.circle_view);
        TextView progressText = rootView.findViewById(R.id.text_progress);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        viewPager = rootView.findViewById(R.id.viewpager);
    }

    /**
     * Page order in pageViews must match: 0 today, 1 ten months, 2 ten years. Each presenter does
     * all its binding in its constructor, so no reference to it is kept.
     */
    private void bindPresenters(FortuneEntity.DataBean data) {
        FortuneTodayPresenter fortuneTodayPresenter = new FortuneTodayPresenter(pageViews.get(0), data, getContext());
        TenMonthPresenter tenMonthPresenter = new TenMonthPresenter(pageViews.get(1), data, getContext());
        TenYearPresenter tenYearPresenter = new TenYearPresenter(pageViews.get(2), data, getContext());
    }

    /**
     * Page views are inflated without a parent because the pager adapter adds them to its
     * container itself.
     */
    private void setupTabs() {
        pageViews = new ArrayList<View>();
        dayView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_tab_fortune1, null);
        monthView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_tab_fortune2, null);
        yearView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_tab_fortune3, null);
        pageViews.add(dayView);
        pageViews.add(monthView);
        pageViews.add(yearView);
        pagerAdapter = new FortunePagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Order matters: views are found before setupTabs uses them, and pageViews exists before load
     * can lead to showFortune and bindPresenters.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews();
        setupTabs();
        presenter.load();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new FortuneLoader(this);
    }

    /**
     * The layout is inflated once, with no parent, and the same rootView is returned on every
     * later call.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_fortne, null);
        }
        return rootView;
    }

    @Override
    public void showFortune(FortuneEntity fortuneEntity) {
        bindPresenters(fortuneEntity.getData());
    }

    /**
     * Required by FortuneView; does nothing here.
     */
    @Override
    public void hideLoading() {

    }
}
