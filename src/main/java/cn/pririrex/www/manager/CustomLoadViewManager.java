/*
 * Tells the adapter library's load-more footer which layout to inflate, and which child ids in it
 * represent the loading, failed and no-more states. The library uses these ids to show the view
 * that matches its current state.
 */
package cn.pririrex.www.manager;

import com.app.vipc.R;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * 列表底部的加载更多条目：加载中 / 加载失败 / 没有更多
 */
public class CustomLoadViewManager extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_custom_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
