package cn.pririrex.www.entities;

import static org.junit.Assert.assertEquals;

import cn.pririrex.www.state.BaseState;

import org.junit.Test;

public class LoginStateTest {

    @Test
    public void visitorIdOutlivesLoginAndLogout() {
        BaseState start = new LogoutState();
        start.setVId("v-123");

        LoginState login = new LoginState();
        login.set_id("u1");
        login.setToken("utk-1");
        assertEquals("v-123", login.getVId());

        assertEquals("v-123", new LogoutState().getVId());
    }
}
