/*
 * Describes one comment with its author, text, source and time, plus a nested replies list of the
 * same type. wonderful and supported are the only fields with setters, so only these two can
 * change after loading.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class CommentInfo {
    private String _id;
    private String avatar;
    private String nickname;
    private String content;
    private String source;
    private String submitTime;
    private int wonderful;
    private boolean supported;
    /**
     * Replies nest to any depth through this list; an absent list is null, so a recursive walk
     * must check each level.
     */
    private List<CommentInfo> replies;

    public String get_id() {
        return _id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getSource() {
        return source;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public int getWonderful() {
        return wonderful;
    }

    public void setWonderful(int wonderful) {
        this.wonderful = wonderful;
    }

    public boolean isSupported() {
        return supported;
    }

    public void setSupported(boolean supported) {
        this.supported = supported;
    }

    public List<CommentInfo> getReplies() {
        return replies;
    }
}
