/*
 * Uses the same recommend feed and league filter as its parent, but keeps the matches the parent
 * drops, and caches them under its own key.
 */
package cn.pririrex.www.fragments;

import cn.pririrex.www.entities.BasketballRecommendInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 篮球单场推荐"已开赛": 未开赛(0)、待定(-11)、推迟(-14)以外的比赛
 */
public class BasketballRecommendStartFragment extends BasketballRecommendFragment {

    @Override
    public List<BasketballRecommendInfo> jsonToInfo(String jsonStr, int page) {
        List<BasketballRecommendInfo> list = new ArrayList<>();
        for (BasketballRecommendInfo info : parse(jsonStr)) {
            int state = info.getMatchState();
            // The opposite of the parent's switch: states such as 2 and -1 stay, while 0, -11 and
            // -14 go. This version returns an empty list rather than null and posts no page event.
            if (state != 0 && state != -14 && state != -11) {
                list.add(info);
            }
        }
        return list;
    }

    @Override
    public String getCacheKey() {
        return "basketball_recommend_start";
    }
}
