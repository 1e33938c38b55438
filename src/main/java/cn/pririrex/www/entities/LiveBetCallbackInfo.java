package cn.pririrex.www.entities;

public class LiveBetCallbackInfo {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
