/*
 * Callback that receives a DreamEntity once it has been loaded.
 */
package aili.we.zal.engthchar.xa.callback;

import aili.we.zal.engthchar.xa.fragments.homefragemnts.dream.DreamEntity;

public interface DreamCallback {
    void onDreamLoaded(DreamEntity dreamEntity);
}
