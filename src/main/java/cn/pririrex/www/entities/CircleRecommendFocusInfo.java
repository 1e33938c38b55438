/*
 * Inherits every post field and adds one read-only recommendInfo string, null until filled.
 */
package cn.pririrex.www.entities;

/**
 * 推荐关注的用户（uid、头像、昵称、头衔来自帖子信息），关注按钮把它当作帖子信息交给 ClickHandlers.onClickFocus
 */
public class CircleRecommendFocusInfo extends CircleBasePostItemInfo {
    private String recommendInfo;

    public String getRecommendInfo() {
        return recommendInfo;
    }
}
