/*
 * Turns the recommendation feed into the list of started matches. After the same league filter as
 * the live lists, it keeps every state except 0, -11 and -14, so in-play and finished matches both
 * stay.
 */
package cn.pririrex.www.fragments;

import cn.pririrex.www.entities.SoccerRecommendInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 足球单场推荐"已开赛": 未开赛(0)、待定(-11)、推迟(-14)以外的比赛
 */
public class SoccerRecommendStartFragment extends SoccerRecommendFragment {

    @Override
    public List<SoccerRecommendInfo> jsonToInfo(String jsonStr, int page) {
        List<SoccerRecommendInfo> list = new ArrayList<>();
        // A null or whitespace-only reply returns an empty list without running Gson.
        if (jsonStr == null || jsonStr.trim().length() == 0) {
            return list;
        }
        List<SoccerRecommendInfo> infos = new Gson().fromJson(jsonStr, new TypeToken<List<SoccerRecommendInfo>>() {
        }.getType());
        if (infos != null) {
            for (SoccerRecommendInfo info : infos) {
                String league = info.getLeague() == null ? "" : info.getLeague();
                // A null filterList keeps every league; otherwise only leagues mapped to TRUE
                // pass.
                if (filterList != null && !Boolean.TRUE.equals(filterList.get(league))) {
                    continue;
                }
                int state = info.getMatchState();
                if (state != 0 && state != -14 && state != -11) {
                    list.add(info);
                }
            }
        }
        return list;
    }

    @Override
    public String getCacheKey() {
        return "soccer_recommend_start";
    }
}
