/*
 * Bundles the series for a trend view: winNum strings, red and blue miss and combo integer lists,
 * and red and blue summaries. Both summaries use the TrendSsqInfo.SummaryEntity.RedEntity type, so
 * blue entries share the red shape. Every setter stores the list by reference, so later changes to
 * a passed list show here. The class does not check that the red and blue lists match in length.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class TrendViewDataInfo {
    private List<String> winNum;
    private List<Integer> redMiss;
    private List<Integer> blueMiss;
    private List<Integer> redCombo;
    private List<Integer> blueCombo;
    private List<TrendSsqInfo.SummaryEntity.RedEntity> redSummary;
    private List<TrendSsqInfo.SummaryEntity.RedEntity> blueSummary;

    public List<String> getWinNum() {
        return winNum;
    }

    public void setWinNum(List<String> winNum) {
        this.winNum = winNum;
    }

    public List<Integer> getRedMiss() {
        return redMiss;
    }

    public void setRedMiss(List<Integer> redMiss) {
        this.redMiss = redMiss;
    }

    public List<Integer> getBlueMiss() {
        return blueMiss;
    }

    public void setBlueMiss(List<Integer> blueMiss) {
        this.blueMiss = blueMiss;
    }

    public List<Integer> getRedCombo() {
        return redCombo;
    }

    public void setRedCombo(List<Integer> redCombo) {
        this.redCombo = redCombo;
    }

    public List<Integer> getBlueCombo() {
        return blueCombo;
    }

    public void setBlueCombo(List<Integer> blueCombo) {
        this.blueCombo = blueCombo;
    }

    public List<TrendSsqInfo.SummaryEntity.RedEntity> getRedSummary() {
        return redSummary;
    }

    public void setRedSummary(List<TrendSsqInfo.SummaryEntity.RedEntity> redSummary) {
        this.redSummary = redSummary;
    }

    public List<TrendSsqInfo.SummaryEntity.RedEntity> getBlueSummary() {
        return blueSummary;
    }

    public void setBlueSummary(List<TrendSsqInfo.SummaryEntity.RedEntity> blueSummary) {
        this.blueSummary = blueSummary;
    }
}
