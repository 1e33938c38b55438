/*
 * Logs in through the app's own start-up path and drives account management. openAccount saves a
 * phone and password with autoLogin on, launches MainActivity, waits for StateManager to report a
 * login, switches to the personal tab and opens the account row's activity. One test reads the
 * rows and logs out, then checks the login state, the cookies, the saved password and the push
 * binding. The other test picks a generated picture from the gallery, waits for the server's user
 * record to get a new avatar key, and checks the uploaded and compressed files. The @Before logout
 * keeps a login from one test out of the shared StateManager in the next.
 */
package cn.pririrex.www.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.databinding.DataBindingUtil;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.RadioButton;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.activities.AccountManageActivity;
import cn.pririrex.www.activities.MainActivity;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.PasswordHelp;
import cn.pririrex.www.utils.PreferencesUtils;

import com.app.vipc.R;
import com.app.vipc.databinding.FragmentAccountManageBinding;
import com.google.gson.JsonObject;
import com.jph.takephoto.app.TakePhoto;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 已登录时个人页“账号”行 → 账号管理（头像、昵称、打码的手机号、第三方账号数、修改密码）→ 退出登录；换头像
 */
@RunWith(RobolectricTestRunner.class)
public class AccountManageFragmentTest {
    static final String IMEI = "860000000000065";

    @Before
    public void loggedOut() {
        StateManager.getDefaultInstance().post(new LogoutState());
    }

    /** From the app's start: the stored login logs in, then the personal tab's account row opens account management. */
    static AccountManageActivity openAccount(String first, String second) {
        Context context = RuntimeEnvironment.getApplication();
        // The device id is fixed so that pushMember can look up this device's push binding by
        // IMEI.
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(IMEI);
        PasswordHelp.savePassword(context, first, second);
        PreferencesUtils.putBoolean(context, "autoLogin", true);
        MainActivity main = StandIn.launch().get();
        assertTrue(StandIn.idleUntil(() -> StateManager.getDefaultInstance().isLogin(), 10000));
        // Drops the first activity recorded after launch, so the next getNextStartedActivity below
        // is the one the account row starts.
        shadowOf(main).getNextStartedActivity();
        ((RadioButton) main.findViewById(R.id.tab_rb_g)).setChecked(true);
        // Waiting on a condition that never holds just runs the looper for 100 ms, which lets the
        // tab switch settle before the row is clicked.
        StandIn.idleUntil(() -> false, 100);
        main.findViewById(R.id.itemLayout2).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AccountManageActivity.class.getName(), intent.getComponent().getClassName());
        AccountManageActivity account = Robolectric.buildActivity(AccountManageActivity.class, intent).setup().get();
        StandIn.idleUntil(() -> false, 100);
        return account;
    }

    static FragmentAccountManageBinding rows(AccountManageActivity account) {
        // The binding is found from the view of the fragment in accountManagerLayout, which gives
        // typed access to each row.
        return DataBindingUtil.findBinding(account.getSupportFragmentManager().findFragmentById(R.id.accountManagerLayout).getView());
    }

    @Test
    public void rowsShowTheAccountAndLogoutClearsIt() {
        RegFragmentTest.addUser("13800000165", "账号管理的人");
        AccountManageActivity account = openAccount("13800000165", "123456");
        String screen = StandIn.screenText(account);
        assertTrue(screen, screen.contains("账号管理的人"));
        // The phone number is shown masked, with only the first three and last four digits kept.
        assertTrue(screen, screen.contains("138****0165"));
        assertTrue(screen, screen.contains("未绑定"));
        FragmentAccountManageBinding rows = rows(account);
        assertEquals(View.VISIBLE, rows.settingModifyPassword.getRoot().getVisibility());

        // A cookie is set first, so the logout clearing it can be seen.
        CookieManager.getInstance().setCookie("http://127.0.0.1/", "utk=abc");
        rows.btnLogout.btn.performClick();
        assertFalse(StateManager.getDefaultInstance().isLogin());
        assertNull(CookieManager.getInstance().getCookie("http://127.0.0.1/"));
        // Logout keeps the saved phone but empties the saved password.
        assertEquals("13800000165", PasswordHelp.readPassword(account)[0]);
        assertEquals("", PasswordHelp.readPassword(account)[1]);
        // The push unbinding is asynchronous, so the binding's memberId is polled until it becomes
        // an empty string.
        assertTrue(StandIn.idleUntil(() -> "".equals(pushMember()), 10000));
        assertTrue(account.isFinishing());
    }

    /** 头像行 → 相册（相片替身交出主机放的图）→ 压缩 → 用服务器给的 token 上传 → 资料里的头像换成上传的 key */
    @Test
    public void avatarIsCompressedUploadedAndStored() throws Exception {
        // The qiniu.upHost property points uploads at the /qiniu path of StandIn's server.
        System.setProperty("qiniu.upHost", StandIn.server().url() + "/qiniu");
        JsonObject u = RegFragmentTest.addUser("13800000166", "换头像的人");
        Context context = RuntimeEnvironment.getApplication();
        BufferedImage picture = new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 1600; x++) {
            for (int y = 0; y < 1200; y++) {
                // The XOR pattern fills the 1600×1200 picture with varied pixels, so the file the
                // compression step works on is not uniform.
                picture.setRGB(x, y, (x * 7) ^ (y * 13));
            }
        }
        // The picture is written under the app's external pictures directory with the name
        // TakePhoto.GALLERY_FILE, before the account screen opens.
        File placed = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), TakePhoto.GALLERY_FILE);
        placed.getParentFile().mkdirs();
        ImageIO.write(picture, "png", placed);

        AccountManageActivity account = openAccount("13800000166", "123456");
        rows(account).settingIcon.getRoot().performClick();
        // tvTwo is the entry in the avatar row's popup that starts the album pick.
        shadowOf(account.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvTwo).performClick();
        // u is the user object in the server's store, so its avatar field changes in place once
        // the upload is saved. The default avatar path is excluded so the starting value cannot
        // satisfy the wait.
        assertTrue(StandIn.idleUntil(() -> u.get("avatar").getAsString().startsWith("/avatar/") 
                && !"/avatar/default.png".equals(u.get("avatar").getAsString()), 20000));
        JsonObject upload = StandIn.server().store.find("uploads", "key", u.get("avatar").getAsString());
        assertTrue(upload.get("size").getAsInt() > 0);
        // the avatar's address gives back the uploaded picture
        try (InputStream in = new URL(Common.AnalyseImageURL(u.get("avatar").getAsString())).openStream()) {
            // The 1600-pixel-wide original comes back 1000 pixels wide from the avatar's address,
            // so it was scaled down before it was uploaded.
            assertEquals(1000, ImageIO.read(in).getWidth());
        }
        File[] taken = new File(Environment.getExternalStorageDirectory(), "temp").listFiles();
        assertEquals(1, taken.length);
        // Exactly one file is left in temp, and it is at most 240 × 240 = 57,600 bytes.
        assertTrue(taken[0].length() <= 240 * 240);
        assertEquals(1000, BitmapFactory.decodeFile(taken[0].getPath()).getWidth());
        // The logged-in state also takes the new avatar key, and may do so after the server has
        // stored it, hence the wait.
        assertTrue(StandIn.idleUntil(() -> u.get("avatar").getAsString().equals(
                ((LoginState) StateManager.getDefaultInstance().getCurState()).getAvatar()), 5000));
    }

    /** The member the stand-in's push server has bound to this device. */
    static String pushMember() {
        // Returns null when there is no binding for IMEI or the binding has no memberId, and the
        // memberId string otherwise.
        JsonObject b = StandIn.server().store.find("pushBindings", "imei", IMEI);
        return b == null || !b.has("memberId") ? null : b.get("memberId").getAsString();
    }
}
