package aili.we.zal.engthchar.xa.http;

/**
 * A GET request being set up: its URL and the id handed back to the callback.
 */
public interface HttpRequest {

    HttpRequest url(String url);

    HttpRequest id(int id);
}
