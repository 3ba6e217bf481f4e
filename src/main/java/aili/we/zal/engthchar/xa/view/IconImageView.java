package aili.we.zal.engthchar.xa.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view for a category icon; its binding sets the icon's resource id through setImageUrl.
 */
public class IconImageView extends AppCompatImageView {

    public IconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setImageUrl(ImageView view, int resId) {
        view.setImageResource(resId);
    }
}
