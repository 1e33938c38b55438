package cn.pririrex.www.entities;

public class StatisticsInfo {
    private String status;

    public String getStatus() {
        return status;
    }
}
