/*
 * Binds a QQ account to a logged-in user from the account screen's third-party row. After the
 * click, the test waits until LoginState reports one bound account. It then checks that the user
 * record returned by addUser holds a QQ name that was absent from the screen before binding and is
 * shown after, and that the record has a qqToken.
 */
package cn.pririrex.www.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.activities.AccountManageActivity;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.state.StateManager;

import com.app.vipc.R;
import com.app.vipc.databinding.FragmentThirdPartyLoginBinding;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 账号管理“第三方账号”行 → 绑定 QQ，绑定后显示 QQ 的名字
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginFragmentTest {

    @Before
    public void loggedOut() {
        // A logout is posted before the test, so it logs in as its own user.
        StateManager.getDefaultInstance().post(new LogoutState());
    }

    @Test
    public void bindQq() {
        // The returned record is kept, and the QQ fields are read from it after binding.
        JsonObject u = RegFragmentTest.addUser("13800000170", "绑定QQ的人");
        AccountManageActivity account = AccountManageFragmentTest.openAccount("13800000170", "123456");
        AccountManageFragmentTest.rows(account).settingThirdPartyLogin.getRoot().performClick();
        StandIn.idleUntil(() -> false, 200);
        // The binding comes from the fragment now in the account container, which holds the
        // third-party rows.
        FragmentThirdPartyLoginBinding rows = DataBindingUtil.findBinding(
                account.getSupportFragmentManager().findFragmentById(R.id.accountManagerLayout).getView());
        // The screen text is saved before binding, so the name can be shown to be new.
        String before = StandIn.screenText(account);
        rows.loginQq.getRoot().performClick();
        // getThird().getCnt() reaching 1 marks the binding as complete in the local login state.
        assertTrue(StandIn.idleUntil(() -> ((LoginState) StateManager.getDefaultInstance().getCurState()).getThird().getCnt() == 1, 10000));
        String name = u.get("qqName").getAsString();
        assertFalse(before.contains(name));
        assertTrue(StandIn.screenText(account).contains(name));
        assertTrue(u.has("qqToken"));
    }
}
