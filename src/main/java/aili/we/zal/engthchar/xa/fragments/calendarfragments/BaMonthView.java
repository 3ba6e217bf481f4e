/*
 * Month grid for the haibin CalendarView library: each cell shows the day number above its lunar
 * text, with a circle behind the selected day and a light gray circle behind today when today
 * isn't selected. The library calls onPreviewHook to size the circle and the solar-term paint.
 * Then, for each cell, it calls onDrawSelected if the day is selected, followed by onDrawText.
 * Text colors are written into the library's shared paints on every cell, so weekend and
 * other-month days get their own colors.
 */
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

public class BaMonthView extends MonthView {

    /**
     * Fills today's background circle when today is not the selected day.
     */
    private Paint circlePaint = new Paint();
    /**
     * Blue paint for lunar text on solar-term days; its size is set in onPreviewHook.
     */
    private Paint termPaint = new Paint();

    /**
     * Radius shared by the selection circle and today's circle, set in onPreviewHook.
     */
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
    protected void onPreviewHook() {
        // Matching the lunar paint's size keeps solar-term text the same height as other lunar
        // text.
        termPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        // Integer division runs first: for a 120 by 100 px cell, 100/11 = 9, and 9 * 5 = 45 px, a
        // little under half the smaller side.
        circleRadius = Math.min(mItemWidth, mItemHeight) / 11 * 5;

    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Returning false keeps the library from running onDrawScheme for the selected cell; the
        // circle is centered in the cell.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, circleRadius, mSelectedPaint);

        return false;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;

        // The day number is raised mItemHeight/6 and the lunar line lowered mItemHeight/10; with
        // mItemHeight = 120 their baselines are 32 px apart.
        int top = y - mItemHeight / 6;

        // Selected cells already got the mSelectedPaint circle in onDrawSelected, so the gray
        // circle is skipped to avoid painting over it.
        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, cy, circleRadius, circlePaint);
        }

        // The library paints are shared by all cells, so every cell sets both colors it may use;
        // otherwise a weekend's red would carry into the next weekday.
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
            // Selected days use the selection paints whatever their weekend, month or today state.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top + mTextBaseLine, mSelectTextPaint);
            canvas.drawText(calendar.getLunar(), cx, y + mTextBaseLine + mItemHeight / 10, mSelectedLunarTextPaint);

        } else {
            // Day-number paint is chosen in order today, then current month, then other month, so
            // today keeps mCurDayTextPaint even on a weekend.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top + mTextBaseLine, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            // The solar-term paint applies only to current-month days that are not today;
            // other-month days always use mOtherMonthLunarTextPaint.
            canvas.drawText(calendar.getLunar(), cx, y + mTextBaseLine + mItemHeight / 10, calendar.isCurrentDay() ? mCurDayLunarTextPaint : calendar.isCurrentMonth() ?
                    !TextUtils.isEmpty(calendar.getSolarTerm()) ? termPaint : mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
        }


    }
}
