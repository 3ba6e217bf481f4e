/*
 * Callback that receives the HuangLiEntity almanac once it has been loaded.
 */
package aili.we.zal.engthchar.xa.callback;

import aili.we.zal.engthchar.xa.maindata.HuangLiEntity;

public interface HuangLiCallback {
    void onHuangLiLoaded(HuangLiEntity huangLiEntity);
}
