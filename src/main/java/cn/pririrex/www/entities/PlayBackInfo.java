/*
 * Wraps one parsed list of LiveSignalInfo entries, returned without copying.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class PlayBackInfo {
    private List<LiveSignalInfo> list;

    public List<LiveSignalInfo> getList() {
        return list;
    }
}
