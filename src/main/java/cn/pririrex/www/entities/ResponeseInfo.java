/*
 * Wraps a single int statusCode, 0 by field default unless supplied.
 */
package cn.pririrex.www.entities;

public class ResponeseInfo {
    private int statusCode;

    public int getStatusCode() {
        return statusCode;
    }
}
