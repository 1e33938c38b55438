/*
 * Reuses the SSQ result screen, supplying an adapter built from the trend list with 0 as second
 * argument.
 */
package cn.pririrex.www.fragments;

import cn.pririrex.www.adapters.SsqTrendResultAdapter;
import cn.pririrex.www.entities.TrendSsqInfo;

public class TrendQxcResultFragment extends SsqTrendResultFragment {

    @Override
    public SsqTrendResultAdapter getAdapter(TrendSsqInfo data) {
        return new SsqTrendResultAdapter(data.getTrend(),0);
    }


}
