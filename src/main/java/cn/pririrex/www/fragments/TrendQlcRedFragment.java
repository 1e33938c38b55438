/*
 * Runs the inherited trend chart with a TrendQlcConfig, which supplies this lottery's ball counts
 * and display switches. A new config is built on each call.
 */
package cn.pririrex.www.fragments;

import cn.pririrex.www.manager.TrendManager;
import cn.pririrex.www.manager.TrendQlcConfig;

/**
 * 七乐彩走势
 */
public class TrendQlcRedFragment extends TrendSsqDltFragment {

    @Override
    public TrendManager getTrendManager() {
        return new TrendQlcConfig();
    }
}
