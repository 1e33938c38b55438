/*
 * Fixed TrendManager settings: 30 red columns and no blue ones, red line shown, with links, miss
 * numbers and same-ball notices left visible, a ball offset of 1, and numbering that does not
 * start at zero.
 */
package cn.pririrex.www.manager;

public class TrendQlcConfig implements TrendManager{
    @Override
    public int getRedCount() {
        return 30;
    }

    @Override
    public int getBlueCount() {
        return 0;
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
        return 1;
    }

    @Override
    public boolean numberStartWithZero() {
        return false;
    }
}
