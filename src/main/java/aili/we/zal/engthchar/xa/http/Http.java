package aili.we.zal.engthchar.xa.http;

import okhttp3.OkHttpClient;

/**
 * Entry point of the network layer. All requests share one OkHttpClient (its connection pool and
 * threads); each call derives its own timeouts from it.
 */
public class Http {

    static final OkHttpClient client = new OkHttpClient();

    public static HttpRequest newRequest() {
        return new OkHttpRequest();
    }
}
