/*
 * Base for fragments that show a paged vertical list. onCreateView inflates the subclass layout,
 * adds a divider and wires paging. Scrolling near the end calls getNextPageData only while loading
 * is enabled and residue is above zero. A refresh calls getFirstPageData. An app-wide RxBus
 * scroll-to-top event is listened for until the view is destroyed.
 */
package cn.pririrex.www.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.event.RecyclerViewScrollToZero;
import cn.pririrex.www.event.RxBus;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.views.OnRecyclerLoadMoreListener;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.HorizontalDividerItemDecoration;

import rx.Subscription;
import rx.functions.Action1;

public abstract class RecyclerViewBaseFragment extends BaseFragment {
    protected ViewDataBinding viewDataBinding;
    protected RecyclerView recyclerView;
    /**
     * Turned on and off through setLoadMore, and checked together with residue before each
     * next-page load.
     */
    private boolean isLoadMore = true;
    /**
     * Divider height in dp. Subclasses must change it before super.onCreateView runs, because it
     * is only read when the decoration is built.
     */
    protected double dividerSize = 8;
    protected HorizontalDividerItemDecoration decoration;
    protected int residue = 1;//0表示没有更多数据了
    private Subscription scrollToZeroSubscription;

    public abstract int getLayout();

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A pull-to-refresh always reloads from the first page with the loading control shown.
        getFirstPageData(null);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * The argument is ignored. This overload lets callers that pass an object trigger a first-page
     * load that shows the loading control.
     */
    public void getFirstPageData(Object o) {
        getFirstPageData(true);
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        // DataBindingUtil.inflate returns null for a layout without data binding, so the plain
        // inflate below covers that case.
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayout(), container, false);
        View root;
        if (viewDataBinding == null) {
            root = inflater.inflate(getLayout(), container, false);
        } else {
            root = viewDataBinding.getRoot();
        }

        setContentView(root);

        // Every subclass layout must contain a RecyclerView with id recyclerView, or the calls
        // below fail.
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        Context context = root.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // With the default 8, the divider is 8dp converted to pixels for the current screen
        // density.
        decoration = new HorizontalDividerItemDecoration.Builder(getApplicationContext()).color(getApplicationContext()
                .getResources().getColor(R.color.newDivider3)).size(Common.dip2px(MyApplication.context, dividerSize)).build();//分隔线高度

        recyclerView.addItemDecoration(decoration);

        recyclerView.addOnScrollListener(new OnRecyclerLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Subclasses set residue to 0 once the last page has arrived, which stops further
                // next-page requests.
                if (isLoadMore && residue > 0) {
                    getNextPageData(true);
                }
            }
        });

        // Any RecyclerViewScrollToZero posted on the default RxBus jumps this list back to its
        // first item. Other event types are ignored.
        scrollToZeroSubscription = RxBus.getDefault().toObservable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof RecyclerViewScrollToZero) {
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPosition(0);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing here stops bus events from scrolling a RecyclerView whose view has been
        // destroyed.
        if (scrollToZeroSubscription != null) {
            scrollToZeroSubscription.unsubscribe();
            scrollToZeroSubscription = null;
        }
        super.onDestroyView();
    }

    public abstract void getFirstPageData(boolean showLoadingControl);

    public abstract void getNextPageData(boolean showLoadingControl);

    public boolean isRecyclerViewEmpty() {
        return recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() == 0;
    }

    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }

    public void setDataRefreshing(final boolean b) {
        // Posting defers the change to the view's message queue, so the refresh indicator is set
        // after pending layout work rather than during it.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(b);

            }
        });
    }

}
