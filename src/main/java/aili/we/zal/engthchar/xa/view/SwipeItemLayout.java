package aili.we.zal.engthchar.xa.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row of two children: the content, which fills the row, and a menu (the delete button)
 * laid out just past its right edge. Swiping the row left scrolls the menu into view.
 */
public class SwipeItemLayout extends FrameLayout {

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View menu = getChildAt(1);
        if (menu != null) {
            int width = right - left;
            menu.layout(width, 0, width + menu.getMeasuredWidth(), menu.getMeasuredHeight());
        }
    }

    private int menuWidth() {
        return getChildCount() > 1 ? getChildAt(1).getWidth() : 0;
    }

    private void scrollMenu(int x) {
        scrollTo(Math.max(0, Math.min(x, menuWidth())), 0);
    }

    /**
     * Drives the rows of a RecyclerView: a horizontal drag on a row moves its menu, and on release
     * the row snaps open past half the menu width, else shut. At most one row stays open; a touch
     * elsewhere only closes it, and a tap on the open row closes it after the tap is handled.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {
        private final int touchSlop;
        private SwipeItemLayout item;
        private SwipeItemLayout opened;
        private float downX, downY;
        private int downScroll;
        private boolean decided, dragging;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    item = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    downX = e.getX();
                    downY = e.getY();
                    dragging = false;
                    decided = false;
                    if (opened != null && opened != item) {
                        opened.scrollTo(0, 0);
                        opened = null;
                        item = null;
                        return true;
                    }
                    downScroll = item == null ? 0 : item.getScrollX();
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dx = e.getX() - downX, dy = e.getY() - downY;
                    if (!decided && item != null && Math.max(Math.abs(dx), Math.abs(dy)) > touchSlop) {
                        decided = true;
                        dragging = Math.abs(dx) > Math.abs(dy);
                    }
                    return dragging;
                case MotionEvent.ACTION_UP:
                    if (!dragging && item != null && item == opened) {
                        opened.scrollTo(0, 0);
                        opened = null;
                    }
                    return false;
            }
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            if (item == null || !dragging) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    item.scrollMenu(downScroll - (int) (e.getX() - downX));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    boolean open = item.getScrollX() > item.menuWidth() / 2;
                    item.scrollMenu(open ? item.menuWidth() : 0);
                    opened = open ? item : null;
                    dragging = false;
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
