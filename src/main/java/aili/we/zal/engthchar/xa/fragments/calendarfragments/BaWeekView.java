/*
 * Single-row week strip for the haibin CalendarView library that draws the day number over the
 * lunar text, like BaMonthView, with a selection circle and a gray circle for today. onPreviewHook
 * sizes the radius and the solar-term paint. For each cell, the library calls onDrawSelected for
 * the selected day, then onDrawText, which recolors the shared paints before drawing. Unlike the
 * month view, it has a separate branch for days that carry a scheme.
 */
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
 * Single-row counterpart of BaMonthView; every cell is drawn from y = 0, so offsets use mItemHeight alone.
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

    /**
     * Radius used for both the selection circle and today's circle, computed in onPreviewHook.
     */
    private int circleRadius;


    public BaWeekView(Context context) {
        super(context);

        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(0xffeaeaea);

        // Fixed blue used only for lunar text on days that have a solar term.
        termPaint.setColor(0xff489dff);
        termPaint.setAntiAlias(true);
        termPaint.setTextAlign(Paint.Align.CENTER);

    }


    @Override
    protected void onPreviewHook() {
        // Solar-term text takes the same size as normal lunar text.
        termPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        // Integer division first: a 140 by 110 px cell gives 110/11 = 10, times 5 = 50 px.
        circleRadius = Math.min(mItemWidth, mItemHeight) / 11 * 5;

    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {

    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {

        // One row, so the circle's vertical center is simply mItemHeight/2.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, circleRadius, mSelectedPaint);

        // False tells the library not to follow with onDrawScheme for the selected cell.
        return false;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;

        // Negative so the day number sits mItemHeight/6 above mTextBaseLine; with mItemHeight = 120
        // the number lands at mTextBaseLine-20 and the lunar line at mTextBaseLine+12.
        int top = -mItemHeight / 6;

        // Skipped when selected so the gray fill doesn't cover the selection circle drawn just
        // before.
        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, cy, circleRadius, circlePaint);
        }

        // These paints are shared across cells, so each call resets the colors; without this, one
        // weekend's red would remain for the following days.
        if (calendar.isWeekend()) {
            if (!calendar.isCurrentMonth()) {
                mOtherMonthTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.calendar_month_red));
                mOtherMonthLunarTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.calendar_month_yin));
            } else {
                mCurMonthTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.calendar_red));
                mCurMonthLunarTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.calendar_yin));
            }
        } else {

            if (!calendar.isCurrentMonth()) {
                mOtherMonthTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.calendar_month_yang));
                mOtherMonthLunarTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.calendar_month_yin));
            } else {
                mCurMonthTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.calendar_yang));
                mCurMonthLunarTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.calendar_yin));
            }

        }

        if (isSelected) {
            // Selected days always use the selection paints, ahead of scheme and today.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top + mTextBaseLine, mSelectTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10, mSelectedLunarTextPaint);

        } else if (hasScheme) {
            // In the current month a scheme day uses mSchemeTextPaint; other-month scheme days
            // fall back to mOtherMonthTextPaint, and today gets no special paint here.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top + mTextBaseLine, calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            // Lunar text on a scheme day turns blue only when a solar term exists, in any month.
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10, TextUtils.isEmpty(calendar.getSolarTerm()) ? mSchemeLunarTextPaint : termPaint);

        } else {
            // Day-number paint is chosen in order today, current month, other month.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top + mTextBaseLine, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            // Here the solar term is checked before the month, so an other-month day with a solar
            // term is drawn blue, while BaMonthView keeps it in mOtherMonthLunarTextPaint.
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10, calendar.isCurrentDay() ? mCurDayLunarTextPaint :
                    !TextUtils.isEmpty(calendar.getSolarTerm()) ? termPaint : calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
        }


    }
}
