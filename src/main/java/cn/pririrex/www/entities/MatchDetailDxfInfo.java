package cn.pririrex.www.entities;

public class MatchDetailDxfInfo {
    private String company;

    public String getCompany() {
        return company;
    }
}
