package cn.pririrex.www.entities;

public class MatchDetailOddsDxfInfo {
    private String company;

    public String getCompany() {
        return company;
    }
}
