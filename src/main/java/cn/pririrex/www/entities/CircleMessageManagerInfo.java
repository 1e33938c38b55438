/*
 * Three int counters with getters only; nothing here sets them, so any missing count reads 0.
 */
package cn.pririrex.www.entities;

/**
 * 圈子消息中心的红点: 未读消息数, 新粉丝数, 关注的人的新动态数。
 */
public class CircleMessageManagerInfo {
    private int count;
    private int fans;
    private int interest;

    public int getCount() {
        return count;
    }

    public int getFans() {
        return fans;
    }

    public int getInterest() {
        return interest;
    }
}
