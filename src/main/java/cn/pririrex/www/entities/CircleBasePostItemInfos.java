/*
 * Holds one page of CircleBasePostItemInfo posts, a residue count and a topic string; nothing here
 * assigns them, so unset fields read null or 0.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class CircleBasePostItemInfos {
    private List<CircleBasePostItemInfo> list;
    private int residue;
    private String topic;

    public List<CircleBasePostItemInfo> getList() {
        return list;
    }

    public int getResidue() {
        return residue;
    }

    public String getTopic() {
        return topic;
    }
}
