/*
 * Builds JieRiMainActivity and checks its three-page ViewPager. It opens on page 0, whose text
 * begins with "传统节日". A fake drag moves it to page 1, and the back view finishes the activity.
 */
package aili.we.zal.engthchar.xa.jieriabout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import aili.we.zal.engthchar.xa.R;

import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class JieRiMainActivityTest {

    @Test
    public void opensOnTheFirstPageSwipesToTheNextAndBackFinishes() {
        ActivityController<JieRiMainActivity> controller = Robolectric.buildActivity(JieRiMainActivity.class).setup();
        JieRiMainActivity activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.jieri_viewpager);

        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        // The first page's view is a TextView child of the pager.
        assertTrue(((TextView) pager.getChildAt(0)).getText().toString().startsWith("传统节日"));

        pager.beginFakeDrag();
        // A leftward drag of 60% of the width passes the halfway point, so the pager settles on
        // the next page.
        pager.fakeDragBy(-pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        // Runs the pager's settling scroll before its current item is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());

        activity.findViewById(R.id.title_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
