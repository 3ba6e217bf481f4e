/*
 * Holds the settings of a title bar. The title, the right-hand text and the visibility flags are
 * observable fields for data binding. Click handlers, image resources, divider display and title
 * color are plain fields, defaulting to the back icon, a shown line and a fixed color.
 */
package aili.we.zal.engthchar.xa.maindata;

import aili.we.zal.engthchar.xa.R;

import android.graphics.Color;
import android.view.View;

import androidx.databinding.ObservableField;

import java.io.Serializable;

public class Head implements Serializable {
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<Boolean> showImg = new ObservableField<>(false);
    /**
     * This field starts with no value, so get returns null until it is set, unlike showImg, which
     * starts false.
     */
    public ObservableField<Boolean> showRightText = new ObservableField<>();

    public View.OnClickListener click;
    public View.OnClickListener back;

    public int rightImg;
    public ObservableField<String> rightText = new ObservableField<>();
    public int backImg = R.mipmap.ic_back;
    public boolean lineDisplay = true;
    public int titleColor = Color.parseColor("#303030");
}
