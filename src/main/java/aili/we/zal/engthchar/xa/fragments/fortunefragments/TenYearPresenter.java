/*
 * Binds the ten-year page: it finds the list view, lays it out vertically and hands the ten-year
 * entries to a TenYearAdapter, which renders and strips each row. All work happens in the
 * constructor, and the data's ten-year bean and its list must be non-null.
 */
package aili.we.zal.engthchar.xa.fragments.fortunefragments;

import aili.we.zal.engthchar.xa.R;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class TenYearPresenter {
    private View rootView;
    private RecyclerView yearList;
    private TenYearAdapter yearAdapter;

    public TenYearPresenter(View rootView, FortuneEntity.DataBean data, Context context) {
        this.rootView = rootView;
        bindViews();
        List<FortuneEntity.DataBean.TenYearBean.ContensBean> contens = data.getTen_year().getContens();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        yearList.setLayoutManager(layoutManager);
        yearAdapter = new TenYearAdapter(contens);
        yearList.setAdapter(yearAdapter);
    }

    private void bindViews() {
        yearList = rootView.findViewById(R.id.rv);
    }
}
