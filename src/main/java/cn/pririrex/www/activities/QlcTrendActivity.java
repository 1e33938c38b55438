/*
 * Seven-number lottery trend screen for game "qlc" with three tabs: draw result, red trend and
 * history. getFragments returns them in the same order as sTabNames. Incoming trend data is handed
 * only to the fragment at index 1.
 */
package cn.pririrex.www.activities;

import android.support.v4.app.Fragment;

import cn.pririrex.www.entities.TrendSsqInfo;
import cn.pririrex.www.fragments.QlcTrendResultFragment;
import cn.pririrex.www.fragments.SsqTrendHistoryFragment;
import cn.pririrex.www.fragments.TrendBaseFragment;
import cn.pririrex.www.fragments.TrendQlcRedFragment;

import com.app.vipc.R;

import java.util.ArrayList;

public class QlcTrendActivity extends TrendBaseActivity {

    /**
     * Tab order must match getFragments: result at 0, trend at 1, history at 2.
     */
    private static final String[] sTabNames = new String[]{
            "开奖", "走势", "历史"
    };

    @Override
    protected String getGame() {
        return "qlc";
    }

    @Override
    protected String getActionBarTitle() {
        return "七乐彩";
    }

    @Override
    protected ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(new QlcTrendResultFragment());
        list.add(new TrendQlcRedFragment());
        list.add(new SsqTrendHistoryFragment());
        return list;
    }

    @Override
    protected void setTrendFragmentData(String bundle, TrendSsqInfo infos) {
        // Index 1 is the TrendQlcRedFragment; data is skipped while that fragment is not attached.
        TrendBaseFragment fragment = (TrendBaseFragment) fragments.get(1);
        if (fragment != null && fragment.isAdded()) {
            fragment.setData(infos);
        }
    }

    @Override
    protected String[] getTabsNames() {
        return sTabNames;
    }

    @Override
    protected String getHelpText() {
        return getResources().getString(R.string.trendSsqHelp);
    }
}
