/*
 * Runs an account that has only a QQ login through binding a phone number and then setting a
 * password, starting from the account-management screen. The test seeds the user into the "users"
 * collection of StandIn.server().store and opens the account screen with helpers from
 * AccountManageFragmentTest. It reads the SMS code from RegFragmentTest.smsCode and drives one
 * FragmentLoginEditBinding form in two rounds: first the phone and code, then the password. The
 * server's user object, the masked number on screen and the change-password row show the result.
 */
package cn.pririrex.www.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.view.View;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.activities.AccountManageActivity;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.state.StateManager;

import com.app.vipc.R;
import com.app.vipc.databinding.FragmentLoginEditBinding;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * QQ 登录的账号在账号管理“绑定手机号”行绑定手机（短信验证码）并设密码
 */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneNumberFragmentTest {

    @Before
    public void loggedOut() {
        // StateManager's default instance is kept between tests, so without this a login left by
        // an earlier test would carry into this one.
        StateManager.getDefaultInstance().post(new LogoutState());
    }

    @Test
    public void bindPhoneThenSetPassword() {
        JsonObject u = new JsonObject();
        u.addProperty("qqToken", "qq-token-69");
        u.addProperty("qqName", "QQ六九");
        u.addProperty("nickname", "只用QQ的人");
        StandIn.server().store.add("users", u);
        AccountManageActivity account = AccountManageFragmentTest.openAccount("qq", "qq-token-69");
        assertEquals(View.GONE, AccountManageFragmentTest.rows(account).settingModifyPassword.getRoot().getVisibility());
        AccountManageFragmentTest.rows(account).settingBindPhoneNum.getRoot().performClick();
        // With a condition that never holds, idleUntil runs the loop for the whole 200 ms, which
        // gives the bind form time to appear.
        StandIn.idleUntil(() -> false, 200);
        FragmentLoginEditBinding form = DataBindingUtil.findBinding(account.findViewById(R.id.phoneNumEdit));
        form.phoneNumEdit.setText("13900000069");
        form.getVerifiCodeBtn.performClick();
        // The code is looked up by phone number and the purpose "bind", and the test waits up to
        // 10 s for it to exist.
        assertTrue(StandIn.idleUntil(() -> RegFragmentTest.smsCode("13900000069", "bind") != null, 10000));
        form.verificationCodeEdit.setText(RegFragmentTest.smsCode("13900000069", "bind"));
        form.btnRed.btn.performClick();
        // The same form carries on: an accepted code reveals passwordEditLayout, and the red
        // button then submits the password.
        assertTrue(StandIn.idleUntil(() -> form.passwordEditLayout.getVisibility() == View.VISIBLE, 10000));

        form.passwordEdit.setText("bind6969");
        StandIn.idleUntil(() -> false, 1200); // the button takes one click a second
        form.btnRed.btn.performClick();
        // An empty back stack means the bind fragment has removed itself and the account screen is
        // showing again.
        assertTrue(StandIn.idleUntil(() -> account.getSupportFragmentManager().getBackStackEntryCount() == 0, 10000));
        // The bound number is masked so only the first three and last four digits show, for
        // example 13900000069 becomes 139****0069.
        assertTrue(StandIn.screenText(account).contains("139****0069"));
        assertEquals(View.VISIBLE, AccountManageFragmentTest.rows(account).settingModifyPassword.getRoot().getVisibility());
        assertEquals("bind6969", u.get("password").getAsString());
    }
}
