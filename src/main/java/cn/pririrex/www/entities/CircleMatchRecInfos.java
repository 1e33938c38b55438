/*
 * Wraps a single list of CircleMatchRecInfo entries, which stays null until filled.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class CircleMatchRecInfos {
    private List<CircleMatchRecInfo> list;

    public List<CircleMatchRecInfo> getList() {
        return list;
    }
}
