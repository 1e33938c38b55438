/*
 * Wraps an arbitrary Object fixed at construction; receivers must cast it themselves.
 */
package cn.pririrex.www.event;

public class MainNumberLotteryIndicatorEvent {
    private Object object;

    public MainNumberLotteryIndicatorEvent(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }
}
