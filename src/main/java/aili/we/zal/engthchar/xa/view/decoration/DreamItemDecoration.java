package aili.we.zal.engthchar.xa.view.decoration;

import android.content.Context;

/**
 * Gaps between the entries of a dream category's grid, as SpacingDecoration lays them.
 */
public class DreamItemDecoration extends SpacingDecoration {

    public DreamItemDecoration(Context context, int count) {
        super(context, count);
    }
}
