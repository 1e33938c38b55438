/*
 * Checks that a visitor id set on StateManager's current state is still there after a login is
 * posted and again after a logout is posted. The test uses the process-wide default instance, so
 * it begins by posting a logout to clear any earlier login.
 */
package cn.pririrex.www.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.pririrex.www.state.BaseState;
import cn.pririrex.www.state.StateManager;

import org.junit.Test;

public class LoginStateTest {

    @Test
    public void visitorIdOutlivesLoginAndLogout() {
        StateManager manager = StateManager.getDefaultInstance();
        manager.post(new LogoutState());
        // as MainActivity does once the visitor id is known
        BaseState start = manager.getCurState();
        start.setVId("v-123");
        manager.post(start);

        LoginState login = new LoginState();
        login.set_id("u1");
        login.setToken("utk-1");
        manager.post(login);
        assertTrue(manager.isLogin());
        assertEquals("v-123", manager.getCurState().getVId());

        manager.post(new LogoutState());
        assertFalse(manager.isLogin());
        assertEquals("v-123", manager.getCurState().getVId());
    }
}
