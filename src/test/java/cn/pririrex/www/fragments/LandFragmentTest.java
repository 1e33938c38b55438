/*
 * Tests the login screen reached from the personal tab: logging in by phone and password, logging
 * in through weixin, the local form checks and the server's refusals. openLogin launches
 * MainActivity and discards the intent queued at launch. It then switches to the personal tab,
 * logs out, clicks the account row and builds LoginActivity from the intent that click started,
 * keeping MainActivity in the static main so later checks can look at it. land taps the 手机登录
 * button with a real touch pair and returns the binding of the password form that replaces the
 * first page.
 */
package cn.pririrex.www.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.activities.MainActivity;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.PasswordHelp;

import android.databinding.DataBindingUtil;

import com.app.vipc.R;
import com.app.vipc.databinding.FragmentLoginBinding;
import com.app.vipc.databinding.FragmentLoginEditBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 个人页“账号”行 → 登录页 → 输入手机号和密码登录；第三方登录；以及登录表单的检查
 */
@RunWith(RobolectricTestRunner.class)
public class LandFragmentTest {

    @Before
    public void loggedOut() {
        // The shared StateManager keeps state between tests, so each test starts from a logged-out
        // state.
        StateManager.getDefaultInstance().post(new LogoutState());
    }

    /** The app the login screen was opened from. */
    private static MainActivity main;

    /** From the app's start: the personal tab's account row opens the login screen. */
    static LoginActivity openLogin() {
        main = StandIn.launch().get();
        shadowOf(main).getNextStartedActivity();
        ((RadioButton) main.findViewById(R.id.tab_rb_g)).setChecked(true);
        StandIn.idleUntil(() -> false, 100);
        StateManager.getDefaultInstance().post(new LogoutState());
        main.findViewById(R.id.itemLayout2).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // setup() drives the new activity through create, start and resume, so its fragments and
        // views exist on return.
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    @Test
    public void phoneAndPasswordLogIn() {
        LoginActivity login = openLogin();
        FragmentLoginEditBinding form = land(login);
        form.phoneNumEdit.setText("13800000002");
        form.passwordEdit.setText("123456");
        // The password field must mask what is typed.
        assertTrue(form.passwordEdit.getTransformationMethod() instanceof PasswordTransformationMethod);
        form.btnRed.btn.performClick();
        assertTrue(StandIn.idleUntil(() -> StateManager.getDefaultInstance().isLogin(), 10000));
        // This cast holds because isLogin was just true, and getCurState then carries the
        // LoginState with the user's details.
        LoginState state = (LoginState) StateManager.getDefaultInstance().getCurState();
        assertEquals("双色球小王", state.getNickname());
        assertTrue(login.isFinishing());
        // the circle's red points: u2's unread message and followed users' new posts
        View circle = main.findViewById(R.id.circleMainFragment);
        // drawn turns each ImageView into the resource id it was created from, and the wait lasts
        // until both red points are showing.
        assertTrue(StandIn.idleUntil(() -> drawn(circle, R.id.right_btn) == R.drawable.new_message_circle_home_page
                && drawn(circle, R.id.left_btn) == R.drawable.circle_focus_menu_point, 10000));
    }

    @Test
    public void weixinLogsInThroughTheSignInStandIn() {
        LoginActivity login = openLogin();
        ImageView weixin = land(login).btnLoginWx;
        // A width above zero means the icon has been laid out, and the click waits for that.
        assertTrue(StandIn.idleUntil(() -> weixin.getWidth() > 0, 1000));
        weixin.performClick();
        assertTrue(StandIn.idleUntil(() -> StateManager.getDefaultInstance().isLogin(), 10000));
        // After the weixin login, the first element of the saved credentials is "weixin".
        assertEquals("weixin", PasswordHelp.readPassword(login)[0]);
        assertTrue(login.isFinishing());
    }

    /** 手机号须 11 位，密码 6-12 位；错误密码显示服务器的话；未注册的号码弹出注册框 */
    @Test
    public void formChecksAndServerRefusals() {
        LoginActivity login = openLogin();
        FragmentLoginEditBinding form = land(login);
        // Each row holds a phone, a password and the expected toast. The 10-digit phone fails the
        // 11-digit rule, and the 5- and 13-character passwords fall outside 6 to 12.
        String[][] refused = {{"1380000000", "123456", login.getString(R.string.MobileNotRight)},
                {"13800000002", "12345", login.getString(R.string.PasswordRangeNotRight)},
                {"13800000002", "1234567890123", login.getString(R.string.PasswordRangeNotRight)}};
        for (String[] c : refused) {
            // checkLandInfo is static; for a bad pair it shows the reason as a toast and returns
            // false, so the toast can be read right away.
            assertTrue(!LoginActivity.checkLandInfo(c[0], c[1]));
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // Twelve characters is the longest password that is still accepted.
        assertTrue(LoginActivity.checkLandInfo("13800000002", "123456789012"));

        form.phoneNumEdit.setText("13800000002");
        form.passwordEdit.setText("654321");
        form.btnRed.btn.performClick();
        // The refusal text from the server is shown as it arrives, and the user stays logged out.
        assertTrue(StandIn.idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(!StateManager.getDefaultInstance().isLogin());

        // This number is not registered, so the server's answer should bring up the dialog
        // offering registration.
        form.phoneNumEdit.setText("13900000009");
        StandIn.idleUntil(() -> false, 1200); // the button takes one click a second
        form.btnRed.btn.performClick();
        assertTrue(StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage) != null, 10000));
        // Confirming the dialog moves to the registration form.
        ShadowDialog.getLatestDialog().findViewById(R.id.btPositiveButton).performClick();
        StandIn.idleUntil(() -> false, 200);
        // After confirming, phoneNumEdit belongs to the registration form; it keeps the typed
        // number and shows the SMS row.
        FragmentLoginEditBinding reg = DataBindingUtil.findBinding(login.findViewById(R.id.phoneNumEdit));
        assertEquals("13900000009", reg.phoneNumEdit.getText().toString());
        assertEquals(View.VISIBLE, reg.layoutSms.getVisibility());
    }

    /** 手机登录 tapped on the login screen: the password form takes the first page's place. */
    static FragmentLoginEditBinding land(LoginActivity login) {
        // The first page is found through its logo view, which only that page has.
        FragmentLoginBinding start = DataBindingUtil.findBinding(login.findViewById(R.id.iv_logo));
        // tap hits the button by its window coordinates, so it must be laid out first.
        assertTrue(StandIn.idleUntil(() -> start.btnLand.btn.getWidth() > 0, 1000));
        tap(start.btnLand.btn);
        StandIn.idleUntil(() -> login.findViewById(R.id.phoneNumEdit) != null, 1000);
        // The missing logo shows that the form replaced the first page rather than covering it.
        assertNull(login.findViewById(R.id.iv_logo));
        FragmentLoginEditBinding form = DataBindingUtil.findBinding(login.findViewById(R.id.phoneNumEdit));
        // The red button reads Login, which tells this form apart from others built on the same
        // binding.
        assertEquals(login.getString(R.string.Login), form.btnRed.btn.getText().toString());
        return form;
    }

    /** The drawable resource an ImageView shows, 0 for none. */
    private static int drawn(View root, int id) {
        Drawable d = ((ImageView) root.findViewById(id)).getDrawable();
        // shadowOf(d).getCreatedFromResId() gives the resource id the drawable was loaded from,
        // and 0 stands for an empty ImageView.
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }

    /** A finger on the middle of the view, as the window hands it on. */
    private static void tap(View v) {
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        // This is the centre in window coordinates; for example, a view at (40, 300) that is 200
        // by 80 gives (140, 340).
        float x = xy[0] + v.getWidth() / 2f;
        float y = xy[1] + v.getHeight() / 2f;
        // A DOWN at time 0 and an UP at 10 ms on the same point, both sent through the root view,
        // make one tap that passes through normal touch dispatch.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }
}
