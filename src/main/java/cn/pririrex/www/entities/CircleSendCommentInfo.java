package cn.pririrex.www.entities;

public class CircleSendCommentInfo {
    private String content;
    private String replyId;
}
