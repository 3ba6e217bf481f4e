/*
 * Opens ZodiacDialog over a bare activity and checks pairing results. pair() picks two spinner
 * positions, taps the start view, and waits for the text to change, because the answer arrives off
 * the main thread. The test then closes the dialog with the back view.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts.zodiac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import aili.we.zal.engthchar.app.util.DbDirs;
import aili.we.zal.engthchar.app.util.Ui;
import aili.we.zal.engthchar.xa.R;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZodiacDialogTest {

    private ZodiacDialog dialog;

    @Before
    public void setUp() throws Exception {
        // Runs before the dialog is created and queried.
        DbDirs.keepFirst();
        dialog = new ZodiacDialog(Robolectric.buildActivity(Activity.class).setup().get());
        dialog.show();
    }

    /**
     * The positions passed in set both spinners before the start view is clicked.
     */
    private String pair(int mine, int other) throws InterruptedException {
        ((Spinner) dialog.findViewById(R.id.yout_spinner)).setSelection(mine);
        ((Spinner) dialog.findViewById(R.id.other_spinner)).setSelection(other);
        TextView content = dialog.findViewById(R.id.content_text);
        String before = content.getText().toString();
        dialog.findViewById(R.id.begintext).performClick();
        // Waits for text different from the text before the click. A result identical to the
        // previous text would never end this wait.
        Ui.await(() -> !content.getText().toString().equals(before));
        return content.getText().toString();
    }

    @Test
    public void chosenPairsShowTheirTextsAndBackCloses() throws Exception {
        // Positions 0 and 1 select "属鼠" and "属牛". Positions 2 and 8 select "属虎" and "属猴".
        assertTrue(pair(0, 1).startsWith("属鼠与属牛："));
        // The top text is hidden once a result is shown.
        assertEquals(View.GONE, dialog.findViewById(R.id.toptext).getVisibility());
        assertTrue(pair(2, 8).startsWith("属虎与属猴："));

        dialog.findViewById(R.id.title_back).performClick();
        assertFalse(dialog.isShowing());
    }
}
