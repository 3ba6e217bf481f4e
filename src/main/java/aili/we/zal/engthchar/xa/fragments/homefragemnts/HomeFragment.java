/*
 * Builds the home screen: a looping banner pager with three indicator views, a four-column grid of
 * seven shortcuts, today's date and calendar text, the constellation, and the dayYi and dayJi text
 * of a HuangLiEntity. The root view is inflated once and kept. onViewCreated builds the menu and
 * the banner only when their data is still absent and otherwise reuses the existing adapters. Each
 * build waits 550 ms on the main Handler, prepares its data on a pool thread and posts every view
 * change back through that Handler. Grid taps come back through onIndexSelected, and calendar data
 * arrives through onHuangLiLoaded.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.callback.HuangLiCallback;
import aili.we.zal.engthchar.xa.callback.IntCallback;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.bazi.BaZiSuanMingActivity;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.commemoration.CommemorationActivity;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.date.DateActivity;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.drawlots.DrawLotsActivity;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.holiday.HolidayActivity;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.nametest.NameTestActivity;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.zodiac.ZodiacDialog;
import aili.we.zal.engthchar.app.util.CalendarUtils;
import aili.we.zal.engthchar.xa.lunar.LunarCalendar;
import aili.we.zal.engthchar.xa.maindata.HuangLiEntity;
import aili.we.zal.engthchar.xa.maindata.localdata.AsyncDataLoader;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HomeFragment extends Fragment implements IntCallback, HuangLiCallback {

    /**
     * Kept for the fragment's lifetime; onCreateView returns this same tree each time, so the
     * views below still hold their adapters when the view is created again.
     */
    private View rootView;
    private int[] bannerIcons;
    /**
     * Real index of the indicator that is highlighted now; onPageSelected clears this one before
     * it highlights the new one.
     */
    private int currentBannerIndex = 0;
    /**
     * Indicator views in banner order, so a real banner index selects the matching indicator.
     */
    private List<View> bannerItemViews;

    private ViewPager viewPager;
    private RecyclerView menuRecycler;
    private BannerAdapter bannerAdapter;
    private MenuAdapter menuAdapter;
    private Handler handler;
    private List<HomeBean> menuItems;
    /**
     * Created lazily and reused for every launch; only its target class changes.
     */
    private Intent launchIntent;

    private TextView monthText;
    private TextView dayText;
    private TextView weekText;
    private TextView dayTitleText;
    private TextView yiText;
    private TextView jiText;
    private TextView zodiacText;
    private ZodiacDialog zodiacDialog;

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootView is the same object that onCreateView returned, so this is the view passed in.
        menuRecycler = rootView.findViewById(R.id.home_menu_recycle);
        viewPager = rootView.findViewById(R.id.home_viewpager);
        monthText = rootView.findViewById(R.id.mouthdata);
        dayText = rootView.findViewById(R.id.daydata);
        weekText = rootView.findViewById(R.id.weekdata);
        yiText = rootView.findViewById(R.id.yitext);
        jiText = rootView.findViewById(R.id.jitext);
        dayTitleText = rootView.findViewById(R.id.day_txt);
        zodiacText = rootView.findViewById(R.id.xingzuotext);

        // With four columns, the seven entries fill one full row and then a row of three.
        menuRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        menuRecycler.setHasFixedSize(true);
        // ViewPager takes the margin in pixels.
        viewPager.setPageMargin(21);
        if (menuItems == null || menuItems.isEmpty()) {
            // Runs on the main thread after 550 ms; only one task is submitted to the pool, and
            // shutdown() right after execute lets that task finish before the pool ends.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ExecutorService pool = Executors.newFixedThreadPool(5);
                    pool.execute(new Runnable() {
                        @Override
                        public void run() {
                            AsyncDataLoader dataLoader = new AsyncDataLoader();
                            String currentDate = CalendarUtils.getDateText();
                            String monthAndDay = CalendarUtils.getMonthAndDay();
                            // dateArray needs at least three parts with the first two numeric, and
                            // monthDayArray two numeric parts. Both are indexed and parsed inside
                            // the posted lambda on the main thread.
                            String[] monthDayArray = monthAndDay.split("-");
                            String[] dateArray = currentDate.split("-");
                            String solarDate = CalendarUtils.getSolarDate();
                            LunarCalendar lunarCalendar = new LunarCalendar(Calendar.getInstance());
                            // Every view change is posted back to the main thread; the first two
                            // date parts are parsed and passed to getHuangLiAsync, whose result
                            // comes back through onHuangLiLoaded.
                            handler.post(() -> {
                                monthText.setText(dateArray[0]);
                                dayText.setText(dateArray[1]);
                                weekText.setText(dateArray[2]);
                                dataLoader.getHuangLiAsync(HomeFragment.this, Integer.parseInt(dateArray[0]), Integer.parseInt(dateArray[1]));
                                dayTitleText.setText("\u516C\u5386:" + solarDate + "\u519C\u5386:" + lunarCalendar.getLunarMonth() + " \u6708 "
                                        + lunarCalendar.getLunarDay());
                                // The constellation is looked up from the numeric month and day
                                // parts of monthAndDay.
                                zodiacText.setText(CalendarUtils.getConstellation(Integer.parseInt(monthDayArray[0]), Integer.parseInt(monthDayArray[1])));
                            });
                            // The adapter holds menuItems itself, not a copy; the entries built
                            // below are added to it on the main thread by the posted refresh.
                            if (menuAdapter == null) {
                                menuItems = new ArrayList<HomeBean>();
                                menuAdapter = new MenuAdapter(menuItems, HomeFragment.this);
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        menuRecycler.setAdapter(menuAdapter);
                                    }
                                });
                            }
                            int[] icons = new int[]{R.mipmap.ic_home_bazi, R.mipmap.ic_home_shengxiao, R.mipmap.ic_home_chouqian,
                                    R.mipmap.ic_home_nametest, R.mipmap.ic_home_holiday, R.mipmap.ic_home_commemoration, R.mipmap.ic_home_date};
                            int[] texts = new int[]{R.string.home_menu_bz, R.string.home_menu_sx, R.string.home_menu_cq, R.string.home_menu_qm,
                                    R.string.home_menu_jq, R.string.home_menu_jnr, R.string.home_menu_js};
                            // The bound 7 must match the length of both arrays. icons and texts
                            // are paired by index, and that index is what onIndexSelected receives
                            // on a tap. The texts come from the view's context, which stays
                            // valid when the fragment is detached meanwhile.
                            List<HomeBean> entries = new ArrayList<HomeBean>();
                            for (int i = 0; i < 7; i++) {
                                HomeBean homeBean = new HomeBean();
                                homeBean.iconResource = icons[i];
                                homeBean.menuText = rootView.getContext().getString(texts[i]);
                                entries.add(homeBean);
                            }
                            // One refresh after the loop publishes all seven entries together;
                            // a second load, started by a view recreated meanwhile, adds none.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (menuItems.isEmpty()) {
                                        menuItems.addAll(entries);
                                    }
                                    // Called even when nothing was added, so the grid is redrawn
                                    // from the current list.
                                    menuAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    });
                    pool.shutdown();
                }
            }, 550);
        } else {
            // The retained grid still holds this adapter, so a notify is enough to redraw it.
            menuAdapter.notifyDataSetChanged();
        }
        // Banner setup runs only the first time; after that the existing adapter is set on the
        // retained pager again.
        if (bannerIcons == null || bannerIcons.length == 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ExecutorService pool = Executors.newFixedThreadPool(5);
                    pool.execute(new Runnable() {
                        @Override
                        public void run() {
                            bannerItemViews = new ArrayList<View>();
                            bannerItemViews.add(rootView.findViewById(R.id.oenitemview));
                            bannerItemViews.add(rootView.findViewById(R.id.twoitemview));
                            bannerItemViews.add(rootView.findViewById(R.id.threeitemview));
                            bannerIcons = new int[]{R.mipmap.banner1, R.mipmap.banner2, R.mipmap.banner3};
                            // A null callback, so tapping a banner page does nothing.
                            bannerAdapter = new BannerAdapter(rootView.getContext(), bannerIcons, null);
                            // The pager itself is set up on the main thread, in the post below.
                            ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                }

                                @Override
                                public void onPageSelected(int position) {
                                    // Maps the endless pager position to 0..2; for example,
                                    // position 1073741824 gives index 1, so the middle indicator
                                    // is highlighted and the previous one is reset.
                                    int realIndex = bannerAdapter.toRealPosition(position);
                                    bannerItemViews.get(currentBannerIndex)
                                            .setBackgroundResource(R.drawable.mainbackground);
                                    bannerItemViews.get(realIndex)
                                            .setBackgroundResource(R.drawable.backgroundmains);
                                    currentBannerIndex = realIndex;
                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {

                                }
                            };
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    viewPager.setPageTransformer(true, new ScaleTransformer());
                                    viewPager.addOnPageChangeListener(pageListener);
                                    // The transformer and the listener are in place before
                                    // setAdapter, so the pages that the adapter creates are
                                    // handled from the start.
                                    viewPager.setAdapter(bannerAdapter);
                                }
                            });
                        }
                    });
                    pool.shutdown();
                }
            }, 550);
        } else {
            viewPager.setAdapter(bannerAdapter);
        }
    }

    @Override
    public void onIndexSelected(int selectedIndex) {
        switch (selectedIndex) {
            case 0:
                // 八字算命
                if (launchIntent == null) {
                    launchIntent = new Intent();
                }
                launchIntent.setClass(getActivity(), BaZiSuanMingActivity.class);
                startActivity(launchIntent);
                break;
            case 1:
                // 生肖
                if (zodiacDialog == null) {
                    zodiacDialog = new ZodiacDialog(getActivity());
                    zodiacDialog.show();
                } else {
                    zodiacDialog.show();
                }
                break;
            case 2:
                // 抽签
                if (launchIntent == null) {
                    launchIntent = new Intent();
                }
                launchIntent.setClass(getActivity(), DrawLotsActivity.class);
                startActivity(launchIntent);
                break;
            case 3:
                // 起名
                if (launchIntent == null) {
                    launchIntent = new Intent();
                }
                launchIntent.setClass(getActivity(), NameTestActivity.class);
                startActivity(launchIntent);
                break;
            case 4:
                // 节日
                if (launchIntent == null) {
                    launchIntent = new Intent();
                }
                launchIntent.setClass(getActivity(), HolidayActivity.class);
                startActivity(launchIntent);
                break;
            case 5:
                // 纪念日
                if (launchIntent == null) {
                    launchIntent = new Intent();
                }
                launchIntent.setClass(getActivity(), CommemorationActivity.class);
                startActivity(launchIntent);
                break;
            case 6:
                // 吉日择定
                if (launchIntent == null) {
                    launchIntent = new Intent();
                }
                launchIntent.setClass(getActivity(), DateActivity.class);
                startActivity(launchIntent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onHuangLiLoaded(final HuangLiEntity huangLiEntity) {
        // A null result leaves the two text views unchanged.
        if (huangLiEntity != null) {
            // Posted so the text views are updated on the main thread whichever thread delivers
            // the callback.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    yiText.setText(huangLiEntity.dayYi);
                    jiText.setText(huangLiEntity.dayJi);
                }
            });

        }
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before any onViewCreated call, because the view setup posts all its work
        // through this Handler.
        handler = new Handler(Looper.getMainLooper());
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        // Inflated only on the first call without a parent; later calls return the same tree and
        // keep its adapters and text.
        if (rootView == null) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_homeview, null);
        }
        return rootView;
    }
}
