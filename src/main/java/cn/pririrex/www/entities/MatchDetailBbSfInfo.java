package cn.pririrex.www.entities;

public class MatchDetailBbSfInfo {
    private String company;

    public String getCompany() {
        return company;
    }
}
