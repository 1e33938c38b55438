/*
 * Two read-only fields, ok and m, inherited by LiveMessageInfo and LiveRoomGetMoreMessage.
 */
package cn.pririrex.www.entities;

public class LiveMessageBaseInfo {
    private int ok;
    private String m;

    public int getOk() {
        return ok;
    }

    public String getM() {
        return m;
    }
}
