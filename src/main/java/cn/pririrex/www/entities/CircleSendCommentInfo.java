/*
 * Both fields are set only by the constructor and have no getters or setters.
 */
package cn.pririrex.www.entities;

/**
 * 评论帖子的请求体: 内容, 以及回复的那条评论的 id (直接评论帖子时为空)。
 */
public class CircleSendCommentInfo {
    private String content;
    private String replyId;

    public CircleSendCommentInfo(String content, String replyId) {
        this.content = content;
        this.replyId = replyId;
    }
}
