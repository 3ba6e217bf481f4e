// Stand-in for com.haibin.calendarview.MonthView (the calendar library is not served): draws the
// shown month as 6 rows x 7 columns through the subclass's hooks. CalendarView creates the subclass
// that its app:month_view attribute names, through its (Context) constructor. No day carries a scheme
// here, so hasScheme is always false, onDrawScheme is never called and onDrawSelected's result is
// unused.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MonthView extends BaseView {

    public MonthView(Context context) {
        super(context, 6);
    }

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    void drawItem(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        if (isSelected) {
            onDrawSelected(canvas, calendar, x, y, false);
        }
        onDrawText(canvas, calendar, x, y, false, isSelected);
    }
}
