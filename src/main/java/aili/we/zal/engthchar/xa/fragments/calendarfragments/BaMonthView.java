package aili.we.zal.engthchar.xa.fragments.calendarfragments;

import aili.we.zal.engthchar.xa.R;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

/**
 * Month cell renderer: day number on top, lunar text or solar term below, a grey circle behind
 * today.
 */
public class BaMonthView extends MonthView {

    private Paint circlePaint = new Paint();
    private Paint termPaint = new Paint();

    private int circleRadius;


    public BaMonthView(Context context) {
        super(context);

        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(0xffeaeaea);

        termPaint.setColor(0xff489dff);
        termPaint.setAntiAlias(true);
        termPaint.setTextAlign(Paint.Align.CENTER);
        BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_calendar_s_bg);

    }


    @Override
    protected void o() {
        termPaint.setTextSize(e.getTextSize());
        // Integer division runs first: min 110 gives 10*5 = 50, and min 100 gives 9*5 = 45, not
        // 45.45.
        circleRadius = Math.min(r, q) / 11 * 5;

    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // The selection circle uses the same radius as today's grey circle, so both marks are the
        // same size.
        canvas.drawCircle(x + r / 2, y + q / 2, circleRadius, j);

        return false;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + r / 2;
        int cy = y + q / 2;

        // The day number is raised q/6 and the lunar line lowered q/10; with q = 120 their
        // baselines are 32 px apart.
        int top = y - q / 6;

        // A selected today gets only the selection circle, never both circles.
        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, cy, circleRadius, circlePaint);
        }

        // Paint colors are reset on every draw because the same paints serve weekend, weekday,
        // current-month and other-month cells.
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

        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top + s, l);
            canvas.drawText(calendar.getLunar(), cx, y + s + q / 10, f);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top + s, calendar.isCurrentDay() ? m : calendar.isCurrentMonth() ? c : d);
            // The solar-term paint applies only to current-month days that are not today;
            // other-month days always use g.
            canvas.drawText(calendar.getLunar(), cx, y + s + q / 10, calendar.isCurrentDay() ? n : calendar.isCurrentMonth() ?
                    !TextUtils.isEmpty(calendar.getSolarTerm()) ? termPaint : e : g);
        }


    }
}
