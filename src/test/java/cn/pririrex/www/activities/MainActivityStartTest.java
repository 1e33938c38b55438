package cn.pririrex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    @Test
    public void launcherStartsSplashAndStoresVisitorId() {
        MainActivity main = StandIn.launch().get();
        Intent splash = shadowOf(main).getNextStartedActivity();
        assertNotNull(splash);
        assertEquals(WelcomeActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(StandIn.idleUntil(() -> PreferencesUtils.getString(main, "vid") != null, 10000));
        System.out.println(StandIn.screenText(main));
    }
}
