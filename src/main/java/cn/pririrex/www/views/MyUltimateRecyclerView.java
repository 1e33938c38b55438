/*
 * Turns the recycler view into a paged list fed by Retrofit calls from an
 * UltimateRecylerViewRefreshListener. A swipe, a tap on the empty view or a getFirstData call asks
 * the listener for the first-page Call and keeps it in firstCall, while reaching the end asks for
 * the next-page Call. Both go to one shared callback, which stops the spinner, passes successful
 * bodies to executeData and switches load-more from needLoadMore.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;

import cn.pririrex.www.utils.MyRetrofitCallback;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.HorizontalDividerItemDecoration;

import retrofit2.Call;
import retrofit2.Response;

public class MyUltimateRecyclerView extends UltimateRecyclerView {
    private MyRetrofitCallback callback = new MyRetrofitCallback() {
        @Override
        public void onResponse(Call call, Response response) {
            // First page versus next page is decided by identity with the last first-page Call,
            // not by the flag set when the request started. A load-more answer that lands after a
            // new refresh began therefore still counts as a next page. It is set before the
            // superclass handling because responseSuccessful reads it.
            isFirst = call == firstCall;
            super.onResponse(call, response);
            setRefreshing(false);
            // A null body leaves the load-more state unchanged. Otherwise the listener's
            // needLoadMore result alone turns load-more on or off.
            if (recylerViewRefreshListener != null && response.body() != null) {
                if (!recylerViewRefreshListener.needLoadMore(response)) {
                    disableLoadmore();
                } else {
                    enableLoadmore();
                }
            }
        }

        @Override
        public void onFailure(Call call, Throwable t) {
            super.onFailure(call, t);
            // Any failure, whether first page or later, shows the empty view and stops load-more
            // until a later response enables it again.
            showEmptyView();
            setRefreshing(false);
            disableLoadmore();
        }

        @Override
        protected void responseSuccessful(Response response) {
            super.responseSuccessful(response);
            // The empty view is hidden even when the body is null and executeData is skipped.
            hideEmptyView();
            if (recylerViewRefreshListener != null && response.body() != null) {
                recylerViewRefreshListener.executeData(response, isFirst);
            }
        }
    };
    private UltimateRecylerViewRefreshListener recylerViewRefreshListener;
    /**
     * This is true when the response being handled answers a first-page request and false for a
     * load-more. It is passed to executeData so the listener can tell the two apart.
     */
    private boolean isFirst;
    private Call firstCall;

    public MyUltimateRecyclerView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public MyUltimateRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public MyUltimateRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        setLayoutManager(new LinearLayoutManager(context));
        enableDefaultSwipeRefresh(true);
        enableLoadmore();
        setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (recylerViewRefreshListener != null) {
                    getFirstData();
                }
            }
        });

        setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                if (recylerViewRefreshListener != null) {
                    // The result of onNextDataRefresh is enqueued directly, so that method must
                    // return a Call.
                    setRefreshing(true);
                    isFirst = false;
                    recylerViewRefreshListener.onNextDataRefresh(itemsCount, maxLastVisiblePosition).enqueue(callback);
                }
            }
        });

        // This is attached during construction, so it takes effect only if the layout already
        // supplied an empty view by then.
        setEmptyViewOnclickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recylerViewRefreshListener != null) {
                    getFirstData();
                }
            }

        });
    }

    /**
     * 库只给 UltimateViewAdapter 换加载更多的脚; 普通 RecyclerView.Adapter (评论页) 只停掉加载更多
     */
    @Override
    public void disableLoadmore() {
        if (getAdapter() instanceof UltimateViewAdapter) {
            super.disableLoadmore();
        } else {
            setDefaultScrollListener();
        }
    }

    /**
     * 0.3.11 shows its empty view for a null adapter and keeps it over the next adapter's rows: it shows only while the list is empty
     */
    @Override
    public void setAdapter(UltimateViewAdapter adapter) {
        super.setAdapter(adapter);
        // Emptiness is judged by getAdapterItemCount at the moment the adapter is set. Rows added
        // later do not hide the empty view here.
        if (adapter == null || adapter.getAdapterItemCount() == 0) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
    }

    /**
     * Requires a non-null listener; the callers in this class check for one first. Storing the
     * Call in firstCall is what lets the shared callback recognise its response as the first page.
     */
    public void getFirstData() {
        isFirst = true;
        setRefreshing(true);
        firstCall = recylerViewRefreshListener.onFirstDataRefresh();
        firstCall.enqueue(callback);
    }

    // UltimateRecyclerView 0.3.11 has no setEmptyViewOnclickListener: the listener goes on the empty view the layout gives
    public void setEmptyViewOnclickListener(OnClickListener listener) {
        // If there is no empty view at call time, the click listener is dropped.
        if (mEmptyView != null) {
            mEmptyView.setOnClickListener(listener);
        }
    }

    public void setRecylerViewRefreshListener(UltimateRecylerViewRefreshListener recylerViewRefreshListener) {
        this.recylerViewRefreshListener = recylerViewRefreshListener;
    }

    public void setDividerSize(int dividerSize) {
        // Each call adds another decoration, so calling it twice adds a second divider rather than
        // resizing the first.
        final HorizontalDividerItemDecoration dividerItemDecoration = new HorizontalDividerItemDecoration.Builder(getContext()).color(getResources().getColor(R.color.newDivider6)).size(dividerSize).build();
        addItemDecoration(dividerItemDecoration);
    }

    public void setFirstRefresh() {
        if (mSwipeRefreshLayout != null) {
            // Zero measure specs read as UNSPECIFIED with size 0. If there is no swipe layout,
            // nothing happens.
            mSwipeRefreshLayout.measure(0, 0);
            mSwipeRefreshLayout.setColorSchemeResources(
                    android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                    android.R.color.holo_orange_light, android.R.color.holo_red_light);
        }
    }

    /**
     * T ties the Calls the listener returns to the Responses handed back to needLoadMore and
     * executeData.
     */
    public interface UltimateRecylerViewRefreshListener<T> {
        boolean needLoadMore(Response<T> response);

        Call<T> onFirstDataRefresh();

        Call<T> onNextDataRefresh(int itemsCount, int maxLastVisiblePosition);

        void executeData(Response<T> response, boolean isFirst);
    }
}
