// Stand-in for com.haibin.calendarview.CalendarView (the calendar library is not served).
// A vertical strip: a week bar (一 .. 日, Monday first), then the shown month as 6 x 7 cells drawn by a
// MonthView, or, while its CalendarLayout is collapsed, the selected day's row drawn by a WeekView.
// Each cell is a Calendar filled from the lunar library (lunar day text, solar term). Today is
// selected at the start.
// XML attributes it reads (declare-styleable CalendarView, res/values/attrs_calendarview.xml), both
// required, each the full name of a class with a (Context) constructor:
//   app:month_view="aili.we.zal.engthchar.xa.fragments.calendarfragments.BaMonthView"
//   app:week_view="aili.we.zal.engthchar.xa.fragments.calendarfragments.BaWeekView"
// Touch: a tap (DOWN then UP at a cell) selects that day and calls onCalendarSelect(day, true); a
// horizontal swipe shows the next/previous month (selecting its 1st, or today in today's month); a
// vertical swipe inside a CalendarLayout collapses (up) or expands (down) it. scrollToCalendar(year,
// month, day) and scrollToCurrent() select a day and call onCalendarSelect(day, false). Cells are
// 56dp high, width / 7 wide.
package com.haibin.calendarview;

import aili.we.zal.engthchar.xa.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarSelect(Calendar calendar, boolean isClick);

        void onCalendarOutOfRange(Calendar calendar);
    }

    private final Calendar today;
    Calendar selected;
    private final MonthView monthView;
    private final WeekView weekView;
    private OnCalendarSelectListener listener;
    private float downX, downY;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        for (String w : "一二三四五六日".split("")) {
            TextView t = new TextView(context);
            t.setText(w);
            t.setGravity(Gravity.CENTER);
            bar.addView(t, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(bar);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        monthView = (MonthView) create(a.getString(R.styleable.CalendarView_month_view), context);
        weekView = (WeekView) create(a.getString(R.styleable.CalendarView_week_view), context);
        a.recycle();
        monthView.owner = this;
        weekView.owner = this;
        addView(monthView);
        addView(weekView);
        weekView.setVisibility(GONE);
        LocalDate now = LocalDate.now();
        today = Calendar.of(now.getYear(), now.getMonthValue(), now.getDayOfMonth(), now.getMonthValue(), null);
        today.currentDay = true;
        select(today.year, today.month, today.day, false);
    }

    private static Object create(String className, Context context) {
        try {
            return Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("CalendarView needs app:month_view and app:week_view naming view classes", e);
        }
    }

    /** Shows month m (1..12) of year y, selects its day d and tells the listener. */
    private void select(int y, int m, int d, boolean isClick) {
        LocalDate first = LocalDate.of(y, m, 1);
        LocalDate start = first.minusDays(first.getDayOfWeek().getValue() - 1);
        List<Calendar> days = new ArrayList<>();
        for (int i = 0; i < 42; i++) {
            LocalDate t = start.plusDays(i);
            Calendar c = Calendar.of(t.getYear(), t.getMonthValue(), t.getDayOfMonth(), m, today);
            if (c.currentMonth && c.day == d) {
                selected = c;
            }
            days.add(c);
        }
        int row = days.indexOf(selected) / 7 * 7;
        monthView.items = days;
        weekView.items = days.subList(row, row + 7);
        monthView.invalidate();
        weekView.invalidate();
        if (listener != null) {
            listener.onCalendarSelect(selected, isClick);
        }
    }

    void showWeek(boolean week) {
        monthView.setVisibility(week ? GONE : VISIBLE);
        weekView.setVisibility(week ? VISIBLE : GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - downX, dy = ev.getY() - downY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            BaseView v = monthView.getVisibility() == VISIBLE ? monthView : weekView;
            if (Math.abs(dx) < slop && Math.abs(dy) < slop) {
                int x = (int) ev.getX() - v.getLeft(), y = (int) ev.getY() - v.getTop();
                int i = y / v.mItemHeight * 7 + Math.min(6, x / Math.max(1, v.mItemWidth));
                if (y >= 0 && i < v.items.size()) {
                    Calendar c = v.items.get(i);
                    select(c.year, c.month, c.day, true);
                }
            } else if (Math.abs(dx) > Math.abs(dy)) {
                LocalDate m = LocalDate.of(selected.year, selected.month, 1).plusMonths(dx < 0 ? 1 : -1);
                boolean thisMonth = m.getYear() == today.year && m.getMonthValue() == today.month;
                select(m.getYear(), m.getMonthValue(), thisMonth ? today.day : 1, false);
            } else {
                for (ViewParent p = getParent(); p != null; p = p.getParent()) {
                    if (p instanceof CalendarLayout) {
                        ((CalendarLayout) p).setExpanded(dy > 0, this);
                        break;
                    }
                }
            }
        }
        return true;
    }

    public int getCurYear() {
        return today.year;
    }

    public int getCurMonth() {
        return today.month;
    }

    public int getCurDay() {
        return today.day;
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    /** Back to today. */
    public void scrollToCurrent() {
        select(today.year, today.month, today.day, false);
    }

    /** To the date year-month-day (month 1..12). */
    public void scrollToCalendar(int year, int month, int day) {
        select(year, month, day, false);
    }
}
