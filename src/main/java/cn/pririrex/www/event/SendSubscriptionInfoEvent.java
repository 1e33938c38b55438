/*
 * Wraps one SubscribeArticlesInfo given at construction and exposes it through getInfo; there is
 * no setter.
 */
package cn.pririrex.www.event;

import cn.pririrex.www.entities.SubscribeArticlesInfo;

public class SendSubscriptionInfoEvent {
    private SubscribeArticlesInfo info;

    public SendSubscriptionInfoEvent(SubscribeArticlesInfo info) {
        this.info = info;
    }

    public SubscribeArticlesInfo getInfo() {
        return info;
    }
}
