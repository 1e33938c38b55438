/*
 * Shows an article list that pages by the id of its last article, driven by the loading manager.
 * onCreateView asks for the first page, and generateAdapter adopts that page's list as mList.
 * getNextPageId records which list the next request extends and returns its last id, and
 * jsonToInfo appends a next page only if that list is still current. mHasMore is reset by every
 * first page and cleared by an empty next page, and it tells the manager whether to keep loading
 * more.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.adapters.MainFragmentRecyclerViewAdapter;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.MainFragmentBaseInfo;
import cn.pririrex.www.entities.NumberLotteryListInfo;
import cn.pririrex.www.entities.RecommendInfo;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;

import com.app.vipc.R;
import com.google.gson.Gson;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.List;

/**
 * 行业资讯: 图文文章列表, 按最后一篇的id翻页
 */
public class MainIndustryFragment extends MainBaseFragment {
    // 当前列表, 下一页追加到这里
    private List<RecommendInfo> mList;
    // 要了下一页的列表: 缓存的那页和新的一页各自只认自己的下一页
    private List<RecommendInfo> mNextOf;
    // 当前列表的上一次的下一页有没有数据, 没有了就不再加载更多
    private boolean mHasMore = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_base, container, false);
        mRecyclerView = (UltimateRecyclerView) view.findViewById(R.id.RecyclerView);
        mLoadingManager = new RecyclerViewLoadingManager(this, mRecyclerView, getActivity());
        // The first load may be served from the cache under getCacheKey, and a fresh page can
        // replace it afterwards. This is why next pages are tied to a specific list.
        mLoadingManager.getFirstPageData(RecyclerViewLoadingManager.RequestType.GET);
        return view;
    }

    @Override
    public String generateFirstPageURL() {
        return APIParams.MAIN_SERVER + APIParams.INDUSTRY_FIRST;
    }

    @Override
    public String generateNextPageURL(String id) {
        return APIParams.MAIN_SERVER + APIParams.INDUSTRY_FIRST + "/next/" + id;
    }

    @Override
    public String getCacheKey() {
        return "main_tab_5_cache";
    }

    @Override
    public boolean needLoadMore() {
        return mHasMore;
    }

    @Override
    public String getNextPageId(int itemCount, int maxLastVisiblePosition) {
        // Snapshot of the list this request extends. If a cached or refreshed first page replaces
        // mList before the reply arrives, the reference check in jsonToInfo discards the stale
        // page.
        mNextOf = mList;
        // A null or empty list yields an empty id.
        return mList == null || mList.isEmpty() ? "" : mList.get(mList.size() - 1).get_id();
    }

    /**
     * 100 第一页, 200 下一页(追加到当前列表)
     */
    @Override
    public MainFragmentBaseInfo jsonToInfo(String json, int type) {
        NumberLotteryListInfo info = new Gson().fromJson(json, NumberLotteryListInfo.class);
        // A reply with no list returns null and changes neither mList nor mHasMore.
        if (info == null || info.getList() == null) {
            return null;
        }
        if (type == RecyclerViewLoadingManager.GET_NEXT_PAGE) {
            // 已被换掉的那页 (如缓存页) 的下一页不算到当前列表上
            if (mNextOf == mList) {
                // An empty next page ends paging. For example, a reply with 0 items sets mHasMore
                // to false, so needLoadMore stops further requests until the next first page.
                mHasMore = !info.getList().isEmpty();
                if (mList != null) {
                    // The list is appended in place, so the adapter, which counts mList, shows the
                    // new rows without a new adapter.
                    mList.addAll(info.getList());
                }
            }
        } else {
            // Any first-page load, cached or fresh, reopens paging.
            mHasMore = true;
        }
        return info;
    }

    @Override
    public RecyclerViewBaseAdapter generateAdapter(MainFragmentBaseInfo info) {
        // The adapter and paging both read mList, so this info's list becomes the one that later
        // pages extend.
        mList = info.getRecommendInfos();
        return new ArticleListAdapter(info);
    }

    /**
     * 只有图文文章一种行
     */
    private class ArticleListAdapter extends MainFragmentRecyclerViewAdapter<MainFragmentBaseInfo> {

        ArticleListAdapter(MainFragmentBaseInfo info) {
            super(info);
        }

        @Override
        public int getAdapterItemCount() {
            // Rows are counted from the fragment's mList rather than the info passed in, so
            // appended pages are included.
            return mList == null ? 0 : mList.size();
        }

        @Override
        public Enum getEnumFromPosition(int position) {
            return Type.IMAGE_ITEM;
        }
    }
}
