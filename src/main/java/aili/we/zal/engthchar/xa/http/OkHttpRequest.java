package aili.we.zal.engthchar.xa.http;

import okhttp3.Request;

/**
 * HttpRequest on OkHttp. build throws IllegalArgumentException for a URL OkHttp can't parse.
 */
public class OkHttpRequest implements HttpRequest {

    private String url;
    private int id;

    @Override
    public HttpRequest url(String url) {
        this.url = url;
        return this;
    }

    @Override
    public HttpRequest id(int id) {
        this.id = id;
        return this;
    }

    public RequestCall build() {
        return new RequestCall(new Request.Builder().url(url).get().build(), id);
    }
}
