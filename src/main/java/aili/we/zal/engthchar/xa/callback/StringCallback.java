/*
 * Callback that hands a single result string to a listener.
 */
package aili.we.zal.engthchar.xa.callback;

public interface StringCallback {
    void onResult(String text);
}
