/*
 * Runs the inherited trend chart with a TrendSsqBlueConfig, which supplies the ball counts and
 * display switches. A new config is built on each call.
 */
package cn.pririrex.www.fragments;

import cn.pririrex.www.manager.TrendManager;
import cn.pririrex.www.manager.TrendSsqBlueConfig;

/**
 * 双色球蓝球走势
 */
public class TrendSsqBlueFragment extends TrendSsqDltFragment {

    @Override
    public TrendManager getTrendManager() {
        return new TrendSsqBlueConfig();
    }
}
