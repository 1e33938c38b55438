package cn.pririrex.www.entities;

public class SubscriptRedPointInfo {
    private boolean redPoint;

    public boolean isRedPoint() {
        return redPoint;
    }
}
