// Stand-in for the option picker library's options picker view
// com.bigkoo.pickerview.view.OptionsPickerView (the picker library is not served), built by
// OptionsPickerBuilder. setPicker(list) sets the choices; show(view) shows them as a single-choice
// android.app.AlertDialog (first entry checked); OK ("确定") calls the listener with the checked index
// and the view, cancel ("取消") dismisses. In a Robolectric test:
//   AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
//   shadowOf(d).clickOnItem(2); shadowOf(Looper.getMainLooper()).idle();
//   d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
//   shadowOf(Looper.getMainLooper()).idle(); // the dialog's buttons and items act through a Handler
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

public class OptionsPickerView {
    private final OptionsPickerBuilder options;
    private List<String> items;

    public OptionsPickerView(OptionsPickerBuilder options) {
        this.options = options;
    }

    public void setPicker(List<String> items) {
        this.items = items;
    }

    public void show(View view) {
        AlertDialog dialog = new AlertDialog.Builder(options.context)
                .setSingleChoiceItems(items.toArray(new String[0]), 0, null)
                .setPositiveButton("确定", (d, w) ->
                        options.listener.onOptionsSelect(((AlertDialog) d).getListView().getCheckedItemPosition(), 0, 0, view))
                .setNegativeButton("取消", null)
                .create();
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(options.submitColor);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(options.cancelColor);
    }
}
