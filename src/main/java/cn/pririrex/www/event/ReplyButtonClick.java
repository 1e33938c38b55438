/*
 * Mutable bundle of three strings, a comment id, a nick name and content, each filled through its
 * own setter after construction and null until set.
 */
package cn.pririrex.www.event;

public class ReplyButtonClick {
    private String commentId;
    private String nickName;
    private String content;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
