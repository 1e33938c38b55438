/*
 * Covers the push binding and what a pushed message does. A launched MainActivity must have its
 * push client id stored as a pushBindings record. A payload fed to
 * GeTuiIntentService.onReceiveMessageData must post a notification, and tapping it must open the
 * page named by the payload's type. The static NotificationClickReceiver.APP_RUN_STATUS is shared
 * state the tests set and read. At 1 no notification is posted and a tap is dropped. At 0 a tap
 * relaunches MainActivity carrying the message.
 */
package cn.pririrex.www.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.activities.MainActivity;
import cn.pririrex.www.activities.PersonalActivity;
import cn.pririrex.www.activities.FeedBackActivity;
import cn.pririrex.www.activities.WelcomeActivity;
import cn.pririrex.www.receiver.NotificationClickReceiver;

import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTTransmitMessage;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device's push binding, a pushed message's notification, and its tap. */
@RunWith(RobolectricTestRunner.class)
public class GeTuiIntentServiceTest {

    @Test
    public void startBindsClientIdToDevice() {
        MainActivity main = StandIn.launch().get();
        String clientId = PushManager.getInstance().getClientid(main);
        assertTrue(StandIn.idleUntil(() -> StandIn.server().store.find("pushBindings", "clientId", clientId) != null, 10000));
        JsonObject binding = StandIn.server().store.find("pushBindings", "clientId", clientId);
        assertEquals("vipc", binding.get("appName").getAsString());
        assertEquals("android", binding.get("platform").getAsString());
    }

    /** The push service hands the message to the service the app registered (as the SDK does). */
    private static List<Notification> push(String type) {
        Application app = RuntimeEnvironment.getApplication();
        // The data part names a page action whose type picks the screen: user leads to
        // PersonalActivity and suggest to FeedBackActivity. Its two argument items are empty.
        String payload = "{\"title\":\"新消息\",\"content\":\"点开看看\",\"data\":{\"action\":\"page\",\"type\":\"" + type
                + "\",\"arguments\":{\"item0\":\"\",\"item1\":\"\"}}}";
        // A fresh service instance is set up for each push. The returned list is everything the
        // shadow NotificationManager holds, not only this push's notification.
        Robolectric.setupService(GeTuiIntentService.class)
                .onReceiveMessageData(app, new GTTransmitMessage(payload.getBytes(StandardCharsets.UTF_8)));
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static void tap(Notification n) throws Exception {
        n.contentIntent.send();
        // A condition that never holds turns idleUntil into a plain 100 ms idle, so the tapped
        // intent's broadcast gets handled; the false result is ignored.
        StandIn.idleUntil(() -> false, 100);
    }

    @Test
    public void noNotificationWhileAppStarts() {
        NotificationClickReceiver.APP_RUN_STATUS = 1; // MyApplication ran, no screen yet
        assertTrue(push("user").isEmpty());
    }

    @Test
    public void tapInRunningAppOpensPageThroughEvent() throws Exception {
        MainActivity main = StandIn.launch().get();
        shadowOf(main).getNextStartedActivity(); // the splash
        List<Notification> shown = push("user");
        assertEquals(1, shown.size());
        assertEquals("新消息", shadowOf(shown.get(0)).getContentTitle().toString());
        // After the tap, PersonalActivity is expected to be started from the running MainActivity
        // itself, not from the application.
        tap(shown.get(0));
        Intent page = shadowOf(main).getNextStartedActivity();
        assertNotNull(page);
        assertEquals(PersonalActivity.class.getName(), page.getComponent().getClassName());
    }

    @Test
    public void tapInStoppedAppRelaunchesWithMessage() throws Exception {
        MainActivity main = StandIn.launch().get();
        main.exit();
        main.exit(); // back twice: the app is closed
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the app opened before it closed
        }
        // Closing the app must reset the static status to 0, which selects the relaunch path taken
        // by the tap below.
        assertEquals(0, NotificationClickReceiver.APP_RUN_STATUS);
        List<Notification> shown = push("suggest");
        tap(shown.get(0));
        Application app = RuntimeEnvironment.getApplication();
        Intent relaunch = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), relaunch.getComponent().getClassName());
        // The relaunch is started from the application and must carry the pushed message as an
        // extra, so the new MainActivity can open the page.
        assertNotNull(relaunch.getSerializableExtra(MainActivity.PUSH_MESSAGE));
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the closed screens still opened
        }

        // Each poll drains the new activity's started intents into a set, so the splash and
        // FeedBackActivity are both found whatever order and idle step they start in.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, relaunch).setup().get();
        java.util.Set<String> opened = new java.util.HashSet<>();
        assertTrue(StandIn.idleUntil(() -> {
            for (Intent i = shadowOf(again).getNextStartedActivity(); i != null; i = shadowOf(again).getNextStartedActivity()) {
                opened.add(i.getComponent().getClassName());
            }
            return opened.contains(FeedBackActivity.class.getName());
        }, 3000));
        assertTrue("the splash", opened.contains(WelcomeActivity.class.getName()));
    }

    @Test
    public void tapWhileAppStartsIsDropped() throws Exception {
        // The notification is posted at status 0, and the status is switched to 1 only before the
        // tap, so the tap arrives while the app counts as starting and must start nothing.
        NotificationClickReceiver.APP_RUN_STATUS = 0;
        List<Notification> shown = push("user");
        NotificationClickReceiver.APP_RUN_STATUS = 1;
        tap(shown.get(0));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
