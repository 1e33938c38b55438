package cn.pririrex.www.entities;

public class AthleticLotteryInfo {
    private String issue;
    private String date;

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
}
