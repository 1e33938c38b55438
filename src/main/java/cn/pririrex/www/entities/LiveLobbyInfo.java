/*
 * Holds a list of LiveItemInfo groups with prev and next strings, which this class stores without
 * interpreting.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class LiveLobbyInfo {
    private List<LiveItemInfo> items;
    private String prev;
    private String next;

    public List<LiveItemInfo> getItems() {
        return items;
    }

    public String getPrev() {
        return prev;
    }

    public String getNext() {
        return next;
    }
}
