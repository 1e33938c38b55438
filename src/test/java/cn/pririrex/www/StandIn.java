package cn.pririrex.www;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pririrex.www.activities.MainActivity;
import cn.pririrex.www.fragments.LandFragment;
import cn.pririrex.www.manager.WebConfigManager;
import cn.pririrex.www.utils.PreferencesUtils;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cai88.entities.ApiAddressHelper;
import data.VipcDataClient;
import stubserver.StubServer;

/**
 * The host's part of every job test: one stand-in server per test JVM, the app pointed at it through
 * its own settings (the WebConfig JSON it stores after fetching v4/domain.json, the trend host and the
 * picture upload host),
 * written before any network class loads, and the app started through its launcher intent.
 */
public final class StandIn {
    private static StubServer server;

    private StandIn() {
    }

    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = new StubServer(new File("stubs/server/data")).start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** Writes the app's settings that point it at the stand-in; call before the app starts. */
    public static StubServer pointApp() {
        Context context = RuntimeEnvironment.getApplication();
        StubServer s = server();
        PreferencesUtils.putString(context, WebConfigManager.WEB_URL_CACHE, s.webConfig().toString());
        PreferencesUtils.putString(context, ApiAddressHelper.TREND_URL_CACHE, s.url() + "/" + StubServer.CAI88);
        // the picture upload host (stubs/java's qiniu UploadManager)
        System.setProperty("qiniu.upHost", s.url() + "/qiniu");
        return s;
    }

    /** Logs in as the login screen does: the passport's answer handed to LandFragment.loginFinish. */
    public static void login(String mobile) {
        pointApp();
        LandFragment.loginFinish(VipcDataClient.getAuth().postLoginInfo(LandFragment.getLoginJsonObject(mobile, "123456"))
                .toBlocking().first());
    }

    private static ActivityController<MainActivity> launched;

    /** Starts the app as the launcher does, against the stand-in. */
    public static ActivityController<MainActivity> launch() {
        pointApp();
        // the app's singletons (StateManager, EventBus) outlive a test: the previous test's app is
        // closed first, so its screens stop listening and polling
        if (launched != null && !launched.get().isDestroyed()) {
            try {
                launched.pause().stop().destroy();
            } catch (RuntimeException e) {
                System.out.println("closing the previous app: " + e);
            }
        }
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        launched = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return launched;
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds or the time is up. */
    public static boolean idleUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /** The texts of the visible views of an activity's screen, in layout order. */
    public static String screenText(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                sb.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }
}
