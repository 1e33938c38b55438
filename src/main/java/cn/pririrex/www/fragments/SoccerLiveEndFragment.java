/*
 * Lists today's soccer matches from the live-score feed, keeping only those that pass the league
 * filter and accept(). SoccerLiveFragment reuses everything and inverts accept() to keep
 * unfinished matches, so the two lists share the URL and the filter and differ only in the state
 * test and cache key. A menu item opens the inherited match filter screen.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.adapters.SoccerRecommendRecyclerViewAdapter;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.SoccerRecommendInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 足球比分直播: 当天已完场的比赛, 每30秒刷新; 菜单"筛选"按联赛过滤
 * (未完场的 SoccerLiveFragment 是它的子类, 两页都算足球页)
 */
public class SoccerLiveEndFragment extends MatchLiveFragment<SoccerRecommendInfo> {
    private MenuItem mFilterItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is not invoked, and the filter item would not
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The item is added without an id, so it is kept here for onOptionsItemSelected to match
        // by identity.
        mFilterItem = menu.add("筛选");
        mFilterItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == mFilterItem) {
            startMatchFilterActivity();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 这个列表要哪些状态的比赛: 完场(-1)
     */
    protected boolean accept(int matchState) {
        return matchState == -1;
    }

    @Override
    public String generateFirstPageURL() {
        // The date is formatted on each call, so a load after midnight asks for the new day. It
        // uses the device's default time zone.
        return APIParams.BET_ODDS_MAIN + APIParams.SOCCER_LIVE + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    @Override
    public List<SoccerRecommendInfo> jsonToInfo(String jsonStr, int page) {
        List<SoccerRecommendInfo> infos = new Gson().fromJson(jsonStr, new TypeToken<List<SoccerRecommendInfo>>() {
        }.getType());
        List<SoccerRecommendInfo> list = new ArrayList<>();
        if (infos != null) {
            for (SoccerRecommendInfo info : infos) {
                // A match with no league is looked up under the empty string.
                String league = info.getLeague() == null ? "" : info.getLeague();
                // A null filterList means no filtering. Otherwise a league passes only when it
                // maps to TRUE, so a league that is absent, false or null is dropped.
                if (filterList != null && !Boolean.TRUE.equals(filterList.get(league))) {
                    continue;
                }
                // accept() is the overridable state test, and here it keeps only state -1.
                if (accept(info.getMatchState())) {
                    list.add(info);
                }
            }
        }
        return list;
    }

    @Override
    public RecyclerViewBaseAdapter generateAdapter(List<SoccerRecommendInfo> infos) {
        // An empty result gives no adapter rather than an empty one.
        if (infos == null || infos.isEmpty()) {
            return null;
        }
        return new SoccerRecommendRecyclerViewAdapter(infos);
    }

    @Override
    public String getCacheKey() {
        return "soccer_live_end";
    }
}
