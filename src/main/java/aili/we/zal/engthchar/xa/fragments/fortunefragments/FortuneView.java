/*
 * Callbacks through which loaded fortune data reaches the screen.
 */
package aili.we.zal.engthchar.xa.fragments.fortunefragments;

public interface FortuneView {
    void showFortune(FortuneEntity fortuneEntity);
    void hideLoading();
}
