/*
 * Tests registration from the login screen: requesting an SMS code, a too-short code being
 * refused, and a correct code registering and logging in. It also provides helpers used by the
 * other account tests. smsCode reads the code that was sent from the server store's smsCodes
 * records. addUser adds a user with password 123456, so each test can work on an account of its
 * own.
 */
package cn.pririrex.www.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.state.StateManager;

import com.app.vipc.R;
import com.app.vipc.databinding.FragmentLoginBinding;
import com.app.vipc.databinding.FragmentLoginEditBinding;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 登录页“注册” → 取短信验证码（替身网关打印并保存）→ 4 位验证码注册后即登录
 */
@RunWith(RobolectricTestRunner.class)
public class RegFragmentTest {

    @Before
    public void loggedOut() {
        // A logout is posted before the test, so registration starts from a logged-out state.
        StateManager.getDefaultInstance().post(new LogoutState());
    }

    /** The code the SMS gateway's stand-in sent to the phone. */
    static String smsCode(String mobile, String purpose) {
        // Returns the code of the first record matching both mobile and purpose, or null when none
        // has been sent yet. This lets callers poll for it. The purposes used in these tests are
        // "register" and "password".
        for (JsonObject c : StandIn.server().store.all("smsCodes")) {
            if (mobile.equals(c.get("mobile").getAsString()) && purpose.equals(c.get("purpose").getAsString())) {
                return c.get("code").getAsString();
            }
        }
        return null;
    }

    /** A user of the stand-in's own, so no other test's account is changed. */
    static JsonObject addUser(String mobile, String nickname) {
        JsonObject u = new JsonObject();
        u.addProperty("mobile", mobile);
        // Every added user gets password 123456, the value the other tests pass to openAccount.
        u.addProperty("password", "123456");
        u.addProperty("nickname", nickname);
        u.addProperty("avatar", "/avatar/default.png");
        // renamed starts false, so the nickname can still be changed once.
        u.addProperty("renamed", false);
        return StandIn.server().store.add("users", u);
    }

    @Test
    public void registerWithTheSmsCodeThenLoggedIn() {
        LoginActivity login = LandFragmentTest.openLogin();
        FragmentLoginBinding start = DataBindingUtil.findBinding(login.findViewById(R.id.iv_logo));
        start.btnReg.btn.performClick();
        // The wait ends as soon as the registration form is on screen, or after 1000 ms.
        StandIn.idleUntil(() -> login.findViewById(R.id.phoneNumEdit) != null, 1000);
        FragmentLoginEditBinding form = DataBindingUtil.findBinding(login.findViewById(R.id.phoneNumEdit));
        form.phoneNumEdit.setText("13900000017");
        form.passwordEdit.setText("abc12345");
        form.getVerifiCodeBtn.performClick();
        // The code shows up in the store once the request has reached the server, so the test
        // waits for it before typing it.
        assertTrue(StandIn.idleUntil(() -> smsCode("13900000017", "register") != null, 10000));

        // "12" has two digits, not the four of a real code.
        form.verificationCodeEdit.setText("12");
        form.btnRed.btn.performClick();
        // The toast is checked without waiting, so a code of the wrong length is refused locally
        // before any request. The state stays logged out.
        assertEquals(login.getString(R.string.InputCaptcha), ShadowToast.getTextOfLatestToast());
        assertTrue(!StateManager.getDefaultInstance().isLogin());

        form.verificationCodeEdit.setText(smsCode("13900000017", "register"));
        StandIn.idleUntil(() -> false, 1200); // the button takes one click a second
        form.btnRed.btn.performClick();
        assertTrue(StandIn.idleUntil(() -> StateManager.getDefaultInstance().isLogin(), 10000));
        // The new login belongs to the number just registered.
        assertEquals("13900000017", ((LoginState) StateManager.getDefaultInstance().getCurState()).getMobile());
        // The login screen finishes once registration has logged the user in.
        assertTrue(login.isFinishing());
    }
}
