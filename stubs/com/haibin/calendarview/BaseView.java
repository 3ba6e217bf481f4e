// Part of the stand-in for the calendar library com.haibin.calendarview (not served): what MonthView and
// WeekView share (the paints and sizes their subclasses draw with, under the library's field names,
// and the cell loop).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

abstract class BaseView extends View {
    protected Paint mCurMonthTextPaint, mOtherMonthTextPaint, mCurMonthLunarTextPaint,
            mSelectedLunarTextPaint, mOtherMonthLunarTextPaint, mSchemeLunarTextPaint;
    /** mSelectedPaint: the selection background. */
    protected Paint mSelectedPaint, mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint, mCurDayLunarTextPaint;
    /** mTextBaseLine: the text baseline from the item's top. */
    protected int mItemHeight, mItemWidth, mTextBaseLine;

    CalendarView owner;
    List<Calendar> items = new ArrayList<>();
    private final int rows;

    BaseView(Context context, int rows) {
        super(context);
        this.rows = rows;
        float sp = getResources().getDisplayMetrics().scaledDensity;
        mCurMonthTextPaint = text(0xff333333, 16 * sp);
        mOtherMonthTextPaint = text(0xffcccccc, 16 * sp);
        mCurMonthLunarTextPaint = text(0xff999999, 10 * sp);
        mSelectedLunarTextPaint = text(0xffffffff, 10 * sp);
        mOtherMonthLunarTextPaint = text(0xffcccccc, 10 * sp);
        mSchemeLunarTextPaint = text(0xff999999, 10 * sp);
        mSelectedPaint = text(0xffcf3f3f, 0);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSchemeTextPaint = text(0xff333333, 16 * sp);
        mSelectTextPaint = text(0xffffffff, 16 * sp);
        mCurDayTextPaint = text(0xffcf3f3f, 16 * sp);
        mCurDayLunarTextPaint = text(0xffcf3f3f, 10 * sp);
        mItemHeight = (int) (56 * getResources().getDisplayMetrics().density);
    }

    private static Paint text(int color, float size) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setTextSize(size);
        p.setTextAlign(Paint.Align.CENTER);
        return p;
    }

    /** Preview hook, called once item width and height and the text baseline are known. */
    protected void onPreviewHook() {
    }

    abstract void drawItem(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rows * mItemHeight);
    }

    @Override
    protected void onSizeChanged(int w, int hgt, int oldw, int oldh) {
        mItemWidth = w / 7;
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = (int) (mItemHeight / 2f - (fm.bottom + fm.top) / 2);
        onPreviewHook();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < items.size(); i++) {
            Calendar cal = items.get(i);
            drawItem(canvas, cal, i % 7 * mItemWidth, i / 7 * mItemHeight, cal.isSameDay(owner.selected));
        }
    }
}
