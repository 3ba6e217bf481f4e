package aili.we.zal.engthchar.xa.http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * A built request with its timeouts in milliseconds. execute runs it on OkHttp's threads and
 * delivers the outcome on the main thread, since callers touch views in the callback.
 */
public class RequestCall {

    private final okhttp3.Request request;
    private final int id;
    private long connectTimeout, readTimeout, writeTimeout;

    RequestCall(okhttp3.Request request, int id) {
        this.request = request;
        this.id = id;
    }

    public void setConnectTimeout(long millis) {
        connectTimeout = millis;
    }

    public void setReadTimeout(long millis) {
        readTimeout = millis;
    }

    public void setWriteTimeout(long millis) {
        writeTimeout = millis;
    }

    /**
     * A failed connection or a status outside 2xx goes to onError; any 2xx body, even an empty
     * one, goes to onResponse with the status message.
     */
    public void execute(final JsonCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        Http.client.newBuilder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                .build()
                .newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(final Call call, final IOException e) {
                        main.post(() -> callback.onError(call, e, id));
                    }

                    @Override
                    public void onResponse(final Call call, Response response) {
                        try {
                            final String body = response.body().string();
                            final String msg = response.message();
                            if (response.isSuccessful()) {
                                main.post(() -> callback.onResponse(body, msg, id));
                            } else {
                                onFailure(call, new IOException("HTTP " + response.code() + " " + msg));
                            }
                        } catch (IOException e) {
                            onFailure(call, e);
                        } finally {
                            response.close();
                        }
                    }
                });
    }
}
