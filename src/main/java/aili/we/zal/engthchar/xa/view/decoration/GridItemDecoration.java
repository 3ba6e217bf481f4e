/*
 * Sets cell offsets so that the outer edges and every gap between columns equal 8 dp, while each
 * column gives up the same total width.
 */
package aili.we.zal.engthchar.xa.view.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps around the cells of a grid with spanCount columns.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final int spanCount;

    public GridItemDecoration(Context context, int spanCount) {
        // 8 dp converted to pixels and truncated to an int.
        this.spacing = (int) (8 * context.getResources().getDisplayMetrics().density);
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int column = parent.getChildAdapterPosition(view) % spanCount;
        // Left shrinks and right grows by spacing/spanCount per column, so one cell's right plus
        // its neighbour's left always equals spacing. With spacing 24 and 3 columns, the (left,
        // right) pairs are (24, 8), (16, 16) and (8, 24), giving 24 between each pair of cells and
        // at both edges.
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        outRect.bottom = spacing;
    }
}
