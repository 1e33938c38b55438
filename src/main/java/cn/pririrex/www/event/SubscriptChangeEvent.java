/*
 * Wraps one SubscribeArticlesInfo.RecommendSubItem supplied to the constructor; getItem returns
 * it, and no setter exists to change it.
 */
package cn.pririrex.www.event;

import cn.pririrex.www.entities.SubscribeArticlesInfo;

public class SubscriptChangeEvent {
    private SubscribeArticlesInfo.RecommendSubItem item;

    public SubscriptChangeEvent(SubscribeArticlesInfo.RecommendSubItem item) {
        this.item = item;
    }

    public SubscribeArticlesInfo.RecommendSubItem getItem() {
        return item;
    }
}
