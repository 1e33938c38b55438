/*
 * Login state built on BaseState. Nine fields, each with a getter and a setter, hold the user's
 * _id, token, nutk, nickname, mobile, avatar, two flags and third-party info. Nothing here
 * validates or links them, so a caller changing one field has to keep the others consistent
 * itself.
 */
package cn.pririrex.www.entities;

import cn.pririrex.www.state.BaseState;

public class LoginState extends BaseState {
    private String _id;
    private String token;
    private String nutk;
    private String nickname;
    private String mobile;
    private String avatar;
    /**
     * Both flags default to false until set.
     */
    private boolean renamed;
    private boolean hasPassword;
    /**
     * Typed as the ThirdPartyInfo nested in AuthInfo, and null until set.
     */
    private AuthInfo.ThirdPartyInfo third;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNutk() {
        return nutk;
    }

    public void setNutk(String nutk) {
        this.nutk = nutk;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isRenamed() {
        return renamed;
    }

    public void setRenamed(boolean renamed) {
        this.renamed = renamed;
    }

    public boolean isHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    public AuthInfo.ThirdPartyInfo getThird() {
        return third;
    }

    public void setThird(AuthInfo.ThirdPartyInfo third) {
        this.third = third;
    }
}
