package aili.we.zal.engthchar.xa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import aili.we.zal.engthchar.app.util.DbDirs;
import aili.we.zal.engthchar.app.util.DialogHelper;
import aili.we.zal.engthchar.stubs.FortuneApiServer;
import aili.we.zal.engthchar.xa.fragments.service.CommemorationService;
import aili.we.zal.engthchar.xa.fragments.settingfragments.BaZiBean;
import aili.we.zal.engthchar.xa.fragments.settingfragments.BaziInfoEditActivity;
import aili.we.zal.engthchar.xa.fragments.settingfragments.YhxyActivity;
import aili.we.zal.engthchar.xa.fragments.settingfragments.YstkActivity;
import aili.we.zal.engthchar.xa.maindata.localdata.CacheDatabase;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        FortuneApiServer.start();
        // Must run before the activity opens a bundled database, which is why it sits in setUp.
        DbDirs.keepFirst();
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup() takes the activity through create to resume, and idle() then runs what those
        // steps posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void firstRunShowsThePrivacyDialogWhoseOkStoresTheFlagAndBringsUpTheBaziPrompt() {
        MainActivity activity = start();
        // The most recently shown dialog. With no flag stored, this is the privacy dialog.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());

        privacy.findViewById(R.id.tvPrivacy).performClick();
        // getNextStartedActivity consumes the recorded intent, so the following check sees only
        // what the second link started.
        assertEquals(YstkActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        privacy.findViewById(R.id.tvYhxy).performClick();
        assertEquals(YhxyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // OK both dismisses the dialog and stores the flag in the preferences file named after the
        // package.
        privacy.findViewById(R.id.tvOK).performClick();
        assertFalse(privacy.isShowing());
        assertTrue(activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE)
                .getBoolean(DialogHelper.firstRunKey, false));
        // After OK the latest dialog is a different one, the profile prompt, whose OK starts the
        // editor in add mode.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());

        prompt.findViewById(R.id.tvOk).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaziInfoEditActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra(BaziInfoEditActivity.EXTRA_IS_ADD, false));
    }

    @Test
    public void cancelOnThePrivacyDialogFinishes() {
        MainActivity activity = start();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
        // isFinishing turns true once finish() has been called.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withTheFlagAndASavedProfileNoDialogShows() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putBoolean(DialogHelper.firstRunKey, true).commit();
        BaZiBean bean = new BaZiBean();
        bean.name_tb = "李明";
        bean.date_tb = "1990-10-10";
        CacheDatabase.getInstance().getCacheDao().insertBaZi(bean);

        start();
        // Null means no dialog was shown at any point during this test.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void startsTheAnniversaryServiceAndBackStopsIt() {
        MainActivity activity = start();
        // Start-up records the service start on the activity's shadow.
        assertEquals(CommemorationService.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());
        // Back is delivered straight to onKeyDown rather than dispatched through the window.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(CommemorationService.class.getName(),
                shadowOf(activity).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void aTabTapSwitchesThePageAndDisablesOnlyThatTab() {
        MainActivity activity = start();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // The first tab starts disabled, marking the page on show.
        assertFalse(activity.findViewById(R.id.onepager).isEnabled());

        activity.findViewById(R.id.threepager).performClick();
        // Lets the pager finish the page change the click started.
        shadowOf(Looper.getMainLooper()).idle();
        // The third tab maps to page index 2.
        assertEquals(2, pager.getCurrentItem());
        assertFalse(activity.findViewById(R.id.threepager).isEnabled());
        assertTrue(activity.findViewById(R.id.onepager).isEnabled());
        assertTrue(activity.findViewById(R.id.twopager).isEnabled());
        assertTrue(activity.findViewById(R.id.fourpager).isEnabled());
    }
}
