/*
 * Sends HTTP requests for dream lists, dream details, name tests and jieqi data, and passes each
 * raw response string to a TextCallback: onPrimaryText for content and onSecondaryText for errors.
 * A single loading flag is set when a request starts and cleared by FortuneCallback or by a caught
 * exception, and while it is set any request method returns silently. Jieqi text is cached per
 * year through ObjectCache, so requestJieqi answers from the cache once cacheJieqi has stored that
 * year. The parse methods turn the returned JSON into entity objects.
 */
package aili.we.zal.engthchar.xa.maindata.network;

import aili.we.zal.engthchar.xa.callback.TextCallback;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.dream.DreamEntity;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.dream.DreamInfoEntity;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.holiday.JieqiBean;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.nametest.NameBean;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.nametest.NameInfoEntity;
import aili.we.zal.engthchar.xa.http.Http;
import aili.we.zal.engthchar.xa.http.HttpRequest;
import aili.we.zal.engthchar.xa.http.JsonCallback;
import aili.we.zal.engthchar.xa.http.OkHttpRequest;
import aili.we.zal.engthchar.xa.http.RequestCall;
import aili.we.zal.engthchar.xa.maindata.localdata.ObjectCache;
import aili.we.zal.engthchar.app.util.AppLog;
import aili.we.zal.engthchar.app.util.CalendarUtils;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import okhttp3.Call;

public class FortuneRequest {

    /**
     * Receives every result and is shared with each FortuneCallback this request creates.
     */
    private TextCallback listener;

    private Gson gson;

    /**
     * Set only when useToday is true; it serves as both the ObjectCache key and the year query
     * parameter for jieqi.
     */
    private String year;
    private String month;
    private String day;

    /**
     * True from the start of a request until FortuneCallback or a catch block clears it; while it
     * is true, every request method returns at once without calling the listener.
     */
    private boolean loading = false;

    /**
     * With useToday, the date from CalendarUtils.getDate() must split on "-" into at least three
     * parts, or an ArrayIndexOutOfBoundsException is thrown. Without it, year stays null for
     * requestJieqi and cacheJieqi.
     */
    public FortuneRequest(TextCallback callback, boolean useToday) {
        listener = callback;
        gson = new Gson();
        if (useToday) {
            String today = CalendarUtils.getDate();
            String[] todays = today.split("-");
            year = todays[0];
            month = todays[1];
            day = todays[2];
        }
    }

    /**
     * Gson throws JsonSyntaxException on malformed JSON, which is printed and turned into a null
     * result, and null or empty input also yields null. The other parse methods follow the same
     * pattern for their own types.
     */
    public DreamEntity parseDream(String result) {
        DreamEntity entity = null;
        try {
            entity = gson.fromJson(result, DreamEntity.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return entity;
    }

    public DreamInfoEntity parseDreamInfo(String result) {
        DreamInfoEntity entity = null;
        try {
            entity = gson.fromJson(result, DreamInfoEntity.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return entity;
    }

    public JieqiBean parseJieqi(String result) {
        JieqiBean entity = null;
        try {
            entity = gson.fromJson(result, JieqiBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return entity;
    }

    public NameInfoEntity parseNameInfo(String result) {
        NameInfoEntity entity = null;
        try {
            entity = gson.fromJson(result, NameInfoEntity.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return entity;
    }

    public void requestDreamShow(String title) {
        if (loading) {
            return;
        }
        try {
            loading = true;
            // title is inserted as a path segment exactly as given, so a title X yields baseUrl +
            // api/fortune/X/dreamshow.
            String requestUrl = ApiConfig.baseUrl + ApiConfig.fortunePath + "/" + title + "/dreamshow";
            Log.e("zhangsan", "requestUrl== " + requestUrl);
            HttpRequest request = Http.newRequest();
            request.url(requestUrl);
            // The cast assumes Http.newRequest() returns an OkHttpRequest; if it does not, the
            // ClassCastException lands in the catch below, which clears loading.
            OkHttpRequest okRequest = (OkHttpRequest) request;
            okRequest.id(1);
            RequestCall call = okRequest.build();
            call.setConnectTimeout(ApiConfig.connectTimeout);
            call.setReadTimeout(ApiConfig.timeout);
            // The write timeout is twice the read timeout: with timeout 5372 it becomes 10744.
            call.setWriteTimeout(ApiConfig.timeout * 2);
            // The callback receives this request so it can clear loading once the call ends.
            call.execute(new FortuneCallback(listener, FortuneRequest.this));
        } catch (Exception e) {
            // Any failure before the call is handed off clears loading, so later requests are not
            // blocked, and reports the message as secondary text.
            loading = false;
            if (listener != null) {
                listener.onSecondaryText(e.getMessage());
            }
            e.printStackTrace();
        }
    }

    public void requestJieqi() {
        if (loading) {
            return;
        }
        try {
            loading = true;
            // A non-null cached value for the year skips the network entirely.
            Object object = ObjectCache.getJieqiObject(year);
            if (object == null) {
                // If year was never set, string concatenation puts the text null into the query.
                String requestUrl = ApiConfig.jieqiUrl + "?appkey=YOUR_JISUAPI_APPKEY&year=" + year;
                // the app key is left out of the log
                Log.e("zhangsan", "requestUrl== " + ApiConfig.jieqiUrl + "?year=" + year);
                HttpRequest request = Http.newRequest();
                request.url(requestUrl);
                OkHttpRequest okRequest = (OkHttpRequest) request;
                okRequest.id(1);
                RequestCall call = okRequest.build();
                call.setConnectTimeout(ApiConfig.connectTimeout);
                call.setReadTimeout(ApiConfig.timeout);
                call.setWriteTimeout(ApiConfig.timeout * 2);
                call.execute(new FortuneCallback(listener, FortuneRequest.this));
            } else {
                Log.i("zhangsan", "数据库 缓存");
                // The cached object is cast to String, matching what cacheJieqi stores, and
                // loading is cleared right away because no callback will run.
                listener.onPrimaryText((String) object);
                loading = false;
            }
        } catch (Exception e) {
            loading = false;
            if (listener != null) {
                listener.onSecondaryText(e.getMessage());
            }
            e.printStackTrace();
        }
    }

    public void requestNameTest(NameBean bean) {
        if (loading) {
            return;
        }
        try {
            loading = true;
            // xs and mz take the bean's getXing() and getMing() values, appended to baseUrl +
            // api/fortune/testname.
            String requestUrl = ApiConfig.baseUrl + ApiConfig.fortunePath + ApiConfig.testNamePath + "?xs=" + bean.getXing() + "&mz=" + bean.getMing();
            Log.e("zhangsan", "requestUrl== " + requestUrl);
            HttpRequest request = Http.newRequest();
            request.url(requestUrl);
            OkHttpRequest okRequest = (OkHttpRequest) request;
            okRequest.id(1);
            RequestCall call = okRequest.build();
            call.setConnectTimeout(ApiConfig.connectTimeout);
            call.setReadTimeout(ApiConfig.timeout);
            call.setWriteTimeout(ApiConfig.timeout * 2);
            call.execute(new FortuneCallback(listener, FortuneRequest.this));
        } catch (Exception e) {
            loading = false;
            if (listener != null) {
                listener.onSecondaryText(e.getMessage());
            }
            e.printStackTrace();
        }
    }

    public void requestDreamList() {
        if (loading) {
            return;
        }
        try {
            loading = true;
            // Yields baseUrl followed by api/fortune/dreams, with no parameters.
            String requestUrl = ApiConfig.baseUrl + ApiConfig.fortunePath + ApiConfig.dreamsPath;
            Log.e("zhangsan", "requestUrl== " + requestUrl);
            HttpRequest request = Http.newRequest();
            request.url(requestUrl);
            OkHttpRequest okRequest = (OkHttpRequest) request;
            okRequest.id(1);
            RequestCall call = okRequest.build();
            call.setConnectTimeout(ApiConfig.connectTimeout);
            call.setReadTimeout(ApiConfig.timeout);
            call.setWriteTimeout(ApiConfig.timeout * 2);
            call.execute(new FortuneCallback(listener, FortuneRequest.this));
        } catch (Exception e) {
            loading = false;
            if (listener != null) {
                listener.onSecondaryText(e.getMessage());
            }
            e.printStackTrace();
        }
    }

    /**
     * Stores the jieqi text under the same year key that requestJieqi reads, so a later
     * requestJieqi for that year answers from the cache.
     */
    public void cacheJieqi(String result) {
        ObjectCache.putJieqiObject(year, result);
    }

    /**
     * 请求回调
     */
    public static class FortuneCallback extends JsonCallback {

        private TextCallback listener;

        /**
         * The request whose loading flag this callback clears when the call finishes.
         */
        private FortuneRequest owner;

        public FortuneCallback(TextCallback callback, FortuneRequest fortuneRequest) {
            listener = callback;
            owner = fortuneRequest;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Transport errors are reported as secondary text and release the loading flag.
            AppLog.log("back:Error:" + e.getMessage());
            if (listener != null) {
                listener.onSecondaryText(e.getMessage());
            }
            owner.loading = false;
        }

        @Override
        public void onResponse(String response, String msg, int id) {
            try {
                // A null or empty body is reported as the fixed text "response null" instead of
                // being passed on as content.
                if (TextUtils.isEmpty(response)) {
                    if (listener != null) {
                        listener.onSecondaryText("response null");
                    }
                } else {
                    listener.onPrimaryText(response);
                }
            } catch (Exception e) {
                if (listener != null) {
                    listener.onSecondaryText(e.getMessage());
                }
                owner.loading = false;
                e.printStackTrace();
            }
            // Runs after both branches, so loading is released whether or not the response
            // succeeded.
            owner.loading = false;
        }
    }
}
