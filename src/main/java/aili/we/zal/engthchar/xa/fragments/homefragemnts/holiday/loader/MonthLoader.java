/*
 * Fills a page with solar festival rows. A worker thread scans the coming year and then posts the
 * adapter setup to the handler, so the views change only on the handler's thread.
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

public class MonthLoader extends MonthLoaderBase {

    private RecyclerView recyclerView;
    private MonthAdapter adapter;

    public MonthLoader(View parent, Context context, Handler handler) {
        recyclerView = parent.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        ExecutorService pool = Executors.newFixedThreadPool(5);
        pool.execute(new Runnable() {
            @Override
            public void run() {
                // The scan fills solarMonths before the post, so the adapter sees the full list.
                loadMonths(new Date(), 1);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter = new MonthAdapter(solarMonths);
                        recyclerView.setAdapter(adapter);
                    }
                });
            }
        });
        // Shutdown after submitting lets the scan finish and then frees the pool.
        pool.shutdown();
    }
}
