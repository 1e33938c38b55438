package cn.pririrex.www.entities;

public class MatchDetailBbRfsfInfo {
    private String company;

    public String getCompany() {
        return company;
    }
}
