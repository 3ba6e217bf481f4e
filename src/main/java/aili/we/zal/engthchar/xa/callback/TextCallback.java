/*
 * Callback that delivers a primary and a secondary text through separate methods.
 */
package aili.we.zal.engthchar.xa.callback;

public interface TextCallback {
    void onPrimaryText(String text);
    void onSecondaryText(String text);
}
