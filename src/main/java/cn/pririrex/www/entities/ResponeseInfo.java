package cn.pririrex.www.entities;

public class ResponeseInfo {
    private int statusCode;
    private String message;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
