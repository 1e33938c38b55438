/*
 * Configures the trend screen for the 双色球 game through TrendBaseActivity's hooks: game key, tab
 * names, help text, title and four pages. getFragments returns a result page, red-ball and
 * blue-ball trend pages and a history page, in the same order as the tab names.
 * setTrendFragmentData forwards new trend data only to the red and blue pages, whose positions are
 * fixed by the two constants.
 */
package cn.pririrex.www.activities;

import android.support.v4.app.Fragment;

import cn.pririrex.www.entities.TrendSsqInfo;
import cn.pririrex.www.fragments.SsqTrendHistoryFragment;
import cn.pririrex.www.fragments.SsqTrendResultFragment;
import cn.pririrex.www.fragments.TrendSsqBlueFragment;
import cn.pririrex.www.fragments.TrendSsqDltFragment;
import cn.pririrex.www.fragments.TrendSsqRedFragment;

import com.app.vipc.R;

import java.util.ArrayList;

public class SsqTrendActivity extends TrendBaseActivity {

    private static final String[] sTabNames = {"开奖", "红球", "蓝球", "历史"};

    /**
     * Indexes into the inherited fragments list; they must match the order built in getFragments,
     * or setTrendFragmentData would reach the wrong page.
     */
    private static final int REDBALL_FRAGMENT_POSITION = 1;
    private static final int BLUEBALL_FRAGMENT_POSITION = 2;

    @Override
    protected String getGame() {
        return "ssq";
    }

    @Override
    protected String[] getTabsNames() {
        return sTabNames;
    }

    @Override
    protected String getHelpText() {
        return getResources().getString(R.string.trendSsqHelp);
    }

    @Override
    protected String getActionBarTitle(){
        return "双色球";
    }

    @Override
    protected ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        //顺序不能乱
        fragments.add(new SsqTrendResultFragment());
        fragments.add(new TrendSsqRedFragment());
        fragments.add(new TrendSsqBlueFragment());
        fragments.add(new SsqTrendHistoryFragment());
        return fragments;
    }

    @Override
    protected void setTrendFragmentData(String issue, TrendSsqInfo trendInfo) {
        // Two passes, one per ball colour; a page not yet added (isAdded false) is skipped and
        // gets no data from this call.
        for (int i = 0; i < 2; i++) {
            TrendSsqDltFragment fragment = null;
            switch (i) {
                case 0://红球
                    fragment = (TrendSsqDltFragment) fragments.get(REDBALL_FRAGMENT_POSITION);
                    break;
                case 1://蓝球
                    fragment = (TrendSsqDltFragment) fragments.get(BLUEBALL_FRAGMENT_POSITION);
                    break;
                default:
                    break;
            }

            if (fragment != null && fragment.isAdded()) {
                fragment.setData(trendInfo);
            }
        }
    }
}
