/*
 * A centred vertical layout that builds its icon and title in code, icon first so it sits above,
 * and fills them through setTitle and setEmptyIcon.
 */
package aili.we.zal.engthchar.xa.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shown in place of an empty list: an icon over a title.
 */
public class EmptyView extends LinearLayout {
    private final ImageView icon;
    private final TextView title;

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Both children are made here with default layout params, so no layout resource is
        // inflated.
        icon = new ImageView(context);
        title = new TextView(context);
        addView(icon);
        addView(title);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setEmptyIcon(int resId) {
        icon.setImageResource(resId);
    }
}
