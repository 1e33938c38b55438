/*
 * Account record holding an id, avatar, mobile, nickname, the utk and nutk strings, two flags and
 * a nested record of linked third-party names, all read through getters only.
 */
package cn.pririrex.www.entities;

public class AuthInfo {
    private String _id;
    private String avatar;
    private String mobile;
    private String nickname;
    private String utk;
    private String nutk;
    private boolean renamed;
    private boolean hasPassword;
    private ThirdPartyInfo third;

    public String get_id() {
        return _id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUtk() {
        return utk;
    }

    public String getNutk() {
        return nutk;
    }

    /**
     * Boolean getters here use the get prefix rather than is, so callers use getRenamed and
     * getHasPassword.
     */
    public boolean getRenamed() {
        return renamed;
    }

    public boolean getHasPassword() {
        return hasPassword;
    }

    public ThirdPartyInfo getThird() {
        return third;
    }

    /**
     * A static nested class, so it can exist without an AuthInfo instance; it holds a count plus
     * the qqName, weiboName and weixinName strings.
     */
    public static class ThirdPartyInfo {
        private int cnt;
        private String qqName;
        private String weiboName;
        private String weixinName;
            // 已绑定的第三方账号个数

        public int getCnt() {
            return cnt;
        }

        public String getQqName() {
            return qqName;
        }

        public String getWeiboName() {
            return weiboName;
        }

        public String getWeixinName() {
            return weixinName;
        }
    }
}
