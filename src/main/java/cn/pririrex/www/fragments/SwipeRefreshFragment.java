/*
 * Base for list screens that fetch pages over Retrofit into a multi-type adapter, using
 * pull-to-refresh for the first page and the adapter's load-more for later pages. Subclasses
 * supply the calls, the adapter, the layout manager, and how to apply a response and judge whether
 * more pages remain. Both kinds of request share one callback, and the isFirst flag, set just
 * before each enqueue, tells that callback whether to clear the list. Refresh and load-more each
 * disable the other while running, and resetSwipeLayout turns both back on after success or
 * failure.
 */
package cn.pririrex.www.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import cn.pririrex.www.manager.CustomLoadViewManager;
import cn.pririrex.www.utils.MyRetrofitCallback;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.HorizontalDividerItemDecoration;

import retrofit2.Call;
import retrofit2.Response;

/**
 * fragment基础类，具备SwipeRefreshLayout加载recyclerview,继承多类型Adapter处理
 */
public abstract class SwipeRefreshFragment<T> extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    protected SwipeRefreshLayout swipeRefreshLayout;
    protected RecyclerView recyclerView;
    protected BaseMultiItemQuickAdapter adapter;
    /**
     * 当前请求是否为首次（刷新）请求
     */
    protected boolean isFirst = true;
    /**
     * 对话框实例，引用对外赋值进行取消
     */
    protected ProgressDialog dialog;

    /**
     * 获取数据的响应处理
     */
    private MyRetrofitCallback<T> callback = new MyRetrofitCallback<T>() {
        @Override
        public void onFailure(Call<T> call, Throwable t) {
            super.onFailure(call, t);
            if (dialog != null) {
                dialog.dismiss();
            }
            // Every failure goes to the load-more footer, whichever request failed;
            // resetSwipeLayout then stops the spinner.
            adapter.loadMoreFail();
            resetSwipeLayout();
        }

        @Override
        protected void responseFail(Response<T> response) {
            super.responseFail(response);
            if (dialog != null) {
                dialog.dismiss();
            }
            adapter.loadMoreFail();
            resetSwipeLayout();
        }

        @Override
        protected void responseSuccessful(Response<T> response) {
            super.responseSuccessful(response);
            if (dialog != null) {
                dialog.dismiss();
            }
            // Exceptions from executeResponseData, including those from subclass executeData, are
            // printed and dropped; resetSwipeLayout runs first inside it, so the spinner still
            // stops.
            try {
                executeResponseData(response);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        // The content view must exist before initRecyclerView looks up its views, and recyclerView
        // must exist before initAdapter attaches the load-more listener to it.
        setContentView(getContentViewId());
        initRecyclerView();
        initAdapter();
        recyclerView.setAdapter(adapter);
        if (needGetFirstData()) {
            // Posting defers the first request until after onCreateView has returned and the view
            // is in the main-thread queue.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    getFirstData();
                }
            });
        }
    }

    /**
     * 是否需要在创建后加载首页数据
     */
    protected boolean needGetFirstData(){
        return true;
    }
/**
 *  获取布局资源id
 * @return
 */
    protected int getContentViewId() {
        return R.layout.swipe_refresh_layout_recyclerview;
    }

    /**
     * 初始化下拉刷新控件和列表
     */
    protected void initRecyclerView() {
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.measure(0, 0);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(getLayoutManager());
        // The spinner starts here, so it keeps spinning until some request completes and
        // resetSwipeLayout runs.
        swipeRefreshLayout.setRefreshing(true);
    }

    protected void initAdapter() {
        adapter = getAdapter();
        // The adapter is handed the RecyclerView so it can detect scrolling to the end and call
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setLoadMoreView(new CustomLoadViewManager());
    }

    /**
     * 获取首次请求的请求实例
     *
     * @return
     */
    public abstract Call<T> getFirstCall();

    /**
     * 获取下一页请求的请求实例
     *
     * @return
     */
    public abstract Call<T> getNextCall();

    /**
     * 获取适配器，创建RecyclerView填充的对象
     * @return
     */
    public abstract BaseMultiItemQuickAdapter getAdapter();

    /**
     * 获取列表的布局管理器
     * @return
     */
    public abstract RecyclerView.LayoutManager getLayoutManager();
    /**
     * 数据抓取成功之后执行的操作
     *
     */
    public abstract void executeData(Response<T> response, boolean isFirst);


    /**
     * 当前请求是否还有下一页
     * @param response
     * @return
     */
    public abstract boolean needLoadMore(Response<T> response);

    /**
     * 获取第一次数据
     */
    public void getFirstData() {
        // isFirst must be set before enqueueing, because the shared callback reads it when the
        // response arrives.
        isFirst = true;
        swipeRefreshLayout.setRefreshing(true);
        getFirstCall().enqueue(callback);
    }

    /**
     * This uses recyclerView, so it only works after onCreateView; each call adds one more
     * decoration rather than replacing the previous one.
     */
    public void setDividerSize(int dividerSize) {
        recyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getContext())
                        .color(getResources().getColor(R.color.newDivider6))
                        .size(dividerSize)
                        .build()
        );
    }

    /**
     * 下拉刷新的处理
     */
    @Override
    public void onRefresh() {
        // Load-more is switched off so a page request cannot start during a refresh;
        // executeResponseData or resetSwipeLayout switches it back on.
        adapter.setEnableLoadMore(false);
        isFirst = true;
        getFirstCall().enqueue(callback);
    }

    /**
     * 上拉加载更多的处理
     */
    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is blocked while a page loads; resetSwipeLayout re-enables it.
        swipeRefreshLayout.setEnabled(false);
        isFirst = false;
        getNextCall().enqueue(callback);
    }

    /**
     * RefreshFragment抓取网络数据后的操作
     */
    private void executeResponseData(Response<T> response) throws Exception {
        resetSwipeLayout();
        // On a refresh, the old items are cleared before executeData runs, so the subclass adds
        // onto an empty list.
        if (isFirst) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            adapter.setEnableLoadMore(true);
        }
        executeData(response, isFirst);
        // If a refresh reports more pages, nothing more happens here; a later scroll sets isFirst
        // to false, and that page ends with loadMoreComplete. If no pages remain after either kind
        // of request, loadMoreEnd closes the footer.
        if (needLoadMore(response)) {
            if (!isFirst) {
                adapter.loadMoreComplete();
            }
        } else {
            adapter.loadMoreEnd(hideShowNoMoreView());
        }
    }

    /**
     * 隐藏/展示没有更多了的尾部
     */
    protected boolean hideShowNoMoreView(){
        // The result is passed to loadMoreEnd as its gone flag: false keeps the no-more footer
        // visible, and true hides it.
        return false;
    }

    /**
     * 重置loading界面以及其他界面控件为常态状态
     */
    private void resetSwipeLayout() {
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setRefreshing(false);
        // Only a refresh re-enables load-more here; after a page request, the adapter keeps the
        // state set by loadMoreComplete, loadMoreEnd or loadMoreFail.
        if (isFirst) {
            adapter.setEnableLoadMore(true);
        }
    }

    /**
     * 设置请求结束或页面销毁时需要关闭的对话框
     * @param dialog
     */
    public void setDialog(ProgressDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog reference is kept, so a dialog set earlier is dismissed again here even if a
        // response already closed it.
        if(dialog != null){
            dialog.dismiss();
        }
    }
}
