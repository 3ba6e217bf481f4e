/*
 * Callback through which a BaZi request reports either a parsed result or a failure.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts.bazi;

public interface BaZiCallback {

    void showBaZiResult(BaZiData result);
    void onLoadFailed();
}
