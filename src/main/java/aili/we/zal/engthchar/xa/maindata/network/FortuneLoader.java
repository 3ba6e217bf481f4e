/*
 * Loads the current day's fortune entry, serving it from ObjectCache when one is stored under the
 * day's key and otherwise fetching it from the fortune service. The constructor fixes the date
 * from CalendarUtils.getCurrentDate and builds dateKey from its three parts. load checks the
 * requesting flag and then the cache. A cache hit is parsed with Gson and shown at once; a miss
 * issues the request. The nested callback shows the entity and stores the raw response under
 * dateKey when result.state is 200. Failure paths call hideLoading when a listener is set.
 */
package aili.we.zal.engthchar.xa.maindata.network;

import aili.we.zal.engthchar.xa.cache.DataCache;
import aili.we.zal.engthchar.xa.fragments.fortunefragments.FortuneEntity;
import aili.we.zal.engthchar.xa.fragments.fortunefragments.FortuneView;
import aili.we.zal.engthchar.xa.http.HttpRequest;
import aili.we.zal.engthchar.xa.http.Http;
import aili.we.zal.engthchar.xa.http.OkHttpRequest;
import aili.we.zal.engthchar.xa.http.RequestCall;
import aili.we.zal.engthchar.xa.http.JsonCallback;
import aili.we.zal.engthchar.xa.maindata.localdata.ObjectCache;
import aili.we.zal.engthchar.app.util.CalendarUtils;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import okhttp3.Call;

public class FortuneLoader {
    private FortuneView listener;
    private Gson gson;
    private boolean requesting = false;
    private String year;
    private String month;
    private String day;
    private String dateKey;
    private DataCache cache;

    public FortuneLoader(FortuneView listener) {
        this.listener = listener;
        gson = new Gson();
        cache = new DataCache();
        String[] split = CalendarUtils.getCurrentDate().split("-");
        this.year = split[0];
        this.month = split[1];
        this.day = split[2];
        // The three parts are joined with no separator, so the key's form follows that of the date
        // string.
        dateKey = year + month + day;
    }

    public void load() {
        if (requesting) {
            return;
        }
        try {
            requesting = true;
            // The flag is set before the cache lookup, so every path below, including the catch,
            // must clear it.
            Object fortuneObject = ObjectCache.getFortuneObject(dateKey);
            if (fortuneObject == null) {
                String requestUrl = ApiConfig.baseUrl + ApiConfig.fortunePath + ApiConfig.fortuneShowPath
                        + "?year=" + year
                        + "&month=" + month
                        + "&day=" + day;
                Log.e("apptag", "requestUrl== " + requestUrl);
                HttpRequest request = Http.newRequest();
                request.url(requestUrl);
                OkHttpRequest okRequest = (OkHttpRequest) request;
                okRequest.id(1);
                RequestCall call = okRequest.build();
                call.setConnectTimeout(ApiConfig.connectTimeout);
                call.setReadTimeout(ApiConfig.timeout);
                call.setWriteTimeout(ApiConfig.timeout * 2);
                call.execute(new FortuneCallback(listener, gson, cache, this));
            } else {
                Log.i("apptag", "数据库 缓存");
                // The cached value is the raw response text that saveData stored, parsed the same
                // way as a fresh response.
                String json = (String) fortuneObject;
                FortuneEntity bean = gson.fromJson(json, FortuneEntity.class);
                // Text is cached only after a state-200 response, so it is shown without checking
                // the state again.
                listener.showFortune(bean);
                // No callback runs on this path, so the flag is cleared here directly.
                requesting = false;
            }
        } catch (Exception e) {
            requesting = false;
            Log.e("apptag", "http:error== " + e.getMessage());
            if (listener != null) {
                listener.hideLoading();
            }
            e.printStackTrace();
        }
    }

    public static class FortuneCallback extends JsonCallback {
        private FortuneView listener;
        private Gson gson;
        private FortuneLoader owner;

        public FortuneCallback(FortuneView listener, Gson gson, DataCache cache, FortuneLoader owner) {
            this.listener = listener;
            this.gson = gson;
            this.owner = owner;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            Log.e("apptag", "back:Error:" + e.getMessage());
            if (listener != null) {
                listener.hideLoading();
            }
            // Clearing the flag lets a later load retry after a network error.
            owner.requesting = false;
        }

        @Override
        public void onResponse(String response, String msg, int id) {
            try {
                if (TextUtils.isEmpty(response)) {
                    if (listener != null) {
                        listener.hideLoading();
                    }
                } else {
                    FortuneEntity bean = gson.fromJson(response, FortuneEntity.class);
                    if (bean == null) {
                        if (listener != null) {
                            listener.hideLoading();
                        }
                        owner.requesting = false;
                        return;
                    }
                    // -1 stands in when result is missing, so such a response is treated as a
                    // failure.
                    int state = -1;
                    if (bean.getResult() != null) {
                        state = bean.getResult().getState();
                    }
                    if (200 == state) {
                        if (listener != null) {
                            listener.showFortune(bean);
                        }
                        // Only a state-200 response is stored, and only after it is shown, so
                        // failed responses never reach the cache.
                        saveData(response);
                    } else {
                        if (listener != null) {
                            listener.hideLoading();
                        }
                    }
                }
            } catch (Exception e) {
                if (listener != null) {
                    listener.hideLoading();
                }
                owner.requesting = false;
                e.printStackTrace();
            }
            // Every path except the early return, which clears the flag itself, reaches this line,
            // so the flag is reset after every response.
            owner.requesting = false;
            Log.e("apptag", "back:Success:response== " + response);
        }

        private void saveData(String value) {
            Log.e("apptag", "back:Success:saveData");
            try {
                // A failing write is caught here, so it does not reach onResponse's catch and call
                // hideLoading after the fortune was already shown.
                ObjectCache.putFortuneObject(owner.dateKey, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
