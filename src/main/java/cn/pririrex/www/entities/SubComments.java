/*
 * Keeps the list passed to the constructor by reference, so later changes to it show through
 * getComments.
 */
package cn.pririrex.www.entities;

import java.util.List;

/**
 * 一条评论下的楼层回复, 交给 FloorView 显示。
 */
public class SubComments {
    private List<CommentInfo> comments;

    public SubComments(List<CommentInfo> comments) {
        this.comments = comments;
    }

    public List<CommentInfo> getComments() {
        return comments;
    }
}
