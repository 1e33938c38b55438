package cn.pririrex.www.entities;

public class ChatRequest {
    private String content;
    private String roomId;
}
