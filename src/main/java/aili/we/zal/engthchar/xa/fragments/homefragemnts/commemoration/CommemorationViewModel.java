package aili.we.zal.engthchar.xa.fragments.homefragemnts.commemoration;

import aili.we.zal.engthchar.xa.maindata.localdata.CacheDatabase;

import androidx.lifecycle.k;
import androidx.lifecycle.n;

import java.util.List;
import java.util.concurrent.Executors;

public class CommemorationViewModel extends n {
    private k<List<CommemorationBean>> commemorations;

    /**
     * The same holder is returned on every call after the first. Each call reloads all rows from
     * the cache DAO on a background thread.
     */
    public k<List<CommemorationBean>> loadCommemorations() {
        //查询数据库，设置commemorations值
        if (commemorations == null) {
            commemorations = new k<>();
        }
        Executors.newSingleThreadExecutor().execute(() -> {
            List<CommemorationBean> beans = CacheDatabase.getInstance().getCacheDao().getAllCommemorations();
            commemorations.j(beans);
        });
        return commemorations;
    }
}
