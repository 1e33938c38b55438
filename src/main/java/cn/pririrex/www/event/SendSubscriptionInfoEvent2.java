/*
 * Holds one SubscribeArticlesInfo taken in the constructor and read back by getInfo; nothing can
 * replace it afterwards.
 */
package cn.pririrex.www.event;

import cn.pririrex.www.entities.SubscribeArticlesInfo;

public class SendSubscriptionInfoEvent2 {
    private SubscribeArticlesInfo info;

    public SendSubscriptionInfoEvent2(SubscribeArticlesInfo info) {
        this.info = info;
    }

    public SubscribeArticlesInfo getInfo() {
        return info;
    }
}
