// Stand-in for the date picker library's builder com.bigkoo.pickerview.builder.TimePickerBuilder (the
// picker library is not served): keeps the options its callers set; build() builds the picker,
// com.bigkoo.pickerview.view.TimePickerView. The stand-in's dialog applies the type array, OK/cancel
// colours, background colour and cancel-on-outside-touch; labels, text colours, text size, line
// spacing and the decor view are taken and dropped: the platform DatePicker/TimePicker have no place
// for them.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerBuilder {
    public final Context context;
    public final OnTimeSelectListener listener;
    /** year, month, day, hour, minute, second: which the picker asks for. */
    public boolean[] type;
    public int submitColor, cancelColor, backgroundColor = 0xffffffff;
    public boolean outSideCancelable = true;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        return this;
    }

    public TimePickerBuilder setSubmitColor(int submitColor) {
        this.submitColor = submitColor;
        return this;
    }

    public TimePickerBuilder setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean outSideCancelable) {
        this.outSideCancelable = outSideCancelable;
        return this;
    }

    public TimePickerBuilder setBgColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacing) {
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int centerTextColor) {
        return this;
    }

    public TimePickerBuilder setTextColorOut(int outTextColor) {
        return this;
    }

    public TimePickerBuilder setContentTextSize(int textSize) {
        return this;
    }

    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
