package cn.pririrex.www.entities;

public class CircleMessageManagerInfo {
    private int count;

    public int getCount() {
        return count;
    }
}
