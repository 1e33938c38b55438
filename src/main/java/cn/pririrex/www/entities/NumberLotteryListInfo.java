/*
 * Since fillPos is not overridden, getPos stays empty and getTotalSize returns 0;
 * getRecommendInfos and getList return the same list.
 */
package cn.pririrex.www.entities;

import java.util.List;

/**
 * 数字彩频道的下一页: 只有推荐文章。
 */
public class NumberLotteryListInfo extends MainFragmentBaseInfo {
    private List<RecommendInfo> list;

    public List<RecommendInfo> getList() {
        return list;
    }

    @Override
    public List<RecommendInfo> getRecommendInfos() {
        return list;
    }
}
