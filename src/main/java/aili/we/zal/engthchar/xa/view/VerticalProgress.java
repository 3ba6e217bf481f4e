/*
 * Draws a rounded vertical bar whose fill rises from the bottom in proportion to a value out of
 * 100. The animator's update listener and onDraw share the progress field: each animation frame
 * stores a value and invalidates, and the next onDraw reads it.
 */
package aili.we.zal.engthchar.xa.view;

import aili.we.zal.engthchar.xa.R;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * A rounded vertical bar filled from the bottom for a progress out of 100, in the colour set with
 * setProgressBgColorId, over a light track.
 */
public class VerticalProgress extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Fill level on a 0 to 100 scale. It is written by the animator's listener and read by onDraw,
     * and stays 0 until the first animation.
     */
    private float progress;

    public VerticalProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.fortune_track));
        barPaint.setColor(ContextCompat.getColor(context, R.color.main_color));
    }

    public void setProgressBgColorId(int colorId) {
        barPaint.setColor(ContextCompat.getColor(getContext(), colorId));
        // Redraws at once, so a colour change shows even when no animation is running.
        invalidate();
    }

    /** Animates the bar up to progress (0 to 100) in time milliseconds. */
    public void setProgressNum(int progress, int time) {
        // Each call starts again from 0 rather than from the current level.
        ValueAnimator animator = ValueAnimator.ofFloat(0, progress);
        animator.setDuration(time);
        animator.addUpdateListener(animation -> {
            this.progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the width as corner radius makes both ends fully rounded on a bar taller than it is
        // wide.
        float radius = getWidth() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // The fill keeps the full rect and only moves its top down. At progress 75 on a 200 px
        // tall view, top = 200 × (1 − 0.75) = 50, so the bottom 150 px are filled. At 0, top
        // equals the height and the fill is empty.
        rect.top = getHeight() * (1 - progress / 100);
        canvas.drawRoundRect(rect, radius, radius, barPaint);
    }
}
