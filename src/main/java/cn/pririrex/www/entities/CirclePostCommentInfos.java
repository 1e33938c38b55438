/*
 * Holds one page of CirclePostItemCommentInfo comments and a residue count, both read-only.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class CirclePostCommentInfos {
    private List<CirclePostItemCommentInfo> list;
    private int residue;

    public List<CirclePostItemCommentInfo> getList() {
        return list;
    }

    public int getResidue() {
        return residue;
    }
}
