/*
 * Holds a list of issue strings and a list of AthleticLotteryInfo entries, both read-only.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class SFGGInfo {
    private List<String> issues;
    private List<AthleticLotteryInfo> list;

    public List<String> getIssues() {
        return issues;
    }

    public List<AthleticLotteryInfo> getList() {
        return list;
    }
}
