/*
 * Fills one page's list by running a network request on a background thread. On the handler's
 * thread it then caches and parses the response and shows its items in a three-column grid. The
 * request object is created inside the worker and read again in the callback, so the callback
 * depends on that field being set before the response arrives.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts.holiday.loader;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.callback.TextCallback;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.holiday.JieqiBean;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.holiday.adapter.JieqiAdapter;
import aili.we.zal.engthchar.xa.maindata.network.FortuneRequest;
import aili.we.zal.engthchar.xa.view.decoration.GridItemDecoration;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class JieqiLoader {

    private RecyclerView recyclerView;
    private FortuneRequest request;
    private JieqiBean jieqiBean;
    private JieqiAdapter adapter;

    public JieqiLoader(View parent, Context context, Handler handler) {
        recyclerView = parent.findViewById(R.id.rv);

        // A five-thread pool runs this single task. Calling shutdown right after submitting still
        // lets the queued task finish, and then the threads are released.
        ExecutorService pool = Executors.newFixedThreadPool(5);
        pool.execute(new Runnable() {
            @Override
            public void run() {
                request = new FortuneRequest(new TextCallback() {
                    @Override
                    public void onPrimaryText(String text) {
                        // Posting to the handler keeps the cache, parse and view updates on the
                        // handler's thread, which is the main looper as the activity passes it.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                request.cacheJieqi(text);
                                jieqiBean = request.parseJieqi(text);
                                List<JieqiBean.ResultBean.ListBean> items = jieqiBean.getResult().getList();
                                // The layout manager and the decoration both use three columns and
                                // must change together.
                                recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                                recyclerView.addItemDecoration(new GridItemDecoration(context, 3));
                                adapter = new JieqiAdapter(items);
                                recyclerView.setAdapter(adapter);
                            }
                        });
                    }

                    @Override
                    public void onSecondaryText(String text) {

                    }
                }, true);
                request.requestJieqi();
            }
        });
        pool.shutdown();

    }
}
