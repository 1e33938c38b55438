package cn.pririrex.www.entities;

public class MatchDetailOddsRfsfInfo {
    private String company;

    public String getCompany() {
        return company;
    }
}
