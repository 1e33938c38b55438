/*
 * Describes one comment with its author, text and time. Its replies list has the same type, so
 * comments nest into a tree of any depth.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class CirclePostItemCommentInfo {
    private String _id;
    private String avatar;
    private String nickname;
    private String content;
    private String postTime;
    /**
     * Each reply can carry its own replies, so walking them takes recursion. An absent list is
     * null, not empty.
     */
    private List<CirclePostItemCommentInfo> replies;
    /**
     * Reuses the UserTitle type nested in CircleBasePostItemInfo rather than declaring one here.
     */
    private CircleBasePostItemInfo.UserTitle userTitle;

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

    public String getPostTime() {
        return postTime;
    }

    public List<CirclePostItemCommentInfo> getReplies() {
        return replies;
    }

    public CircleBasePostItemInfo.UserTitle getUserTitle() {
        return userTitle;
    }
}
