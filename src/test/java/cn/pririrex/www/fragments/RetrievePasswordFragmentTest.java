/*
 * Walks the password-recovery flow from the login form. The test enters the number and requests an
 * SMS code, then verifies the code read from the store's smsCodes records. In the same form, which
 * now shows the password field, it sets a new password. It then returns to the login form, already
 * filled in with that password, and logs in as the user created by RegFragmentTest.addUser.
 */
package cn.pririrex.www.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.view.View;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.state.StateManager;

import com.app.vipc.R;
import com.app.vipc.databinding.FragmentLoginEditBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 登录表单“找回密码” → 校验短信验证码 → 设新密码 → 回到登录表单用新密码登录
 */
@RunWith(RobolectricTestRunner.class)
public class RetrievePasswordFragmentTest {

    @Before
    public void loggedOut() {
        // A logout is posted before the test, so the final login is the one that counts.
        StateManager.getDefaultInstance().post(new LogoutState());
    }

    @Test
    public void verifyCodeSetNewPasswordAndLogInWithIt() {
        RegFragmentTest.addUser("13800000164", "找回密码的人");
        LoginActivity login = LandFragmentTest.openLogin();
        LandFragmentTest.land(login).findPasswordBtn.performClick();
        StandIn.idleUntil(() -> false, 200);
        FragmentLoginEditBinding form = DataBindingUtil.findBinding(login.findViewById(R.id.phoneNumEdit));
        // The first step asks only for the number and code; the password field stays hidden.
        assertEquals(View.GONE, form.passwordEditLayout.getVisibility());
        form.phoneNumEdit.setText("13800000164");
        form.getVerifiCodeBtn.performClick();
        // Recovery codes are stored under purpose "password", separate from registration codes.
        assertTrue(StandIn.idleUntil(() -> RegFragmentTest.smsCode("13800000164", "password") != null, 10000));
        form.verificationCodeEdit.setText(RegFragmentTest.smsCode("13800000164", "password"));
        form.btnRed.btn.performClick();
        // A correct code reveals the password field in the same form rather than opening a new
        // one.
        assertTrue(StandIn.idleUntil(() -> form.passwordEditLayout.getVisibility() == View.VISIBLE, 10000));

        form.passwordEdit.setText("newpass1");
        StandIn.idleUntil(() -> false, 1200); // the button takes one click a second
        form.btnRed.btn.performClick();
        // Saving pops the recovery form, leaving the login form as the single back-stack entry.
        assertTrue(StandIn.idleUntil(() -> login.getSupportFragmentManager().getBackStackEntryCount() == 1, 10000));

        // The binding is looked up again because the view holding phoneNumEdit now belongs to the
        // login form.
        FragmentLoginEditBinding land = DataBindingUtil.findBinding(login.findViewById(R.id.phoneNumEdit));
        // The login form arrives already filled in with the new password.
        assertEquals("newpass1", land.passwordEdit.getText().toString());
        // This waits past the button's one-click-per-second limit.
        StandIn.idleUntil(() -> false, 1200);
        land.btnRed.btn.performClick();
        assertTrue(StandIn.idleUntil(() -> StateManager.getDefaultInstance().isLogin(), 10000));
        // The login belongs to the recovered user, whose nickname was set by addUser.
        assertEquals("找回密码的人", ((LoginState) StateManager.getDefaultInstance().getCurState()).getNickname());
    }
}
