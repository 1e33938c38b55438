package cn.pririrex.www.entities;

public class LoginSwitchInfo {
    private boolean weixin;
    private boolean qq;
    private boolean weibo;

    public boolean isWeixin() {
        return weixin;
    }

    public boolean isQq() {
        return qq;
    }

    public boolean isWeibo() {
        return weibo;
    }
}
