/*
 * Reuses SsqTrendResultFragment unchanged except for the adapter, which is built from the trend
 * data with a second argument of 6.
 */
package cn.pririrex.www.fragments;

import cn.pririrex.www.adapters.SsqTrendResultAdapter;
import cn.pririrex.www.entities.TrendSsqInfo;

public class DltTrendResultFragment extends SsqTrendResultFragment{

    @Override
    public SsqTrendResultAdapter getAdapter(TrendSsqInfo data) {
        return new SsqTrendResultAdapter(data.getTrend(), 6);

    }

}
