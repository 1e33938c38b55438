/*
 * One page of ResultInfo entries plus an int residue, both read-only.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class ResultListInfo {
    private List<ResultInfo> list;
    private int residue;

    public List<ResultInfo> getList() {
        return list;
    }

    public int getResidue() {
        return residue;
    }
}
