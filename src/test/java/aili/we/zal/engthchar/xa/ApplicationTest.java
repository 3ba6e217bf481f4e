/*
 * Checks that Robolectric creates the app's declared application class and that AppContext hands
 * out that very instance.
 */
package aili.we.zal.engthchar.xa;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import aili.we.zal.engthchar.app.util.AppContext;
import aili.we.zal.engthchar.xa.applications.MyApplication;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    @Test
    public void theApplicationIsMyApplicationAndAppContextHandsOutItsContext() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // assertSame needs the identical object, not an equal one.
        assertSame(MyApplication.getInstance(), AppContext.getContext());
    }
}
