package cn.pririrex.www.entities;

public class CircleRecommendFocusInfo {
    private String uid;
    private String avatar;
    private String nickname;
    private String recommendInfo;
    private CircleBasePostItemInfo.UserTitle userTitle;

    public String getUid() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRecommendInfo() {
        return recommendInfo;
    }

    public CircleBasePostItemInfo.UserTitle getUserTitle() {
        return userTitle;
    }
}
