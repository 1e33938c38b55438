package cn.pririrex.www.entities;

public class CircleMessageManagerInfo {
    // 未读消息数
    private int count;

    public int getCount() {
        return count;
    }
}
