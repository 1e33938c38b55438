/*
 * Reuses the finished-match list with accept() inverted, so every state except -1 is kept, under
 * its own cache key.
 */
package cn.pririrex.www.fragments;

/**
 * 足球比分直播: 当天未完场的比赛
 */
public class SoccerLiveFragment extends SoccerLiveEndFragment {

    @Override
    protected boolean accept(int matchState) {
        return matchState != -1;
    }

    @Override
    public String getCacheKey() {
        return "soccer_live";
    }
}
