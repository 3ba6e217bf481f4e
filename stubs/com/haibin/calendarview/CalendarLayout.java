// Stand-in for com.haibin.calendarview.CalendarLayout (the calendar library is not served): a
// LinearLayout around a CalendarView that is expanded (the month shows) or collapsed (only the
// selected day's week row shows). A vertical swipe on the CalendarView collapses (up) or expands
// (down) it; isExpand() tells whether it is expanded, expand() expands it.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    private boolean expanded = true;
    private CalendarView calendarView;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpand() {
        return expanded;
    }

    public void expand() {
        setExpanded(true, calendarView);
    }

    void setExpanded(boolean expand, CalendarView view) {
        expanded = expand;
        calendarView = view;
        view.showWeek(!expand);
    }
}
