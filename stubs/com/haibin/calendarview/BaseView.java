// Part of the stand-in for the calendar library com.haibin.calendarview (not served): what MonthView and
// WeekView share (the paints and sizes their subclasses draw with, and the cell loop). The paint
// letters are the ones BaMonthView and BaWeekView use.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

abstract class BaseView extends View {
    /** c day of the shown month, d day of another month, e lunar text, f selected lunar text,
     *  g lunar text of another month, h scheme lunar text, j selection background, k scheme day,
     *  l selected day, m today's day, n today's lunar text. */
    protected Paint c, d, e, f, g, h, j, k, l, m, n;
    /** q item height, r item width, s text baseline from the item's top. */
    protected int q, r, s;

    CalendarView owner;
    List<Calendar> items = new ArrayList<>();
    private final int rows;

    BaseView(Context context, int rows) {
        super(context);
        this.rows = rows;
        float sp = getResources().getDisplayMetrics().scaledDensity;
        c = text(0xff333333, 16 * sp);
        d = text(0xffcccccc, 16 * sp);
        e = text(0xff999999, 10 * sp);
        f = text(0xffffffff, 10 * sp);
        g = text(0xffcccccc, 10 * sp);
        h = text(0xff999999, 10 * sp);
        j = text(0xffcf3f3f, 0);
        j.setStyle(Paint.Style.FILL);
        k = text(0xff333333, 16 * sp);
        l = text(0xffffffff, 16 * sp);
        m = text(0xffcf3f3f, 16 * sp);
        n = text(0xffcf3f3f, 10 * sp);
        q = (int) (56 * getResources().getDisplayMetrics().density);
    }

    private static Paint text(int color, float size) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setTextSize(size);
        p.setTextAlign(Paint.Align.CENTER);
        return p;
    }

    /** The preview hook (o() / n() in the subclasses): sizes are known, nothing drawn yet. */
    abstract void preview();

    abstract void drawItem(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rows * q);
    }

    @Override
    protected void onSizeChanged(int w, int hgt, int oldw, int oldh) {
        r = w / 7;
        Paint.FontMetrics fm = c.getFontMetrics();
        s = (int) (q / 2f - (fm.bottom + fm.top) / 2);
        preview();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < items.size(); i++) {
            Calendar cal = items.get(i);
            drawItem(canvas, cal, i % 7 * r, i / 7 * q, cal.isSameDay(owner.selected));
        }
    }
}
