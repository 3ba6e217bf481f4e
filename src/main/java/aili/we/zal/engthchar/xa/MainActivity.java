/*
 * Runs the main screen, which holds four fragments in a ViewPager, four text tabs that move the
 * pager, and a page listener that disables the tab of the selected page. onCreate needs its steps
 * in this order: set the layout, run bindViews to fill the fields, then run setupPager, which uses
 * those fields. After that come the privacy dialog, a check for saved bazi records, and the start
 * of CommemorationService if it is not already running. The back key stops that service.
 */
package aili.we.zal.engthchar.xa;

import aili.we.zal.engthchar.xa.fragments.BaseActivity;
import aili.we.zal.engthchar.xa.fragments.calendarfragments.CalendarFragment;
import aili.we.zal.engthchar.xa.fragments.fortunefragments.FortuneFragment;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.HomeFragment;
import aili.we.zal.engthchar.xa.fragments.service.CommemorationService;
import aili.we.zal.engthchar.xa.fragments.settingfragments.BaZiBean;
import aili.we.zal.engthchar.xa.fragments.settingfragments.SettingFragment;
import aili.we.zal.engthchar.app.util.DialogHelper;
import aili.we.zal.engthchar.app.util.ServiceUtils;
import aili.we.zal.engthchar.xa.maindata.MainPagerAdapter;
import aili.we.zal.engthchar.xa.maindata.localdata.CacheDatabase;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager viewPager;
    private TextView homeTab;
    private TextView fortuneTab;
    private TextView calendarTab;
    private TextView settingTab;

    /**
     * A null or empty list from the cache DAO counts as no saved records and opens the bazi info
     * dialog. Any record at all skips the dialog.
     */
    private void checkLocalData() {
        List<BaZiBean> list = CacheDatabase.getInstance().getCacheDao().getAllBaZi();
        if (list == null || list.size() <= 0) {
            DialogHelper.showBaziInfoDialog(this);
        }
    }

    /**
     * The list order fixes the page indices: 0 home, 1 fortune, 2 calendar and 3 setting, which
     * onClick and updateTabState rely on. bindViews must have run first, or the tab and pager
     * fields are still null.
     */
    private void setupPager() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new FortuneFragment());
        fragments.add(new CalendarFragment());
        fragments.add(new SettingFragment());
        MainPagerAdapter pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        homeTab.setOnClickListener(this);
        fortuneTab.setOnClickListener(this);
        calendarTab.setOnClickListener(this);
        settingTab.setOnClickListener(this);
        viewPager.addOnPageChangeListener(new PageChangeListener());
        // A limit of 4 covers the three other pages, so once all four pages are created the pager
        // keeps them rather than tearing down the ones that are not adjacent.
        viewPager.setOffscreenPageLimit(4);
    }

    private void bindViews() {
        viewPager = findViewById(R.id.viewpager);
        homeTab = findViewById(R.id.onepager);
        fortuneTab = findViewById(R.id.twopager);
        calendarTab = findViewById(R.id.threepager);
        settingTab = findViewById(R.id.fourpager);
    }

    private void startCommemorationService() {
        // Checking first avoids calling startService on a service that is already running, which
        // would deliver another onStartCommand to it.
        boolean running= ServiceUtils.isServiceRunning(this,CommemorationService.class.getName());
        if (!running){
            startService(new Intent(this,CommemorationService.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bindViews();
        setupPager();
        // The local data check runs now, or once the dialog calls back
        boolean needFurtherOperation = DialogHelper.showPrivacyDialog(this,()->{
            checkLocalData();
        });
        if (needFurtherOperation){
            checkLocalData();
        }
        startCommemorationService();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key stops the service. The event still goes to super, so the default back
        // handling runs as well.
        if (keyCode==KeyEvent.KEYCODE_BACK){
            stopService(new Intent(this,CommemorationService.class));
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Exactly one tab, the one for the given page, ends up disabled. Pages 0 to 2 break out so
     * settingTab is re-enabled below; page 3 disables it and returns early; any other value changes
     * nothing.
     */
    private void updateTabState(int page){
        switch (page){
            case 0:
                homeTab.setEnabled(false);
                fortuneTab.setEnabled(true);
                calendarTab.setEnabled(true);
                break;
            case 1:
                homeTab.setEnabled(true);
                fortuneTab.setEnabled(false);
                calendarTab.setEnabled(true);
                break;
            case 2:
                homeTab.setEnabled(true);
                fortuneTab.setEnabled(true);
                calendarTab.setEnabled(false);
                break;
            case 3:
                homeTab.setEnabled(true);
                fortuneTab.setEnabled(true);
                calendarTab.setEnabled(true);
                settingTab.setEnabled(false);
                return;
            default:
                return;
        }
        settingTab.setEnabled(true);
    }

    @Override
    public void onClick(View view) {
        // Each tab id maps to the page index of its fragment in setupPager. updateTabState then
        // runs through onPageSelected, not from here. Any other id is ignored.
        switch (view.getId()){
            case R.id.onepager:
                viewPager.setCurrentItem(0);
                break;
            case R.id.twopager:
                viewPager.setCurrentItem(1);
                break;
            case R.id.threepager:
                viewPager.setCurrentItem(2);
                break;
            case R.id.fourpager:
                viewPager.setCurrentItem(3);
                break;
        }
    }

    /**
     * Only onPageSelected reacts, passing its index to updateTabState; the other two overrides are empty.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener{
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
            updateTabState(position);
        }
    }
}
