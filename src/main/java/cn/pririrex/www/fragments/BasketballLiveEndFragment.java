/*
 * Reuses the whole live basketball pipeline but keeps only matches in state -1, and caches them
 * under its own key.
 */
package cn.pririrex.www.fragments;

/**
 * 篮球比分直播: 当天已完场的比赛
 */
public class BasketballLiveEndFragment extends BasketballLiveFragment {

    @Override
    protected boolean accept(int matchState) {
        return matchState == -1;
    }

    @Override
    public String getCacheKey() {
        return "basketball_live_end";
    }
}
