/*
 * Reuses the industry article list, paging and adapter unchanged and only points it at the
 * competition feed. Next pages come from ".../next/<last id>", and a separate cache key keeps the
 * two lists from sharing cached pages.
 */
package cn.pririrex.www.fragments;

import cn.pririrex.www.entities.APIParams;

/**
 * 竞技彩频道: 与行业资讯相同的图文文章列表, 数据来自竞彩频道
 */
public class MainCompetitionLotteryFragment extends MainIndustryFragment {

    @Override
    public String generateFirstPageURL() {
        return APIParams.MAIN_SERVER + APIParams.COMPETITION_FIRST;
    }

    @Override
    public String generateNextPageURL(String id) {
        return APIParams.MAIN_SERVER + APIParams.COMPETITION_FIRST + "/next/" + id;
    }

    @Override
    public String getCacheKey() {
        return "main_tab_3_cache";
    }
}
