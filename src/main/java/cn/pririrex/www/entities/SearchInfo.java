/*
 * Wraps one parsed list of strings, returned as is.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class SearchInfo {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
