/*
 * Runs the inherited trend chart with a TrendSsqRedConfig, which supplies the ball counts and
 * display switches. A new config is built on each call.
 */
package cn.pririrex.www.fragments;

import cn.pririrex.www.manager.TrendManager;
import cn.pririrex.www.manager.TrendSsqRedConfig;

/**
 * 双色球红球走势
 */
public class TrendSsqRedFragment extends TrendSsqDltFragment {

    @Override
    public TrendManager getTrendManager() {
        return new TrendSsqRedConfig();
    }
}
