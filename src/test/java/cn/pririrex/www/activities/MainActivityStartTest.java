/*
 * Covers MainActivity's start-up and navigation. Launching starts the splash and stores a visitor
 * id and a welcome image URL from start-up calls. The four bottom tabs swap fragment visibility,
 * the title, the toolbar and the refresh menu item. Two back presses exit. A welcome answer
 * without image sizes leaves the app running with no image URL stored.
 */
package cn.pririrex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.utils.PreferencesUtils;

import com.app.vipc.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The launcher starts MainActivity, which opens the splash and does its start-up calls; the four
 * tabs switch; back twice within a second exits.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    @Test
    public void launcherStartsSplashAndStoresVisitorIdAndWelcomeImage() {
        MainActivity main = StandIn.launch().get();
        // The first activity MainActivity starts is the splash.
        Intent splash = shadowOf(main).getNextStartedActivity();
        assertNotNull(splash);
        assertEquals(WelcomeActivity.class.getName(), splash.getComponent().getClassName());
        // Both preferences are written by start-up calls over the network, so the wait allows up
        // to 30000 ms.
        assertTrue(StandIn.idleUntil(() -> PreferencesUtils.getString(main, "vid") != null
                && PreferencesUtils.getString(main, WelcomeActivity.WELCOME_IMAGE_URL) != null, 30000));
        assertTrue(PreferencesUtils.getString(main, WelcomeActivity.WELCOME_IMAGE_URL).endsWith("/welcome/winter-720.jpg"));
    }

    @Test
    public void tabsSwitchFragmentsTitleAndRefreshItem() {
        MainActivity main = StandIn.launch().get();
        TextView title = (TextView) main.findViewById(R.id.toolbar_title);
        // The four fragments' root views are kept so their visibility can be compared after each
        // tab click.
        View mainFragment = main.getSupportFragmentManager().findFragmentById(R.id.mainFragment).getView();
        View liveLobby = main.getSupportFragmentManager().findFragmentById(R.id.liveLobbyFragment).getView();
        View circle = main.getSupportFragmentManager().findFragmentById(R.id.circleMainFragment).getView();
        View personal = main.getSupportFragmentManager().findFragmentById(R.id.personalFragment).getView();

        ((RadioButton) main.findViewById(R.id.tab_rb_b)).performClick();
        // The condition is never true, so this just runs the looper for 300 ms to let the tab
        // switch settle.
        StandIn.idleUntil(() -> false, 300);
        assertEquals("直播大厅", title.getText().toString());
        assertEquals(View.VISIBLE, liveLobby.getVisibility());
        assertEquals(View.GONE, mainFragment.getVisibility());
        // The refresh item shows in the lobby tab. In the circle tab below, the toolbar is gone
        // and refresh is hidden.
        assertTrue(shadowOf(main).getOptionsMenu().findItem(R.id.refresh).isVisible());

        ((RadioButton) main.findViewById(R.id.tab_rb_e)).performClick();
        StandIn.idleUntil(() -> false, 300);
        assertEquals(View.VISIBLE, circle.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.toolbar).getVisibility());
        assertFalse(shadowOf(main).getOptionsMenu().findItem(R.id.refresh).isVisible());

        ((RadioButton) main.findViewById(R.id.tab_rb_g)).performClick();
        StandIn.idleUntil(() -> false, 300);
        assertEquals(View.VISIBLE, personal.getVisibility());
        assertEquals(View.GONE, circle.getVisibility());

        ((RadioButton) main.findViewById(R.id.tab_rb_a)).performClick();
        StandIn.idleUntil(() -> false, 300);
        assertEquals("唯彩会", title.getText().toString());
        assertEquals(View.VISIBLE, mainFragment.getVisibility());
    }

    @Test
    public void backTwiceWithinASecondExits() {
        MainActivity main = StandIn.launch().get();
        // The first press only shows the exit toast. The second follows with no clock advance,
        // well inside one second, so it finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        assertEquals(main.getString(R.string.exit), ShadowToast.getTextOfLatestToast());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void badWelcomeAnswerLeavesTheAppRunning() {
        // The first welcome record's sizes are emptied so the start-up answer offers no image;
        // finally puts the original array back.
        JsonObject welcome = StandIn.server().store.all("welcome").get(0);
        JsonArray sizes = welcome.getAsJsonArray("sizes");
        welcome.add("sizes", new JsonArray());
        try {
            MainActivity main = StandIn.launch().get();
            // The visitor id still arrives, which shows start-up ran. After another second, the
            // image URL is still unset and the activity has not finished.
            assertTrue(StandIn.idleUntil(() -> PreferencesUtils.getString(main, "vid") != null, 10000));
            StandIn.idleUntil(() -> false, 1000);
            assertNull(PreferencesUtils.getString(main, WelcomeActivity.WELCOME_IMAGE_URL));
            assertFalse(main.isFinishing());
        } finally {
            welcome.add("sizes", sizes);
        }
    }
}
