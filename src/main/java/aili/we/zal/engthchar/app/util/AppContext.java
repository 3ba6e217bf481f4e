/*
 * Gives code without its own context the application context held by MyApplication, and two
 * helpers built on it: dp to pixel conversion and hiding the soft keyboard.
 */
package aili.we.zal.engthchar.app.util;

import aili.we.zal.engthchar.xa.applications.MyApplication;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The application's context, and the small context-bound helpers the screens share.
 */
public class AppContext {

    public static Context getContext() {
        return MyApplication.getContext();
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel, so 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void hideKeyboard(View view, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With nothing focused, the decor view's token still names the window.
        hideKeyboard(focus != null ? focus : activity.getWindow().getDecorView(), activity);
    }
}
