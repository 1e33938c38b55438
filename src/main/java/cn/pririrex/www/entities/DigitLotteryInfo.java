/*
 * Supplies rows for a list page. fillPos appends one row type per slot, and setRecommendInfos
 * swaps the article list and then calls the inherited resetPos. The row count fillPos produces
 * depends on that list's size.
 */
package cn.pririrex.www.entities;

import cn.pririrex.www.adapters.MainFragmentRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 数字彩频道第一页: 轮播图, 彩种指示条, 推荐文章。
 */
public class DigitLotteryInfo extends MainFragmentBaseInfo {
    private List<LotteryItemInfo> indicatorNames;
    /**
     * Starts as an empty list, so fillPos can call size() before any set. Passing null to
     * setRecommendInfos would make that call throw.
     */
    private List<RecommendInfo> recommendInfos = new ArrayList<>();

    public List<LotteryItemInfo> getIndicatorNames() {
        return indicatorNames;
    }

    @Override
    public List<RecommendInfo> getRecommendInfos() {
        return recommendInfos;
    }

    public void setRecommendInfos(List<RecommendInfo> recommendInfos) {
        this.recommendInfos = recommendInfos;
        resetPos();
    }

    // 轮播图一行, 指示条一行, 之后每条文章一行
    @Override
    protected void fillPos(List<Enum> pos) {
        // pos is only appended to, never cleared here.
        pos.add(MainFragmentRecyclerViewAdapter.Type.BANNER);
        pos.add(MainFragmentRecyclerViewAdapter.Type.LOTTERY_INDICATOR);
        // With three articles, pos gets BANNER, LOTTERY_INDICATOR and three IMAGE_ITEM entries,
        // five in all; with no articles it gets just two.
        for (int i = 0; i < recommendInfos.size(); i++) {
            pos.add(MainFragmentRecyclerViewAdapter.Type.IMAGE_ITEM);
        }
    }
}
