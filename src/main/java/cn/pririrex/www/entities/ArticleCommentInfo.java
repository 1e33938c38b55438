/*
 * Holds comments for an article in two lists, hottest and list, plus an int residue, all read
 * through getters only.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class ArticleCommentInfo {
    private List<CommentInfo> hottest;
    private List<CommentInfo> list;
    private int residue;

    public List<CommentInfo> getHottest() {
        return hottest;
    }

    public List<CommentInfo> getList() {
        return list;
    }

    public int getResidue() {
        return residue;
    }
}
