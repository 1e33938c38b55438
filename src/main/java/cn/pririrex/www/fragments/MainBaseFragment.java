/*
 * Base for the home channel lists. Subclasses create the list view and its loading manager, and
 * supply URLs, parsing and adapters through the loading interface. This class handles
 * pull-to-refresh and declines forced refresh.
 */
package cn.pririrex.www.fragments;

import android.support.v4.app.Fragment;

import cn.pririrex.www.entities.MainFragmentBaseInfo;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

/**
 * 首页各频道列表的基类: 子类给出列表控件和加载管理器, 以及地址、解析和适配器
 */
public abstract class MainBaseFragment extends Fragment implements RecyclerViewLoadingManager.RecyclerViewLoadingInterface2<MainFragmentBaseInfo> {
    protected UltimateRecyclerView mRecyclerView;
    protected RecyclerViewLoadingManager mLoadingManager;

    /**
     * 下拉刷新: 重新请求第一页
     */
    @Override
    public void onRefresh() {
        // The subclass creates the manager when it builds its view, so a refresh that comes before
        // that is ignored.
        if (mLoadingManager != null) {
            mLoadingManager.getFirstPageDataNoCache(RecyclerViewLoadingManager.RequestType.GET);
        }
    }

    @Override
    public boolean isForceRefresh() {
        return false;
    }
}
