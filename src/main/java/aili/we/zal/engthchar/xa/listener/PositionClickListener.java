/*
 * Adapts a View click into a callback that also receives a fixed position, so a single callback
 * can serve many items, each with its own listener and index.
 */
package aili.we.zal.engthchar.xa.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    final int position;
    final PositionClickCallback callback;

    public PositionClickListener(PositionClickCallback positionClickCallback, int position) {
        this.callback = positionClickCallback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onPositionClick(position, v);
    }

    public interface PositionClickCallback {
        void onPositionClick(int position, View v);
    }
}
