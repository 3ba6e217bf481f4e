/*
 * Callback that receives a DreamLocalEntity once it has been loaded.
 */
package aili.we.zal.engthchar.xa.callback;

import aili.we.zal.engthchar.xa.fragments.homefragemnts.dream.DreamLocalEntity;

public interface DreamLocalCallback {
    void onDreamLocalLoaded(DreamLocalEntity dreamLocalEntity);
}
