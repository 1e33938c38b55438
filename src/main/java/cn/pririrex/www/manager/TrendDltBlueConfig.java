/*
 * Fixed TrendManager settings: no red columns and 12 blue ones, red line shown, with links, miss
 * numbers and same-ball notices left visible, a ball offset of 2, and numbering that starts at
 * zero.
 */
package cn.pririrex.www.manager;

public class TrendDltBlueConfig implements TrendManager{
    @Override
    public int getRedCount() {
        return 0;
    }

    @Override
    public int getBlueCount() {
        return 12;
    }

    @Override
    public boolean showRedLine() {
        return true;
    }

    @Override
    public boolean hideLink() {
        return false;
    }

    @Override
    public boolean hideMissNumber() {
        return false;
    }

    @Override
    public boolean hideSameBallNotice() {
        return false;
    }

    @Override
    public int ballOffset() {
        return 2;
    }

    @Override
    public boolean numberStartWithZero() {
        return true;
    }
}
