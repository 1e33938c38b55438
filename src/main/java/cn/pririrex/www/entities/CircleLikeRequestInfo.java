/*
 * Pairs one write-only value, wonderful, with three read-only reply fields. No getter returns
 * wonderful, and no setter touches status, statusCode or message.
 */
package cn.pririrex.www.entities;

public class CircleLikeRequestInfo {
    private int wonderful;
    private String status;
    private int statusCode;
    private String message;

    public void setWonderful(int wonderful) {
        this.wonderful = wonderful;
    }

    public String getStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
