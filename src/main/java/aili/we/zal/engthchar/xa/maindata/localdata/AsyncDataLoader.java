/*
 * Runs the app's local database lookups on a fixed pool of five worker threads and hands each
 * result to a callback. Each task first calls AssetDbLoader.unzipDatabase with a type number. It
 * then queries through the shared LocalDatabaseManager instance. The number matches the one
 * LocalDatabaseManager uses to pick a database: 1 for dreams, 2 for the file holding the huangli
 * and draw-lots tables, and 3 for sxpp. Callbacks run on the worker thread, not on the caller's
 * thread, so a receiver that touches Android views must post that work to the main thread itself.
 * Up to five tasks can run at once against the same manager instance.
 */
package aili.we.zal.engthchar.xa.maindata.localdata;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.callback.DreamCallback;
import aili.we.zal.engthchar.xa.callback.DreamLocalCallback;
import aili.we.zal.engthchar.xa.callback.HuangLiCallback;
import aili.we.zal.engthchar.xa.callback.StringCallback;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.dream.DreamEntity;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.dream.DreamLocalEntity;
import aili.we.zal.engthchar.app.util.AssetDbLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 异步数据加载类  AsyncDataLoader
 * 所有的子线程异步耗时操作添加  访问框架
 */

public class AsyncDataLoader {


    /**
     * Tasks submitted while all five threads are busy wait in the pool's queue until a thread
     * frees up.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(5);

    /**
     * TODO<dream异步获取>
     *
     * @param keyword  :
     * @param callback : void
     */
    public void searchDreamAsync(final String keyword, final DreamLocalCallback callback) {
        // The callback fires only when at least one question contains the keyword, and it receives
        // just the first row of the list. An empty keyword or no match means the callback is never
        // called, so callers cannot count on hearing back.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                //搜索
                AssetDbLoader.unzipDatabase(1);
                // With a null callback the unzip step still runs, but no query is made.
                if (callback != null) {

                    List<DreamLocalEntity> dreamLocalEntityList = LocalDatabaseManager.getInstance().searchDreams(keyword);
                    if (dreamLocalEntityList != null && dreamLocalEntityList.size() > 0) {
                        callback.onDreamLocalLoaded(dreamLocalEntityList.get(0));
                    }
                }
            }
        });
    }

    /**
     * TODO<黄历异步获取>
     *
     * @param callback : void
     */
    public void getHuangLiAsync(final HuangLiCallback callback, final int month, final int day) {

        // Unlike the dream search, this always calls back when the callback is non-null, passing
        // null when no row matched or the query threw.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                AssetDbLoader.unzipDatabase(2);
                if (callback != null) {
                    // The result may be null; month and day are passed as one-based values and
                    // shifted in getHuangLi.
                    callback.onHuangLiLoaded(LocalDatabaseManager.getInstance().getHuangLi(month, day));
                }
            }
        });
    }

    /**
     * TODO<属相配对获取>
     *
     * @param callback
     * @param left
     * @param right
     * @return : void
     */
    public void getSxppAsync(final StringCallback callback, final String left, final String right) {

        // Calls back with the pairing text, or with an empty string when no row matches or the
        // lookup throws.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                AssetDbLoader.unzipDatabase(3);
                if (callback != null) {
                    callback.onResult(LocalDatabaseManager.getInstance().getSxppContent(left, right));
                }
            }
        });
    }

    /**
     * Fills dreamEntity in place on the worker thread and calls back with the same object; the
     * callback is not null-checked. getData() must already hold at least eleven DataBean slots.
     * Each slot index is paired with a fixed type_id string, e.g. slot 0 receives every dream with
     * type_id "10". Because addAll appends, running this twice on one entity duplicates every
     * list.
     */
    public void loadDreamCategories(final DreamCallback callback, final DreamEntity dreamEntity) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                //加载数据
                AssetDbLoader.unzipDatabase(1);

                //0人物
                dreamEntity.getData().get(0).getDreams().addAll(LocalDatabaseManager.getInstance().getDreamsByType("10"));
                dreamEntity.getData().get(0).icon = R.mipmap.ic_dream_renwu;
                //1动物
                dreamEntity.getData().get(1).getDreams().addAll(LocalDatabaseManager.getInstance().getDreamsByType("5"));
                dreamEntity.getData().get(1).icon = R.mipmap.ic_dream_dongwu;
                //2植物
                dreamEntity.getData().get(2).getDreams().addAll(LocalDatabaseManager.getInstance().getDreamsByType("4"));
                dreamEntity.getData().get(2).icon = R.mipmap.ic_dream_zhiwu;
                //3动作
                dreamEntity.getData().get(3).getDreams().addAll(LocalDatabaseManager.getInstance().getDreamsByType("9"));
                dreamEntity.getData().get(3).icon = R.mipmap.ic_dream_dongzuo;
                //4物品
                dreamEntity.getData().get(4).getDreams().addAll(LocalDatabaseManager.getInstance().getDreamsByType("7"));
                dreamEntity.getData().get(4).icon = R.mipmap.ic_dream_wupin;
                //5建筑
                dreamEntity.getData().get(5).getDreams().addAll(LocalDatabaseManager.getInstance().getDreamsByType("2"));
                dreamEntity.getData().get(5).icon = R.mipmap.ic_dream_jianzhu;
                //6自然
                dreamEntity.getData().get(6).getDreams().addAll(LocalDatabaseManager.getInstance().getDreamsByType("1"));
                dreamEntity.getData().get(6).icon = R.mipmap.ic_dream_ziran;
                //7鬼神
                dreamEntity.getData().get(7).getDreams().addAll(LocalDatabaseManager.getInstance().getDreamsByType("3"));
                dreamEntity.getData().get(7).icon = R.mipmap.ic_dream_guishen;
                //8生活
                dreamEntity.getData().get(8).getDreams().addAll(LocalDatabaseManager.getInstance().getDreamsByType("8"));
                dreamEntity.getData().get(8).icon = R.mipmap.ic_dream_shenghuo;
                //9身体
                dreamEntity.getData().get(9).getDreams().addAll(LocalDatabaseManager.getInstance().getDreamsByType("6"));
                dreamEntity.getData().get(9).icon = R.mipmap.ic_dream_shenti;
                //10 其他
                dreamEntity.getData().get(10).getDreams().addAll(LocalDatabaseManager.getInstance().getDreamsByType("0"));
                dreamEntity.getData().get(10).icon = R.mipmap.ic_dream_qita;

                //增加热门搜索
                Random random = new Random();
                // Builds a "热门搜索" group of six dreams. Each dream is picked by choosing a slot
                // with nextInt(10), which gives slots 0 to 9 so slot 10 is never sampled, and then
                // a random dream within that slot. The picks are independent, so the same dream
                // can appear more than once. nextInt needs a positive bound, so every slot that
                // gets picked must hold at least one dream.
                DreamEntity.DataBean remen = new DreamEntity.DataBean();
                remen.setName("热门搜索");
                List<DreamEntity.DataBean.DreamsBean> remen_dreams = new ArrayList<>();
                int first = random.nextInt(10);
                remen_dreams.add(dreamEntity.getData().get(first).getDreams().get(random.nextInt(dreamEntity.getData().get(first).getDreams().size())));
                int second = random.nextInt(10);
                remen_dreams.add(dreamEntity.getData().get(second).getDreams().get(random.nextInt(dreamEntity.getData().get(second).getDreams().size())));
                int third = random.nextInt(10);
                remen_dreams.add(dreamEntity.getData().get(third).getDreams().get(random.nextInt(dreamEntity.getData().get(third).getDreams().size())));
                int fourth = random.nextInt(10);
                remen_dreams.add(dreamEntity.getData().get(fourth).getDreams().get(random.nextInt(dreamEntity.getData().get(fourth).getDreams().size())));
                int fifth = random.nextInt(10);
                remen_dreams.add(dreamEntity.getData().get(fifth).getDreams().get(random.nextInt(dreamEntity.getData().get(fifth).getDreams().size())));
                int sixth = random.nextInt(10);
                remen_dreams.add(dreamEntity.getData().get(sixth).getDreams().get(random.nextInt(dreamEntity.getData().get(sixth).getDreams().size())));

                remen.icon = R.mipmap.ic_dream_remen;
                remen.setDreams(
                        remen_dreams
                );

                // Inserting at index 0 shifts the eleven categories to indices 1 to 11, so the hot
                // group comes first. This has to happen after sampling, because the sampling
                // indices assume the original order.
                dreamEntity.getData().add(0, remen);

                //数据加载完成
                callback.onDreamLoaded(dreamEntity);
            }
        });
    }
}
