/*
 * Covers the stored profile flow. BaziInfoActivity starts BaziInfoEditActivity for a result, the
 * editor writes through CacheDao, and the info screen redisplays the saved row when the result is
 * handed back. Each test empties bazi_tb first, so the row counts are exact. The test also checks
 * the settings fragment's rows: three start screens and one sends a store link.
 */
package aili.we.zal.engthchar.xa.fragments.settingfragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.binding.BaziInfoEditBinding;
import aili.we.zal.engthchar.xa.maindata.localdata.CacheDao;
import aili.we.zal.engthchar.xa.maindata.localdata.CacheDatabase;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaziProfileTest {

    private final CacheDao dao = CacheDatabase.getInstance().getCacheDao();

    @Before
    public void clearProfiles() {
        // Only bazi_tb is emptied, so tests that count profiles start from none.
        CacheDatabase.getInstance().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM bazi_tb");
    }

    @Test
    public void aProfileAddedThroughTheEditorShowsOnTheInfoScreen() {
        BaziInfoActivity info = Robolectric.buildActivity(BaziInfoActivity.class).setup().get();
        assertEquals(View.GONE, info.findViewById(R.id.llbaziinfo).getVisibility());
        info.findViewById(R.id.tvNew).performClick();
        // The recorded intent both builds the editor and is handed back with the result later.
        Intent toEditor = shadowOf(info).getNextStartedActivityForResult().intent;

        BaziInfoEditActivity editor = Robolectric.buildActivity(BaziInfoEditActivity.class, toEditor).setup().get();
        ViewGroup form = form(editor);
        ((EditText) form.getChildAt(1)).setText("张三");
        // The third form child opens the date picker dialog.
        form.getChildAt(2).performClick();
        // DatePicker months are zero-based, so updateDate(1990, 4, 8) is 8 May, shown later as
        // "1990年5月8日".
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) picker.findViewById(R.id.picker_date)).updateDate(1990, 4, 8);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the change from the picker's button reach the form before saving.
        shadowOf(Looper.getMainLooper()).idle();
        binding(editor).maleRadio.performClick();
        binding(editor).saveButton.performClick();

        assertEquals(BaziInfoEditActivity.RESULT_SAVED, shadowOf(editor).getResultCode());
        assertTrue(editor.isFinishing());
        // Activities built separately are not linked, so the result is delivered to the info
        // screen by hand. The idle then runs its refresh.
        shadowOf(info).receiveResult(toEditor, BaziInfoEditActivity.RESULT_SAVED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, info.findViewById(R.id.llbaziinfo).getVisibility());
        // With a profile shown, the add entry is hidden.
        assertEquals(View.GONE, info.findViewById(R.id.tvNew).getVisibility());
        ViewGroup shown = info.findViewById(R.id.llbaziinfo);
        assertEquals("姓名：张三", ((TextView) shown.getChildAt(0)).getText().toString());
        assertEquals("出生时间：1990年5月8日", ((TextView) shown.getChildAt(1)).getText().toString());
        assertEquals("性别：男", ((TextView) shown.getChildAt(2)).getText().toString());
        assertEquals(1, dao.getAllBaZi().size());
    }

    @Test
    public void editingUpdatesTheSameRow() {
        BaZiBean bean = new BaZiBean();
        bean.name_tb = "张三";
        bean.date_tb = "1990年5月8日";
        // The row is inserted directly, and sex keeps its default of 0.
        long id = dao.insertBaZi(bean);
        BaziInfoActivity info = Robolectric.buildActivity(BaziInfoActivity.class).setup().get();
        info.findViewById(R.id.tvUpdate).performClick();
        Intent toEditor = shadowOf(info).getNextStartedActivityForResult().intent;

        BaziInfoEditActivity editor = Robolectric.buildActivity(BaziInfoEditActivity.class, toEditor).setup().get();
        ((EditText) form(editor).getChildAt(1)).setText("李四");
        binding(editor).saveButton.performClick();

        List<BaZiBean> all = dao.getAllBaZi();
        assertEquals(1, all.size());
        // The same id and a single row show the editor updated the row rather than adding a new
        // one.
        assertEquals(id, all.get(0).id);
        assertEquals("李四", all.get(0).name_tb);
        // Fields the editor did not touch keep their stored values.
        assertEquals("1990年5月8日", all.get(0).date_tb);
        assertEquals(0, all.get(0).sex);
    }

    @Test
    public void savingWithoutADateShowsTheToastAndStays() {
        // Opens the editor in add mode without going through the info screen.
        Intent add = new Intent().putExtra(BaziInfoEditActivity.EXTRA_IS_ADD, true);
        BaziInfoEditActivity editor = Robolectric.buildActivity(BaziInfoEditActivity.class, add).setup().get();
        ((EditText) form(editor).getChildAt(1)).setText("张三");
        // Saving with a name but no date is refused.
        binding(editor).saveButton.performClick();

        assertEquals("请填写信息", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        assertTrue(dao.getAllBaZi().isEmpty());
    }

    @Test
    public void settingRowsOpenTheirScreensAndRateSendsTheStoreIntent() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment's views synchronously so they can be clicked at once.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SettingFragment()).commitNow();

        host.findViewById(R.id.rlGrade).performClick();
        Intent store = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link carries the app's own package name.
        assertEquals(Uri.parse("market://details?id=" + host.getPackageName()), store.getData());
        // The rows and screens arrays are parallel: tapping rows[i] must start screens[i].
        int[] rows = {R.id.rlBz, R.id.rlContact, R.id.rlPrivacy};
        Class<?>[] screens = {BaziInfoActivity.class, ContactUsActivity.class, YstkActivity.class};
        for (int i = 0; i < rows.length; i++) {
            host.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * The first child of the content view is the layout root that carries the data binding.
     */
    private static ViewGroup form(BaziInfoEditActivity editor) {
        return (ViewGroup) ((ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static BaziInfoEditBinding binding(BaziInfoEditActivity editor) {
        return DataBindingUtil.getBinding(form(editor));
    }
}
