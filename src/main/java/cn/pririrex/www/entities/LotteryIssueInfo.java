/*
 * Three read-only numbers: issue and remainTimes as ints, and endTime held as a long.
 */
package cn.pririrex.www.entities;

public class LotteryIssueInfo {
    private int issue;
    private long endTime;
    private int remainTimes;

    public int getIssue() {
        return issue;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getRemainTimes() {
        return remainTimes;
    }
}
