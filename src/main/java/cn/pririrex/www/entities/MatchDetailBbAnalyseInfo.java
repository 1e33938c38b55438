package cn.pririrex.www.entities;

public class MatchDetailBbAnalyseInfo {
    private String issue;

    public String getIssue() {
        return issue;
    }
}
