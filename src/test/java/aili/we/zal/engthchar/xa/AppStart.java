/*
 * Runs the app's launch under Robolectric with native rendering and records both the texts in view
 * and a composited picture of the screen. A showing dialog has its own decor view, so it is
 * handled apart from the activity's window. Both trees are printed through printTexts, and the
 * dialog is drawn centred over a dimmed copy of the window.
 */
package aili.we.zal.engthchar.xa;

import static org.robolectric.Shadows.shadowOf;

import aili.we.zal.engthchar.stubs.FortuneApiServer;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start, not a test (the suite leaves it out): Robolectric plays the host and launches
 * MainActivity with the fortune API stand-in running, lets the start-up delays pass, prints the
 * texts on screen and writes target/start.png. Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        FortuneApiServer.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 40 rounds of 50 ms real sleep and 100 ms of looper time give worker threads about 2 s of
        // wall time. They also move the main looper's clock 4 s forward, so delays posted up to
        // that length fire.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        View window = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing counts; a dismissed latest dialog is neither printed
        // nor drawn.
        View dialogWindow = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;

        System.out.println("== on screen ==");
        printTexts(window);
        if (dialogWindow != null) {
            System.out.println("== dialog ==");
            printTexts(dialogWindow);
        }

        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        window.draw(canvas);
        if (dialogWindow != null) {
            // An ARGB colour with partial alpha over black, laid over the drawn window as a scrim
            // behind the dialog.
            canvas.drawColor(0x99000000);
            // Shifting by half the size difference on each axis centres the dialog's decor view on
            // the window.
            canvas.translate((window.getWidth() - dialogWindow.getWidth()) / 2f,
                    (window.getHeight() - dialogWindow.getHeight()) / 2f);
            dialogWindow.draw(canvas);
        }
        // The path is relative to the working directory, so under Maven it lands in the module's
        // target folder.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== window written to " + png.getAbsolutePath());
        FortuneApiServer.stop();
    }

    private static void printTexts(View view) {
        // Returns before recursing, so a view that is not shown or has no visible area on screen
        // hides its whole subtree from the output.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty texts are skipped; only TextViews with content print.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
