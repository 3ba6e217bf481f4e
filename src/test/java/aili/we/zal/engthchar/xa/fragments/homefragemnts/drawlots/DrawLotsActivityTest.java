/*
 * Opens DrawLotsActivity on the unpacked local database and checks the draw flow. Tapping start
 * sets an animation on the lot image, and no dialog exists until the main looper has advanced
 * three seconds. The dialog then names a lot found in LocalDatabaseManager's list, along with its
 * 吉凶 label. Its look button closes it and starts DrawlotsInfoActivity, whose texts must hold the
 * verse split into two lines, ten readings, and the title. Its change button closes it, and a new
 * dialog appears only after another sway.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts.drawlots;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import aili.we.zal.engthchar.app.util.AssetDbLoader;
import aili.we.zal.engthchar.app.util.DbDirs;
import aili.we.zal.engthchar.app.util.Ui;
import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.maindata.localdata.LocalDatabaseManager;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DrawLotsActivityTest {

    @Before
    public void unpackTheLots() throws Exception {
        DbDirs.keepFirst();
        // the home tab unpacks the calendar file before the menu opens this screen
        AssetDbLoader.unzipDatabase(2);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void aDrawShowsALotOnceTheSwayEndsAndLookOpensItsReading() {
        DrawLotsActivity activity = Robolectric.setupActivity(DrawLotsActivity.class);
        activity.findViewById(R.id.ivStart).performClick();
        // Right after the tap only the animation has started; the result dialog has not been
        // created.
        assertNotNull(activity.findViewById(R.id.ivDrawLot).getAnimation());
        assertNull(ShadowDialog.getLatestDialog());

        // Advances the main looper's clock by three seconds so the sway's delayed work runs and
        // shows the dialog.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        DrawLotsBean lot = null;
        // Looks up the drawn lot by the number shown; lot stays null if no stored lot matches, and
        // the last match wins if several do.
        for (DrawLotsBean bean : LocalDatabaseManager.getInstance().getDrawLots()) {
            if (bean.qianNum.equals(text(dialog.findViewById(R.id.textView)))) lot = bean;
        }
        assertNotNull(lot);
        assertEquals(lot.xiongJi + "签", text(dialog.findViewById(R.id.textView2)));

        dialog.findViewById(R.id.ivLook).performClick();
        assertFalse(dialog.isShowing());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        DrawlotsInfoActivity info = Robolectric.buildActivity(DrawlotsInfoActivity.class, intent).setup().get();
        // Wrapping every text in '|' lets each contains check below match a whole view's text
        // rather than part of one.
        String shown = "|" + String.join("|", Ui.texts(info.findViewById(android.R.id.content))) + "|";
        // Integer division puts the shorter half first: a 7-character verse is expected as 3
        // characters, a newline, then 4.
        int half = lot.qianci.length() / 2;
        assertTrue(shown.contains("|" + lot.qianci.substring(0, half) + "\n" + lot.qianci.substring(half) + "|"));
        for (String reading : new String[]{lot.liunian, lot.shiye, lot.caifu, lot.zishen, lot.jiating,
                lot.yinyuan, lot.yiju, lot.mingyu, lot.jiankan, lot.youyi}) {
            // Each reading must follow a full-width colon and end with a newline; the reading
            // itself is the failure message.
            assertTrue(reading, shown.contains("：" + reading + "\n"));
        }
        // The title is expected as a whole text wrapped in 「」.
        assertTrue(shown.contains("|「" + lot.title + "」|"));
    }

    @Test
    public void changeDrawsAnotherLotAndShowsItsDialog() {
        DrawLotsActivity activity = Robolectric.setupActivity(DrawLotsActivity.class);
        activity.findViewById(R.id.ivStart).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        Dialog first = ShadowDialog.getLatestDialog();

        first.findViewById(R.id.ivChange).performClick();
        assertFalse(first.isShowing());
        // the new lot's dialog waits for the sway
        assertSame(first, ShadowDialog.getLatestDialog());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        Dialog second = ShadowDialog.getLatestDialog();
        // The new lot gets a new dialog object, shown once the second sway ends.
        assertTrue(second != first && second.isShowing());
        assertTrue(text(second.findViewById(R.id.textView)).startsWith("第"));
    }
}
