/*
 * Lists navigation entries in a ListView, taking its content from the "page_index" argument: 1
 * loads websites, 0 loads games, and any other value loads nothing. The list's own pull mode is
 * off; refreshing goes through the base class's swipe layout instead. That layout is enabled only
 * while scrolling is idle at the top of the list. Each getData turns the spinner on, and every
 * callback turns it off again.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.AbsListView;
import android.widget.ListView;

import cn.pririrex.www.adapters.WebsitesAdapter;
import cn.pririrex.www.entities.NavigationInfo;
import cn.pririrex.www.utils.MyRetrofitCallback;

import com.app.vipc.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import data.VipcDataClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 导航页面
 */
public class NavigationLotteryFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        AbsListView.OnScrollListener {

    public static String TAG;

    protected ListView mListView;

    private int mType;
    /**
     * Starts at -1, so swipe refresh stays disabled until onScroll has reported the first visible
     * row.
     */
    private int firstVisibleItem = -1;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_navigation);
        init();
    }

    public void init() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key gives 0 (games), and so does a missing bundle, since mType keeps its
            // default of 0.
            mType = bundle.getInt("page_index", 0);
        }

        PullToRefreshListView mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.ptlListView);
        // Turning off the library's pull leaves the swipe layout as the only way to refresh.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        setDefaultOnRefreshListener(this);
        mListView = mPullToRefreshListView.getRefreshableView();
        mPullToRefreshListView.setOnScrollListener(this);
        getData();
    }

    public void setData(List<NavigationInfo> data) {
        // A new adapter is built on every load, replacing whatever the list showed before.
        WebsitesAdapter mAdapter = new WebsitesAdapter(mType, data);
        mListView.setAdapter(mAdapter);
    }

    public void getData() {
        refreshing(true);

        // Both branches differ only in the endpoint called; each callback path clears the spinner,
        // and clearing it more than once does no harm.
        if (mType == 1) {
            VipcDataClient.getMainData().getWebsites().enqueue(new MyRetrofitCallback<List<NavigationInfo>>() {
                @Override
                public void onResponse(Call<List<NavigationInfo>> call, Response<List<NavigationInfo>> response) {
                    super.onResponse(call, response);
                    refreshing(false);
                }

                @Override
                protected void responseSuccessful(Response<List<NavigationInfo>> response) {
                    super.responseSuccessful(response);
                    refreshing(false);
                    setData(response.body());
                }

                @Override
                public void onFailure(Call<List<NavigationInfo>> call, Throwable t) {
                    super.onFailure(call, t);
                    refreshing(false);
                }
            });
        } else if (mType == 0) {
            VipcDataClient.getMainData().getGames().enqueue(new MyRetrofitCallback<List<NavigationInfo>>() {
                @Override
                public void onResponse(Call<List<NavigationInfo>> call, Response<List<NavigationInfo>> response) {
                    super.onResponse(call, response);
                    refreshing(false);
                }

                @Override
                protected void responseSuccessful(Response<List<NavigationInfo>> response) {
                    super.responseSuccessful(response);
                    refreshing(false);
                    setData(response.body());
                }

                @Override
                public void onFailure(Call<List<NavigationInfo>> call, Throwable t) {
                    super.onFailure(call, t);
                    refreshing(false);
                }
            });
        }
    }

    protected void refreshing(final boolean b) {

        // Posting to the layout's queue applies the change on the UI thread after pending layout
        // work, whichever thread calls this.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(b);
            }
        });
    }

    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Example: a fling that stops with row 0 at the top sets the state to idle with
        // firstVisibleItem 0, which enables swipe; a fling that stops lower down, or any scroll
        // still under way, disables it.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && firstVisibleItem == 0) {
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            mSwipeRefreshLayout.setEnabled(false);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only the first visible index is kept, and onScrollStateChanged reads it.
        this.firstVisibleItem = firstVisibleItem;
    }
}
