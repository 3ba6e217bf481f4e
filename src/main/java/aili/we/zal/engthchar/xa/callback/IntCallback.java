/*
 * Callback that reports a selected index position to a listener.
 */
package aili.we.zal.engthchar.xa.callback;

public interface IntCallback {
    void onIndexSelected(int position);
}
