/*
 * Holds count, uid and utk with setters only, so it is filled in code and never read back here.
 */
package cn.pririrex.www.entities;

public class UploadAvatarRequest {
    private int count;
    private String uid;
    private String utk;

    public void setCount(int count) {
        this.count = count;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUtk(String utk) {
        this.utk = utk;
    }
}
