/*
 * Scales and fades banner pages from their offset position, where 0 is the centred page. Within
 * one page of the centre, the X scale and alpha go linearly from 0.95 at the edge to 1.0 at the
 * centre, and the pivot moves toward the side the page is leaving. Pages further away are held at
 * scale 0.95. The left branch also shrinks the height to seven eighths of the width scale.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Scales and fades banner pages by their offset position: 0 is centred, -1 is one page left, 1 is one
 * page right.
 */
public class ScaleTransformer implements ViewPager.PageTransformer {
    private float baseScale = 0.95f;
    private final float minScale = 0.95f;
    private final float edgeScale = 0.95f;
    private float minAlpha = 0.95f;

    @Override
    public void transformPage(@androidx.annotation.NonNull View view, float position) {
        //中心位置为0.0
        float f;
        int width = view.getWidth();
        float left = 1.0f + position;
        float right = 1.0f - position;
        // The pivot is reset to the centre on each call; the branches below then change only the X
        // pivot.
        view.setPivotY(view.getHeight() / 2.0f);
        view.setPivotX(width / 2.0f);
        // More than a page to the left: the page is fixed at 0.95 and pivots on its right edge;
        // alpha is not set here, so the page keeps its last alpha.
        if (position < -1.0f) {
            view.setScaleX(minScale);
            view.setScaleY(minScale);
            view.setPivotX(width);
        } else if (position <= 1.0f) {
            if (position < 0f) {//向左滑
                // Grows from 0.95 at position = -1 to 1.0 at position = 0. At -0.5, f = 0.975.
                f = minScale + (1 - minScale) * left;
                view.setScaleX(f);

                // The Y scale is seven eighths of f, so 0.875 at the centre and 0.83125 at -1.
                view.setScaleY(f - f / 8);
                // The pivot moves from mid-width at 0 to the right edge at -1; at -0.5 it is at
                // 0.75 of the width.
                view.setPivotX(width * (-position * 0.5f + 0.5f));
                view.setAlpha(minAlpha + (1 - minAlpha) * left);
            } else {//向右滑
                // Shrinks from 1.0 at 0 to 0.95 at 1; at 0.5, f = 0.975.
                f = minScale + (1 - minScale) * right;
                view.setScaleX(f);
                view.setScaleY(f);
                // The pivot moves from mid-width at 0 to the left edge at 1.
                view.setPivotX(width * 0.5f * right);
                view.setAlpha(minAlpha+(1 - minAlpha) * right);
            }
        } else {
            view.setPivotX(0);
            view.setScaleX(minScale);
            view.setScaleY(minScale);
            // Here right is negative, so f falls 0.05 per page beyond 1, and the alpha is 1.2
            // times f; at position 2, f = 0.9 and the alpha is 1.08.
            f  = minAlpha + (1 - minAlpha) * right;
            view.setAlpha(f+f/5);
        }
    }
}
