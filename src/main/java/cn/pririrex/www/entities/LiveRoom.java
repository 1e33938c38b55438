/*
 * A read-only room record of an _id and an endTime kept as a string.
 */
package cn.pririrex.www.entities;

public class LiveRoom {
    private String _id;
    private String endTime;

    public String get_id() {
        return _id;
    }

    public String getEndTime() {
        return endTime;
    }
}
