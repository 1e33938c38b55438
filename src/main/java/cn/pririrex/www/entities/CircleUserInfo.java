/*
 * Read-only profile summary: avatar and nickname strings and two int counts, where unset counts
 * read 0.
 */
package cn.pririrex.www.entities;

public class CircleUserInfo {
    private String avatar;
    private String nickname;
    private int fansCount;
    private int interestCount;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getInterestCount() {
        return interestCount;
    }
}
