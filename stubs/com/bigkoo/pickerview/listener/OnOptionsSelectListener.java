// Stand-in for the option picker library's options-select listener
// com.bigkoo.pickerview.listener.OnOptionsSelectListener (the picker library is not served): called
// when OK is pressed with the chosen index (options2 and options3 are always 0: the stand-in shows one
// list) and the view the picker was shown for.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
