/*
 * Draws a full track ring and, over it, a rounded arc whose sweep follows progress out of 100;
 * setProgressNum drives a ValueAnimator that stores each frame's value, writes it rounded into the
 * optional TextView and redraws.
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
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * A ring with an arc from the top, clockwise, for a progress out of 100. setProgressNum grows the
 * arc from 0, and the number in the TextView given to setTextView with it.
 */
public class CircleBarView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    private TextView textView;

    public CircleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 10dp in pixels, e.g. 30 px at density 3.
        float width = 10 * getResources().getDisplayMetrics().density;
        for (Paint paint : new Paint[]{trackPaint, barPaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(width);
        }
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.fortune_track));
        barPaint.setColor(ContextCompat.getColor(context, R.color.main_color));
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    /** Animates the arc up to progress (0 to 100) in time milliseconds. */
    public void setProgressNum(int progress, int time) {
        // Each call starts the arc again from 0 rather than from the current progress.
        ValueAnimator animator = ValueAnimator.ofFloat(0, progress);
        animator.setDuration(time);
        animator.addUpdateListener(animation -> {
            // Math.round shows whole numbers, e.g. 42.6 displays as 43.
            this.progress = (float) animation.getAnimatedValue();
            if (textView != null) {
                textView.setText(String.valueOf(Math.round(this.progress)));
            }
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on its path, so insetting by half its width keeps the ring inside
        // the view; a 30 px stroke starts the oval 15 px in.
        float inset = trackPaint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // -90 degrees is the top; progress 25 sweeps 90 degrees, a quarter turn clockwise.
        canvas.drawArc(oval, -90, 360 * progress / 100, false, barPaint);
    }
}
