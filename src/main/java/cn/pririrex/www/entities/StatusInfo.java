/*
 * Wraps one status string, read-only after parsing.
 */
package cn.pririrex.www.entities;

public class StatusInfo {
    private String status;

    public String getStatus() {
        return status;
    }
}
