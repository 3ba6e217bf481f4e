/*
 * Loads every commemoration from the cache database on a background thread and exposes the result
 * through one LiveData that is created on the first call. Each call runs a fresh query on a new
 * single-thread executor, and all callers share the same LiveData.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts.commemoration;

import aili.we.zal.engthchar.xa.maindata.localdata.CacheDatabase;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;
import java.util.concurrent.Executors;

public class CommemorationViewModel extends ViewModel {
    private MutableLiveData<List<CommemorationBean>> commemorations;

    public MutableLiveData<List<CommemorationBean>> loadCommemorations() {
        //查询数据库，设置commemorations值
        if (commemorations == null) {
            commemorations = new MutableLiveData<>();
        }
        Executors.newSingleThreadExecutor().execute(() -> {
            List<CommemorationBean> beans = CacheDatabase.getInstance().getCacheDao().getAllCommemorations();
            // postValue is used because this runs off the main thread, where LiveData's setValue
            // would throw; observers get the list on the main thread.
            commemorations.postValue(beans);
        });
        return commemorations;
    }
}
