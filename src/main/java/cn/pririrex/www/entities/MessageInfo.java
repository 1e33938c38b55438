/*
 * One page of message items plus an int residue, both read-only after parsing.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class MessageInfo {
    private List<MessageItemInfo> list;
    private int residue;

    public List<MessageItemInfo> getList() {
        return list;
    }

    public int getResidue() {
        return residue;
    }
}
