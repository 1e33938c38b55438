/*
 * Checks StateManager's default instance as a state hub. A listener added with registe receives
 * each posted state in order, isLogin and getCurState follow the last post, and after unregiste
 * further posts no longer reach it.
 */
package cn.pririrex.www.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.LogoutState;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class StateManagerTest {

    @Test
    public void loginAndLogoutReachRegisteredListeners() {
        StateManager manager = StateManager.getDefaultInstance();
        List<BaseState> received = new ArrayList<>();
        StateManager.StateListener listener = received::add;
        manager.registe(listener);

        LoginState login = new LoginState();
        login.set_id("u1");
        manager.post(login);
        assertTrue(manager.isLogin());
        assertSame(login, manager.getCurState());

        manager.post(new LogoutState());
        assertFalse(manager.isLogin());
        assertEquals(2, received.size());
        assertSame(login, received.get(0));
        assertTrue(received.get(1) instanceof LogoutState);

        // 注销后不再收到通知
        manager.unregiste(listener);
        manager.post(new LoginState());
        assertEquals(2, received.size());
        // The final LogoutState leaves the shared instance logged out, so later tests that use it
        // do not start logged in.
        manager.post(new LogoutState());
    }
}
