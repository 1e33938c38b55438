/*
 * Carries a page index in a public field; BasketballRecommendFragment posts it with 0 or 1.
 */
package cn.pririrex.www.event;

public class SetViewPagerCurrentItemEvent {
    public int item;

    public SetViewPagerCurrentItemEvent(int item) {
        this.item = item;
    }
}
