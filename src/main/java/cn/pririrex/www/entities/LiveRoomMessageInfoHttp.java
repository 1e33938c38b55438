/*
 * Wraps one items list of LiveRoomMessageInfo, without the ok and m base fields.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class LiveRoomMessageInfoHttp {
    private List<LiveRoomMessageInfo> items;

    public List<LiveRoomMessageInfo> getItems() {
        return items;
    }
}
