package aili.we.zal.engthchar.xa.fragments.calendarfragments;

import aili.we.zal.engthchar.xa.R;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

/**
 * Single-row counterpart of BaMonthView; every cell is drawn from y = 0, so offsets use q alone.
 */
public class BaWeekView extends WeekView {
    /**
     * 圆形画笔
     */
    private Paint circlePaint = new Paint();

    /**
     * text
     */
    private Paint termPaint = new Paint();

    private int circleRadius;


    public BaWeekView(Context context) {
        super(context);

        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(0xffeaeaea);

        termPaint.setColor(0xff489dff);
        termPaint.setAntiAlias(true);
        termPaint.setTextAlign(Paint.Align.CENTER);

    }


    @Override
    protected void n() {
        termPaint.setTextSize(e.getTextSize());
        // Integer division first: min 110 gives 50, min 100 gives 45.
        circleRadius = Math.min(r, q) / 11 * 5;

    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {

    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {

        // One row, so the circle's vertical center is simply q/2.
        canvas.drawCircle(x + r / 2, q / 2, circleRadius, j);

        return false;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + r / 2;
        int cy = q / 2;

        // Negative so the day number sits q/6 above s; with q = 120 the number lands at s-20 and
        // the lunar line at s+12.
        int top = -q / 6;

        // A selected today gets only the selection circle, not the grey one as well.
        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, cy, circleRadius, circlePaint);
        }

        if (calendar.isWeekend()) {
            if (!calendar.isCurrentMonth()) {
                d.setColor(ContextCompat.getColor(getContext(), R.color.calendar_month_red));
                g.setColor(ContextCompat.getColor(getContext(), R.color.calendar_month_yin));
            } else {
                c.setColor(ContextCompat.getColor(getContext(), R.color.calendar_red));
                e.setColor(ContextCompat.getColor(getContext(), R.color.calendar_yin));
            }
        } else {

            if (!calendar.isCurrentMonth()) {
                d.setColor(ContextCompat.getColor(getContext(), R.color.calendar_month_yang));
                g.setColor(ContextCompat.getColor(getContext(), R.color.calendar_month_yin));
            } else {
                c.setColor(ContextCompat.getColor(getContext(), R.color.calendar_yang));
                e.setColor(ContextCompat.getColor(getContext(), R.color.calendar_yin));
            }

        }

        // Priority is selected, then scheme, then plain; a selected day never uses the scheme
        // paints.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top + s, l);
            canvas.drawText(calendar.getLunar(), cx, s + q / 10, f);

        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top + s, calendar.isCurrentMonth() ? k : d);
            canvas.drawText(calendar.getLunar(), cx, s + q / 10, TextUtils.isEmpty(calendar.getSolarTerm()) ? h : termPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top + s, calendar.isCurrentDay() ? m : calendar.isCurrentMonth() ? c : d);
            // Unlike the month view, a solar term wins here even on days outside the current
            // month.
            canvas.drawText(calendar.getLunar(), cx, s + q / 10, calendar.isCurrentDay() ? n :
                    !TextUtils.isEmpty(calendar.getSolarTerm()) ? termPaint : calendar.isCurrentMonth() ? e : g);
        }


    }
}
