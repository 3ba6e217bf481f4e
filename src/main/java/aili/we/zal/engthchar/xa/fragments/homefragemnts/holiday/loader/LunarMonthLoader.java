/*
 * Fills a page with lunar festival rows for the coming year. A worker thread first runs the solar
 * scan. It then posts the lunar scan and the adapter setup to the handler, so the lunar list is
 * built and shown on the handler's thread.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts.holiday.loader;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.holiday.adapter.MonthAdapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LunarMonthLoader extends MonthLoaderBase {

    private RecyclerView recyclerView;
    private MonthAdapter adapter;

    public LunarMonthLoader(View parent, Context context, Handler handler) {
        recyclerView = parent.findViewById(R.id.rv);
        // The layout manager is set at once, so the list is ready before the adapter arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        ExecutorService pool = Executors.newFixedThreadPool(5);
        pool.execute(new Runnable() {
            @Override
            public void run() {
                loadMonths(new Date(), 1);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The lunar scan runs on the handler's thread. lastYear starts again
                        // from 0, so the first lunar row is marked top whatever the solar scan left.
                        lastYear = 0;
                        loadMonths(new Date(), 0);
                        adapter = new MonthAdapter(lunarMonths);
                        recyclerView.setAdapter(adapter);
                    }
                });
            }
        });
        // Shutdown lets the single submitted task finish before the pool's threads end.
        pool.shutdown();
    }
}
