/*
 * Holds one LoginState set through its setter; the field stays null until setLoginState runs.
 */
package cn.pririrex.www.event;

import cn.pririrex.www.entities.LoginState;

public class LoginSuccessEvent {
    private LoginState loginState;

    public LoginState getLoginState() {
        return loginState;
    }

    public void setLoginState(LoginState loginState) {
        this.loginState = loginState;
    }
}
