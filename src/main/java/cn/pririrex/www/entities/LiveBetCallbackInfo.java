/*
 * Carries a single read-only status string, null until filled.
 */
package cn.pririrex.www.entities;

public class LiveBetCallbackInfo {
    private String status;

    public String getStatus() {
        return status;
    }
}
