/*
 * Each test saves an account and secret with PasswordHelp, launches the app, and watches the
 * StateManager default instance for a login. A LogoutState is posted before every test so a login
 * left by an earlier test cannot make isLogin true. The autoLogin flag decides whether a saved
 * phone password is used or blanked. A saved provider token logs in regardless of the flag in this
 * test.
 */
package cn.pririrex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.PasswordHelp;
import cn.pririrex.www.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 下次启动时自动登录：手机号和密码只在 autoLogin 时登录，否则清空保存的密码；第三方平台用保存的 token 登录
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityAutoLoginTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void loggedOut() {
        StateManager.getDefaultInstance().post(new LogoutState());
    }

    @Test
    public void storedPhoneAndPasswordLogInAtStart() {
        PasswordHelp.savePassword(context, "13800000002", "123456");
        PreferencesUtils.putBoolean(context, "autoLogin", true);
        StandIn.launch();
        assertTrue(StandIn.idleUntil(() -> StateManager.getDefaultInstance().isLogin(), 10000));
        assertEquals("双色球小王", ((LoginState) StateManager.getDefaultInstance().getCurState()).getNickname());
    }

    @Test
    public void withoutAutoLoginThePasswordIsBlankedAndNobodyLogsIn() {
        PasswordHelp.savePassword(context, "13800000002", "123456");
        PreferencesUtils.putBoolean(context, "autoLogin", false);
        StandIn.launch();
        // readPassword gives the account at index 0 and the password at index 1. Only the password
        // is blanked; the account is kept.
        assertTrue(StandIn.idleUntil(() -> "".equals(PasswordHelp.readPassword(context)[1]), 10000));
        assertEquals("13800000002", PasswordHelp.readPassword(context)[0]);
        // The condition is never true, so this idles the full 1000 ms to let any pending login
        // happen before asserting that none did.
        StandIn.idleUntil(() -> false, 1000);
        assertFalse(StateManager.getDefaultInstance().isLogin());
    }

    @Test
    public void aProviderTokenLogsInAsItsUser() {
        // The provider name takes the account slot and the token the password slot; autoLogin is
        // not set in this test.
        PasswordHelp.savePassword(context, "weixin", "wx-token-3");
        StandIn.launch();
        assertTrue(StandIn.idleUntil(() -> StateManager.getDefaultInstance().isLogin(), 10000));
        assertEquals("篮球阿杰", ((LoginState) StateManager.getDefaultInstance().getCurState()).getNickname());
    }
}
