/*
 * Loads one date's football schedule as recommendation items: the base class fetches the URL built
 * here, passes the JSON to jsonToInfo, and hands the resulting list to generateAdapter. jsonToInfo
 * drops leagues the user has unchecked in the shared filterList, keeps only certain match states
 * in a fixed order, and posts a pager event telling the host which page to show. Results are
 * cached under a fixed key.
 */
package cn.pririrex.www.fragments;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.adapters.SoccerRecommendRecyclerViewAdapter;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.SoccerRecommendInfo;
import cn.pririrex.www.event.SetViewPagerCurrentItemEvent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SoccerRecommendFragment extends MatchRecommendFragment<SoccerRecommendInfo>{
    @Override
    public RecyclerViewBaseAdapter generateAdapter(List<SoccerRecommendInfo> infos) {
        // No adapter is built for a null or empty list, so the base class receives null in that
        // case.
        if (infos == null || infos.isEmpty()) {
            return null;
        }
        return new SoccerRecommendRecyclerViewAdapter(infos);
    }

    @Override
    public String generateFirstPageURL() {
        return APIParams.BET_ODDS_MAIN + "football/schedule/date/" + date;
    }

    @Override
    public List<SoccerRecommendInfo> jsonToInfo(String jsonStr,int page) {
        List<SoccerRecommendInfo> infos;
        // Blank JSON yields an empty list and posts no pager event; a parsed response that filters
        // down to nothing returns null instead.
        if(jsonStr==null || jsonStr.trim().length()==0) {
            infos = new ArrayList<>();
        } else {
            Gson gson = new Gson();
            infos = gson.fromJson(jsonStr, new TypeToken<List<SoccerRecommendInfo>> (){}.getType());
            if(infos == null) {
                infos = new ArrayList<>();
            }

            List<SoccerRecommendInfo> outList = new ArrayList<>();
            List<SoccerRecommendInfo> inList = new ArrayList<>();

            for (SoccerRecommendInfo info : infos) {

                // When a filter map is present, leagues mapped to false are skipped, and a null
                // league is looked up as the empty string.
                if (filterList != null) {
                    String league = info.getLeague() == null ? "" : info.getLeague();
                    boolean isChecked = filterList.get(league);
                    if (!isChecked) {
                        continue;
                    }
                }
                int state = info.getMatchState();

                // state 0 goes first, states -14 and -11 are appended after it; others are dropped
                switch (state) {
                    case 0:
                        outList.add(info);
                        break;
                    case -14:
                    case -11:
                        inList.add(info);
                        break;

                }

            }

            outList.addAll(inList);

            infos = outList;

            // An empty filtered result switches the pager to page 1 and returns null; any kept
            // match switches it to page 0.
            if (infos.size() <= 0) {
                EventBus.getDefault().post(new SetViewPagerCurrentItemEvent(1));
                infos = null;
            } else {
                EventBus.getDefault().post(new SetViewPagerCurrentItemEvent(0));
            }
        }
        return infos;

    }

    @Override
    public String getCacheKey() {
        return "soccer_recommend";
    }

}
