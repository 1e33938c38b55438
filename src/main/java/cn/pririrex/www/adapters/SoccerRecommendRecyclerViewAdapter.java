/*
 * Shows football matches through one binder that holds the same list object as this adapter.
 * Because of that, setInfo only replaces the list's contents, and the binder sees the new matches
 * without being rebuilt. The list starts as a copy of the infos passed to the constructor.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.binder.SoccerRecommendMatchBinder;
import cn.pririrex.www.entities.MatchLiveBaseInfo;
import cn.pririrex.www.entities.SoccerRecommendInfo;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 足球单场推荐/比分列表: 只有比赛一种行
 */
public class SoccerRecommendRecyclerViewAdapter extends RecyclerViewBaseAdapter
        implements RecyclerViewLoadingManager.RecyclerViewAdapterInterface<List<SoccerRecommendInfo>> {
    public enum Type {
        MATCH
    }

    private final List<MatchLiveBaseInfo> mList;

    public SoccerRecommendRecyclerViewAdapter(List<SoccerRecommendInfo> infos) {
        // Copies into a new list, so later calls to setInfo never change the caller's list.
        mList = new ArrayList<MatchLiveBaseInfo>(infos);
        putBinder(Type.MATCH, new SoccerRecommendMatchBinder(this, mList));
    }

    /**
     * 定时刷新: 换成新的比赛列表 (行的 binder 持有同一个 list)
     */
    @Override
    public void setInfo(List<SoccerRecommendInfo> infos) {
        // The list is cleared and refilled in place rather than reassigned, because the binder
        // keeps a reference to it. No change notice is sent here, so the view updates only when
        // the caller notifies the adapter.
        mList.clear();
        mList.addAll(infos);
    }

    @Override
    public boolean isBinderSameDataSet() {
        return true;
    }

    @Override
    public Enum getEnumFromPosition(int position) {
        return Type.MATCH;
    }

    @Override
    public Enum getEnumFromOrdinal(int ordinal) {
        return Type.values()[ordinal];
    }

    @Override
    public int getAdapterItemCount() {
        return mList.size();
    }
}
