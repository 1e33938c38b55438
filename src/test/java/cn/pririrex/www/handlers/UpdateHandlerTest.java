/*
 * Exercises the update check started from the personal tab. With the installed version it expects
 * the up-to-date toast. With a newer release added to the versions store it expects a dialog, then
 * an install intent for a downloaded APK. versionCompare calls UpdateVersionManager.isNeedUpdate
 * directly against the app's version code. checkFromPersonalTab is the shared entry: it launches
 * MainActivity, switches to tab_rb_g and clicks itemLayout4.
 */
package cn.pririrex.www.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.activities.MainActivity;
import cn.pririrex.www.entities.UpdateInfo;
import cn.pririrex.www.manager.UpdateVersionManager;
import cn.pririrex.www.utils.Common;

import com.app.vipc.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The update check from the personal tab's 检查更新 row. */
@RunWith(RobolectricTestRunner.class)
public class UpdateHandlerTest {

    private static MainActivity checkFromPersonalTab() {
        MainActivity main = StandIn.launch().get();
        main.findViewById(R.id.tab_rb_g).performClick();
        main.findViewById(R.id.itemLayout4).performClick();
        return main;
    }

    @Test
    public void sameVersionSaysCurrent() {
        checkFromPersonalTab();
        assertTrue(StandIn.idleUntil(() -> ShadowToast.showedToast("已是最新版本"), 10000));
    }

    @Test
    public void newerVersionDownloadsApkAndStartsInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String channel = Common.getChannelID(app);
        // The record carries the app's own channel and a version code 100 above the installed one.
        // For example, installed 57 gives 157, the number the APK's name and content are checked
        // against below.
        int newer = Common.getVersionCode(app) + 100;
        JsonObject release = StandIn.server().store.add("versions", new Gson().fromJson("{\"channel\":\"" + channel
                + "\",\"check\":0,\"currentVersion\":" + newer + ",\"downloadPrefix\":\"{server}/download\","
                + "\"updateInfo\":\"新版开奖提醒\",\"update\":false}", JsonObject.class));
        // The finally block removes the added release, so tests that later share the store still
        // see the installed version as current.
        try {
            checkFromPersonalTab();
            assertTrue(StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("新版开奖提醒", ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
            dialog.findViewById(R.id.btPositiveButton).performClick();
            // peek leaves the intent queued, so getNextStartedActivity below can take it once the
            // ACTION_VIEW installer intent has started.
            assertTrue(StandIn.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null
                    && Intent.ACTION_VIEW.equals(shadowOf(app).peekNextStartedActivity().getAction()), 10000));
            Intent install = shadowOf(app).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", install.getType());
            File apk = new File(install.getData().getPath());
            // The APK must sit in the app's external files directory under vipc, the version, a
            // dash and the channel, as in vipc157- followed by the channel and .apk. Its content
            // must start with vipc, a space and 157.
            assertEquals(new File(app.getExternalFilesDir(""), "vipc" + newer + "-" + channel + ".apk"), apk);
            assertTrue(new String(Files.readAllBytes(apk.toPath()), "UTF-8").startsWith("vipc " + newer));
        } finally {
            StandIn.server().store.remove("versions", release.get("_id").getAsString());
        }
    }

    /** Only a version above the installed one needs an update. */
    @Test
    public void versionCompare() {
        Application app = RuntimeEnvironment.getApplication();
        int self = Common.getVersionCode(app);
        UpdateVersionManager manager = UpdateVersionManager.getInstance();
        // Null update info means no update. An equal version also gives false and only one above
        // gives true, so the comparison is strictly greater.
        manager.setUpdateInfo(null);
        assertFalse(manager.isNeedUpdate(app));
        manager.setUpdateInfo(new Gson().fromJson("{\"currentVersion\":" + self + "}", UpdateInfo.class));
        assertFalse(manager.isNeedUpdate(app));
        manager.setUpdateInfo(new Gson().fromJson("{\"currentVersion\":" + (self + 1) + "}", UpdateInfo.class));
        assertTrue(manager.isNeedUpdate(app));
    }
}
