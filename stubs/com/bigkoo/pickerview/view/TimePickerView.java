// Stand-in for the date picker library's time picker view com.bigkoo.pickerview.view.TimePickerView
// (the picker library is not served), built by TimePickerBuilder. show() shows the picker, show(view)
// shows it for a view that the listener then receives. The picker is an android.app.AlertDialog
// holding a DatePicker (id R.id.picker_date) and, when the type array asks for hour or minute, a
// 24-hour TimePicker (id R.id.picker_time). It opens on the current date; fields not asked for are 0
// in the Date passed on. OK ("确定") calls the listener, cancel ("取消") dismisses. In a Robolectric test:
//   AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
//   ((DatePicker) d.findViewById(R.id.picker_date)).updateDate(2024, 0, 31); // month 0-based
//   ((TimePicker) d.findViewById(R.id.picker_time)).setHour(8);              // if shown
//   d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
//   shadowOf(Looper.getMainLooper()).idle(); // the dialog's buttons and items act through a Handler
package com.bigkoo.pickerview.view;

import aili.we.zal.engthchar.xa.R;

import android.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

public class TimePickerView {
    private final TimePickerBuilder options;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
    }

    public void show() {
        show(null);
    }

    public void show(View view) {
        LinearLayout box = new LinearLayout(options.context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(options.backgroundColor);
        DatePicker date = new DatePicker(options.context);
        date.setId(R.id.picker_date);
        box.addView(date);
        TimePicker time = null;
        if (options.type[3] || options.type[4]) {
            time = new TimePicker(options.context);
            time.setId(R.id.picker_time);
            time.setIs24HourView(true);
            box.addView(time);
        }
        TimePicker t = time;
        AlertDialog dialog = new AlertDialog.Builder(options.context)
                .setView(box)
                .setPositiveButton("确定", (d, w) -> {
                    java.util.Calendar c = java.util.Calendar.getInstance();
                    c.clear();
                    c.set(date.getYear(), date.getMonth(), date.getDayOfMonth(),
                            t == null ? 0 : t.getHour(), t == null ? 0 : t.getMinute());
                    options.listener.onTimeSelect(c.getTime(), view);
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(options.submitColor);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(options.cancelColor);
    }
}
