/*
 * Drives the ten-month page, a horizontal strip of month names above a detail area for one month.
 * The constructor lays out the strip, indexes the data's ten-month entries by month number, stores
 * that map back on the bean and shows the current month. Tapping a month calls showMonth with its
 * zero-based position, which highlights that month and looks up the entry for position plus one.
 */
package aili.we.zal.engthchar.xa.fragments.fortunefragments;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.app.util.DateUtils;
import aili.we.zal.engthchar.app.util.ItemClickListener;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TenMonthPresenter {
    private View rootView;
    private TextView monthNumText;
    private TextView timeText;
    private TextView contentText;
    private RecyclerView monthList;

    private MonthAdapter monthAdapter;

    /**
     * Loaded from the month_list array; the name at position i is shown with the entry keyed i +
     * 1.
     */
    private final String[] monthNames;
    private final Map<String, FortuneEntity.DataBean.TenMonthBean.ContensBeanX> contentsByMonth;

    public TenMonthPresenter(View rootView, FortuneEntity.DataBean data, Context context) {
        this.rootView = rootView;
        bindViews();
        monthNames = context.getResources().getStringArray(R.array.month_list);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        monthList.setLayoutManager(layoutManager);
        monthAdapter = new MonthAdapter(monthNames);
        monthList.setAdapter(monthAdapter);
        monthAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                showMonth(position);
            }
        });

        // The ten-month bean and its list must be non-null here; a null throws
        // NullPointerException out of the constructor.
        List<FortuneEntity.DataBean.TenMonthBean.ContensBeanX> contens = data.getTen_month().getContens();
        contentsByMonth = new HashMap<>();
        try {
            // key each entry by the month number cut out of its time text
            for (int i = 0; i < contens.size(); i++) {
                // Each time text must contain the month character at or after index 6; the key is
                // the text from index 6 up to it, so a time with "3月" starting at index 6 gives
                // key "3". Without that character, indexOf returns -1 and substring throws
                // StringIndexOutOfBoundsException, which this catch does not take. Later entries
                // with the same key replace earlier ones.
                String tempTime = contens.get(i).getTime();
                contentsByMonth.put(tempTime.substring(6, tempTime.indexOf("月")), contens.get(i));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        data.getTen_month().setMap(contentsByMonth);
        // showMonth adds one for the key, so subtracting one here makes the key equal getMonth's
        // value: getMonth 3 gives index 2 and key "3".
        showMonth(DateUtils.getMonth(new Date()) - 1);
    }

    /**
     * The strip highlight and month name are set first and the time and content cleared. If no
     * entry exists for monthIndex + 1, the null bean throws and is caught, leaving them empty. Map
     * keys must be unpadded, for example "3" and not "03".
     */
    private void showMonth(int monthIndex) {
        try {
            monthAdapter.setSelectedIndex(monthIndex);
            monthNumText.setText(monthNames[monthIndex]);
            timeText.setText("");
            contentText.setText("");
            FortuneEntity.DataBean.TenMonthBean.ContensBeanX monthBean = contentsByMonth.get(String.valueOf(monthIndex + 1));
            timeText.setText(monthBean.getTime());
            String content = monthBean.getContent();
            if (content.indexOf("<font color=green>") >= 0) {
                content = content.replace("<font color=green>", "");
            }
            if (content.indexOf("</font>") >= 0) {
                content = content.replace("</font>", "");
            }
            contentText.setText(Html.fromHtml(content));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindViews() {
        monthNumText = rootView.findViewById(R.id.tvMonthNum);
        timeText = rootView.findViewById(R.id.tvTime);
        contentText = rootView.findViewById(R.id.tvContent);
        monthList = rootView.findViewById(R.id.rv);
    }
}
