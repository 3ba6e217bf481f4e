/*
 * Shows three inflated layouts as swipeable pages in a ViewPager, with a back button that closes
 * the screen. onCreate sets the content view, then initViews finds the pager and wires the back
 * click, then initPages builds the pages and attaches the adapter. That order matters because
 * initPages calls setAdapter on the pager that initViews looked up.
 */
package aili.we.zal.engthchar.xa.jieriabout;

import aili.we.zal.engthchar.xa.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class JieRiMainActivity extends FragmentActivity {
    private ViewPager viewPager;
    private List<View> pageViews;
    private JieRiPagerAdapter pagerAdapter;
    private View ctPage, gzPage, jieqiPage; //三个小页面

    private void initPages() {
        LayoutInflater inflater = LayoutInflater.from(this);
        pageViews = new ArrayList<>();
        // The adapter keeps the list by reference, so the three views added below still count.
        // setAdapter runs after the adds, so getCount already sees three pages.
        pagerAdapter = new JieRiPagerAdapter(pageViews);
        // 根据每个小页面的布局生成view
        ctPage = inflater.inflate(R.layout.jierilayout_ct, null);
        gzPage = inflater.inflate(R.layout.jierilayout_gz, null);
        jieqiPage = inflater.inflate(R.layout.jierilayout_jieqi, null);

        pageViews.add(ctPage);
        pageViews.add(gzPage);
        pageViews.add(jieqiPage);

        viewPager.setAdapter(pagerAdapter);
    }

    private void initViews() {
        viewPager = findViewById(R.id.jieri_viewpager);

        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jierilayout);
        initViews();
        initPages();
    }
}
