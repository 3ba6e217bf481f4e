package aili.we.zal.engthchar.xa.http;

import okhttp3.Call;

/**
 * Outcome of a RequestCall, called on the main thread with the request's id. onResponse gets the
 * raw body text (a JSON document, or empty) and the HTTP status message.
 */
public abstract class JsonCallback {

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, String msg, int id);
}
