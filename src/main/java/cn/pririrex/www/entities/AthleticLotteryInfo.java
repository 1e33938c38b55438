/*
 * Plain record for one row of the results table, with all eight values kept as strings so binders
 * can show them unchanged. Only issue and date have setters; the other six fields are read-only
 * through their getters.
 */
package cn.pririrex.www.entities;

/**
 * 单场胜负过关开奖的一行: 表头行只有 issue 和 date, 其余行是一场比赛的让分、比分、赛果和 sp 值。
 */
public class AthleticLotteryInfo {
    private String issue;
    private String date;
    private String home;
    private String away;
    private String concede;
    private String score;
    private String result;
    private String sp;

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHome() {
        return home;
    }

    public String getAway() {
        return away;
    }

    public String getConcede() {
        return concede;
    }

    public String getScore() {
        return score;
    }

    public String getResult() {
        return result;
    }

    public String getSp() {
        return sp;
    }
}
