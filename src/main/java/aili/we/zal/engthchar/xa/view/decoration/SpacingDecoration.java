/*
 * Gives each grid cell half of 4 dp on both sides and 4 dp below, except the cells in the row that
 * holds the last of count items. The span count is read from the RecyclerView's layout manager on
 * every call, so that layout manager must be a GridLayoutManager or the cast fails.
 */
package aili.we.zal.engthchar.xa.view.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between the cells of a grid of count cells; the last row gets no gap below.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final int count;

    public SpacingDecoration(Context context, int count) {
        this.spacing = (int) (4 * context.getResources().getDisplayMetrics().density);
        this.count = count;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        outRect.left = spacing / 2;
        outRect.right = spacing / 2;
        // Compares row indices rather than positions. With spanCount 4 and count 10, the last row
        // is (10 − 1) / 4 = 2, so positions 8 and 9 get 0 below, while position 7, in row 1, gets
        // spacing.
        outRect.bottom = position / spanCount < (count - 1) / spanCount ? spacing : 0;
    }
}
