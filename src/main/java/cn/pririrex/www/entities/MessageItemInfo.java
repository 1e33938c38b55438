/*
 * A single message with id, nickname, title and content, all strings with getters only, so values
 * stay as parsed.
 */
package cn.pririrex.www.entities;

public class MessageItemInfo {
    private String _id;
    private String nickname;
    private String content;
    private String title;

    public String get_id() {
        return _id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }
}
