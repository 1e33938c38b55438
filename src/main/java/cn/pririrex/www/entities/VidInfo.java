/*
 * Wraps a single vid string, read-only after parsing.
 */
package cn.pririrex.www.entities;

public class VidInfo {
    private String vid;

    public String getVid() {
        return vid;
    }
}
