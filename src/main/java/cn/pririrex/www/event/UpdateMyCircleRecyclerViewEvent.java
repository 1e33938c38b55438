package cn.pririrex.www.event;

import cn.pririrex.www.entities.CircleBasePostItemInfo;

/**
 * Wraps one CircleBasePostItemInfo given at construction and returned unchanged by getItemInfo;
 * there is no setter.
 */
public class UpdateMyCircleRecyclerViewEvent {
    private CircleBasePostItemInfo itemInfo;

    public UpdateMyCircleRecyclerViewEvent(CircleBasePostItemInfo itemInfo) {
        this.itemInfo = itemInfo;
    }

    public CircleBasePostItemInfo getItemInfo() {
        return itemInfo;
    }
}
