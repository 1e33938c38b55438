package cn.pririrex.www.entities;

public class MatchDetailOddsSfInfo {
    private String company;

    public String getCompany() {
        return company;
    }
}
