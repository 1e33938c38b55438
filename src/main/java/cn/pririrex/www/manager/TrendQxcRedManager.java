/*
 * Fixed TrendManager settings: 10 red columns and no blue ones, red line shown, with links, miss
 * numbers and same-ball notices left visible, no ball offset, and numbering that does not start at
 * zero.
 */
package cn.pririrex.www.manager;

public class TrendQxcRedManager implements TrendManager{
    @Override
    public int getRedCount() {
        return 10;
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
        return 0;
    }

    @Override
    public boolean numberStartWithZero() {
        return false;
    }
}
