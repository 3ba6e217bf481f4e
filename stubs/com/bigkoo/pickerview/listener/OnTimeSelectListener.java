// Stand-in for the date picker library's time-select listener
// com.bigkoo.pickerview.listener.OnTimeSelectListener (the picker library is not served): called when
// OK is pressed with the picked date and the view the picker was shown for (null after show()).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
