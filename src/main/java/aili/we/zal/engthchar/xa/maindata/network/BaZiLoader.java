/*
 * Fetches a result for the current date and a given sex from the fortune service and reports it to
 * a callback. The constructor fixes year, month and day from CalendarUtils.getCurrentDate, so
 * every request uses the date taken at creation. requestBaZi builds a query URL, sets timeouts and
 * runs the call with a nested JsonCallback. That callback parses the body with Gson and calls
 * showBaZiResult only when result.state is 200, and onLoadFailed otherwise. A requesting flag, set
 * before the call and cleared when it ends or fails, drops overlapping requests.
 */
package aili.we.zal.engthchar.xa.maindata.network;

import aili.we.zal.engthchar.xa.fragments.homefragemnts.bazi.BaZiData;
import aili.we.zal.engthchar.xa.http.HttpRequest;
import aili.we.zal.engthchar.xa.http.Http;
import aili.we.zal.engthchar.xa.http.OkHttpRequest;
import aili.we.zal.engthchar.xa.http.RequestCall;
import aili.we.zal.engthchar.xa.http.JsonCallback;
import aili.we.zal.engthchar.app.util.AppLog;
import aili.we.zal.engthchar.app.util.CalendarUtils;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import okhttp3.Call;

public class BaZiLoader {
    private aili.we.zal.engthchar.xa.fragments.homefragemnts.bazi.BaZiCallback listener;
    private Gson gson;
    private boolean requesting = false;

    private String year;
    private String month;
    private String day;

    public BaZiLoader(aili.we.zal.engthchar.xa.fragments.homefragemnts.bazi.BaZiCallback listener) {
        this.listener = listener;
        gson = new Gson();
        // This expects a date string with at least three '-'-separated parts; fewer throws
        // ArrayIndexOutOfBoundsException in the constructor.
        String[] split = CalendarUtils.getCurrentDate().split("-");
        this.year = split[0];
        this.month = split[1];
        this.day = split[2];
    }

    public void requestBaZi(String sex) {
        // A call made while one is pending returns silently, with no listener callback at all.
        if (requesting) {
            return;
        }
        try {
            requesting = true;
            String requestUrl = ApiConfig.baseUrl + ApiConfig.fortunePath + ApiConfig.baziPath
                    + "?year=" + year
                    + "&month=" + month
                    + "&day=" + day
                    + "&sex=" + sex;
            Log.e("apptag", "requestUrl== " + requestUrl);
            HttpRequest request = Http.newRequest();
            request.url(requestUrl);
            // The cast relies on Http.newRequest returning an OkHttpRequest. A ClassCastException
            // lands in the catch below, which clears the flag and reports failure.
            OkHttpRequest okRequest = (OkHttpRequest) request;
            okRequest.id(1);
            RequestCall call = okRequest.build();
            call.setConnectTimeout(ApiConfig.connectTimeout);
            call.setReadTimeout(ApiConfig.timeout);
            // The write timeout is twice the read timeout.
            call.setWriteTimeout(ApiConfig.timeout * 2);
            call.execute(new BaZiCallback(listener, gson, this));
        } catch (Exception e) {
            // The flag is cleared here so a later requestBaZi is not blocked by a request that
            // never started.
            requesting = false;
            Log.e("apptag", "http:error== " + e.getMessage());
            if (listener != null) {
                listener.onLoadFailed();
            }
            e.printStackTrace();
        }
    }

    public static class BaZiCallback extends JsonCallback {
        private aili.we.zal.engthchar.xa.fragments.homefragemnts.bazi.BaZiCallback listener;
        private Gson gson;
        private BaZiLoader owner;

        public BaZiCallback(aili.we.zal.engthchar.xa.fragments.homefragemnts.bazi.BaZiCallback listener, Gson gson, BaZiLoader owner) {
            this.listener = listener;
            this.gson = gson;
            this.owner = owner;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            AppLog.log("back:Error:" + e.getMessage());
            if (listener != null) {
                listener.onLoadFailed();
            }
            // The nested class may clear the owner's private flag, letting requestBaZi run again.
            owner.requesting = false;
        }

        @Override
        public void onResponse(String response, String msg, int id) {
            try {
                // An empty or null body counts as a failure; the flag is still cleared at the end
                // of the method.
                if (TextUtils.isEmpty(response)) {
                    if (listener != null) {
                        listener.onLoadFailed();
                    }
                } else {
                    BaZiData bean = gson.fromJson(response, BaZiData.class);
                    if (bean == null) {
                        if (listener != null) {
                            listener.onLoadFailed();
                        }
                        owner.requesting = false;
                        return;
                    }
                    // -1 stands in when result is missing, so such a response falls into the
                    // failure branch.
                    int state = -1;
                    if (bean.getResult() != null) {
                        state = bean.getResult().getState();
                    }
                    if (200 == state) {
                        if (listener != null) {
                            listener.showBaZiResult(bean);
                        }
                    } else {
                        if (listener != null) {
                            listener.onLoadFailed();
                        }
                    }
                }
            } catch (Exception e) {
                if (listener != null) {
                    listener.onLoadFailed();
                }
                owner.requesting = false;
                e.printStackTrace();
            }
            // This is reached on every path except the early return, which clears the flag itself,
            // so the flag is reset after every response.
            owner.requesting = false;
            AppLog.log("back:Success:response== " + response);
        }
    }
}
