/*
 * Builds the app's dialogs: a prompt to add birth details, a privacy prompt shown until accepted,
 * and a draw-lot result card. The privacy flag lives in a SharedPreferences file held in static
 * fields. initPrefs must run before getBoolean or putBoolean; showPrivacyDialog does this itself.
 * Button handlers close the dialog and either open a follow-up activity or call back into the
 * caller.
 */
package aili.we.zal.engthchar.app.util;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.drawlots.DrawLotsBean;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.drawlots.DrawlotsInfoActivity;
import aili.we.zal.engthchar.xa.fragments.settingfragments.BaziInfoEditActivity;
import aili.we.zal.engthchar.xa.fragments.settingfragments.YhxyActivity;
import aili.we.zal.engthchar.xa.fragments.settingfragments.YstkActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

public class DialogHelper {

    public static String firstRunKey = "first";
    /**
     * prefs and prefsEditor stay null until initPrefs runs, and every activity that calls
     * initPrefs replaces them.
     */
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;

    public interface PrivacyAcceptedCallback {
        void onAccepted();
    }

    public interface DrawLotCallback {
        void onDrawLotChange();
    }

    /**
     * OK opens BaziInfoEditActivity in add mode. The window is sized to 270 by 300 dp through
     * AppContext.dpToPx after show().
     */
    public static void showBaziInfoDialog(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.cusDialog).create();
        View rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_bazi_info, null);
        TextView tvCancelBtn = rootView.findViewById(R.id.tvCancel);
        TextView tvOkBtn = rootView.findViewById(R.id.tvOk);
        tvCancelBtn.setOnClickListener((v) -> dialog.cancel());
        tvOkBtn.setOnClickListener((v) -> {
            dialog.cancel();
            Intent intent=new Intent(activity, BaziInfoEditActivity.class);
            intent.putExtra(BaziInfoEditActivity.EXTRA_IS_ADD,true);
            activity.startActivity(intent);
        });
        dialog.setView(rootView);
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(AppContext.dpToPx(270f), AppContext.dpToPx(300f));
    }

    /**
     * Returns true at once if the prompt was accepted before. Otherwise it shows the dialog and
     * returns false; acceptance is then reported later through callback.onAccepted.
     */
    public static boolean showPrivacyDialog(Activity activity, PrivacyAcceptedCallback callback) {
        initPrefs(activity);
        // The false default means the prompt was never accepted.
        boolean accepted = getBoolean(DialogHelper.firstRunKey, false);
        if (accepted) {
            return true;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        View rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_privacy, null);
        TextView privacyTextView = rootView.findViewById(R.id.tvPrivacy);
        TextView yhxyTextView = rootView.findViewById(R.id.tvYhxy);
        TextView cancelTextView = rootView.findViewById(R.id.tvCancel);
        TextView okTextView = rootView.findViewById(R.id.tvOK);
        dialog.setView(rootView);
        dialog.show();
        dialog.setCancelable(false);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog window work with the input method.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        cancelTextView.setOnClickListener((v) -> {
            dialog.cancel();
            activity.finish();
        });
        // The callback runs before the accepted flag is committed. A callback that checks the flag
        // right away therefore still sees false.
        okTextView.setOnClickListener((v) -> {
            dialog.cancel();
            callback.onAccepted();
            DialogHelper.putBoolean(DialogHelper.firstRunKey, true);
        });
        privacyTextView.setOnClickListener((v) -> activity.startActivity(new Intent(activity, YstkActivity.class)));
        yhxyTextView.setOnClickListener((v) -> activity.startActivity(new Intent(activity, YhxyActivity.class)));
        return false;
    }


    /**
     * 首页抽签
     */
    public static void showDrawLotDialog(Activity activity, DrawLotsBean bean,
                                         DrawLotCallback callback) {
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.cusDialog).create();
        View rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_drawlot_info, null);
        ImageView close = rootView.findViewById(R.id.ivClose);
        ImageView look = rootView.findViewById(R.id.ivLook);
        ImageView change = rootView.findViewById(R.id.ivChange);
        TextView tvName = rootView.findViewById(R.id.textView);
        TextView tvJx = rootView.findViewById(R.id.textView2);
        tvName.setText(bean.qianNum);
        tvJx.setText(bean.xiongJi + "签");
        close.setOnClickListener((v) -> dialog.cancel());
        change.setOnClickListener((v) -> {
            callback.onDrawLotChange();
            dialog.cancel();
        });
        look.setOnClickListener((v) -> {
            dialog.cancel();
            //前去查看解签信息
            DrawlotsInfoActivity.start(activity, bean);
        });
        dialog.setView(rootView);
        dialog.setCancelable(false);
        dialog.show();
    }


    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public static void initPrefs(Context context) {
        // The preferences file is named after the package and opened in MODE_PRIVATE.
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        if (prefs != null) {
            prefsEditor = prefs.edit();
        }
    }

    public static void putBoolean(String key, boolean resultBoolean) {
        prefsEditor.putBoolean(key, resultBoolean);
        // commit() writes synchronously; its boolean result is ignored.
        prefsEditor.commit();
    }

}
