/*
 * Checks the splash screen's timing on Robolectric's main looper. The activity is still open after
 * 2.9 s of looper time and is finishing after another 0.2 s, which places its scheduled close
 * between those two points. A click on passText finishes it immediately, without advancing any
 * time.
 */
package cn.pririrex.www.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;

import com.app.vipc.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void splashShowsImageAndClosesAfterThreeSeconds() {
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        WelcomeActivity activity = controller.get();
        assertNotNull(activity.findViewById(R.id.ivWelcomeImage));
        // idleFor moves the main looper's clock forward and runs every task that falls due. 2900 +
        // 200 = 3100 ms brackets a close scheduled at 3 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingPassTextClosesAtOnce() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        View pass = activity.findViewById(R.id.passText);
        pass.performClick();
        assertTrue(activity.isFinishing());
    }
}
