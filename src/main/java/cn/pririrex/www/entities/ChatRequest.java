/*
 * Has no getters or setters, so its two fields are fixed once the constructor runs.
 */
package cn.pririrex.www.entities;

/**
 * 发帖 (聊天) 的请求体: 内容和所属话题 (可为空)。
 */
public class ChatRequest {
    private String content;
    private String topic;

    public ChatRequest(String content, String topic) {
        this.content = content;
        this.topic = topic;
    }
}
