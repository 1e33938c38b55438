/*
 * Holds one int named ok, read through getOk and 0 when unset.
 */
package cn.pririrex.www.entities;

public class BookmarkInfo {
    private int ok;

    public int getOk() {
        return ok;
    }
}
