/*
 * Reuses the parent trend-result screen, but builds its adapter from the trend list with the extra
 * argument 3.
 */
package cn.pririrex.www.fragments;

import cn.pririrex.www.adapters.SsqTrendResultAdapter;
import cn.pririrex.www.entities.TrendSsqInfo;

public class QlcTrendResultFragment extends SsqTrendResultFragment {



    @Override
    public SsqTrendResultAdapter getAdapter(TrendSsqInfo trendSsqInfo) {
        return new SsqTrendResultAdapter(trendSsqInfo.getTrend(), 3);
    }
}
