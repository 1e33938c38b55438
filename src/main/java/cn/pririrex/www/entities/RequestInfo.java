/*
 * Wraps a single status string, read-only after parsing.
 */
package cn.pririrex.www.entities;

public class RequestInfo {
    private String status;

    public String getStatus() {
        return status;
    }
}
