package aili.we.zal.engthchar.xa.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shown in place of an empty list: an icon above an optional title.
 */
public class EmptyView extends LinearLayout {
    private final ImageView iconView;
    private final TextView titleView;

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        iconView = new ImageView(context);
        titleView = new TextView(context);
        titleView.setVisibility(GONE);
        addView(iconView);
        addView(titleView);
    }

    /**
     * A null or empty title hides the text and leaves the icon alone.
     */
    public void setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }

    public void setEmptyIcon(int resId) {
        iconView.setImageResource(resId);
    }
}
