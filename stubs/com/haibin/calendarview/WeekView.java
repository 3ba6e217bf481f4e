// Stand-in for com.haibin.calendarview.WeekView (the calendar library is not served): draws the row
// of the shown month that holds the selected day (7 cells, all at y = 0) through the subclass's hooks,
// while the CalendarLayout is collapsed. CalendarView creates the subclass that its app:week_view
// attribute names, through its (Context) constructor. No day carries a scheme here, so hasScheme is
// always false and onDrawScheme is never called.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context, 1);
    }

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    void drawItem(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        if (isSelected) {
            onDrawSelected(canvas, calendar, x, false);
        }
        onDrawText(canvas, calendar, x, false, isSelected);
    }
}
