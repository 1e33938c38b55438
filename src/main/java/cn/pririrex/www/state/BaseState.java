package cn.pririrex.www.state;

/**
 * 登录状态的基类: LoginState(已登录) / LogoutState(未登录)。
 * 访客 id (vid) 属于这台设备而不是某个账号, 所以所有状态共用一份, 登录和退出都不会丢失。
 */
public abstract class BaseState {
    private static String vId;

    public String getVId() {
        return vId;
    }

    public void setVId(String vId) {
        BaseState.vId = vId;
    }
}
