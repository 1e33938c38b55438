/*
 * Wraps one CircleBasePostItemInfo given at construction; there is no setter, so the reference
 * cannot be swapped later.
 */
package cn.pririrex.www.event;

import cn.pririrex.www.entities.CircleBasePostItemInfo;

public class DeletePostItemEvent {
    private CircleBasePostItemInfo itemInfo;

    public DeletePostItemEvent(CircleBasePostItemInfo itemInfo) {
        this.itemInfo = itemInfo;
    }

    public CircleBasePostItemInfo getItemInfo() {
        return itemInfo;
    }
}
