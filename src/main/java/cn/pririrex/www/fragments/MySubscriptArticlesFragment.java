/*
 * Shows the user's subscribed articles as a paged list, fetched through VipcDataClient and handled
 * on the main thread. An empty first page makes the fragment broadcast a
 * SendSubscriptionInfoEvent, hide itself and clear the adapter. A non-empty first page installs a
 * MySubscriptArticlesRecyclerViewAdapter and turns on load-more, and later pages are requested
 * with that adapter's last id and appended to it. The fragment is registered with EventBus from
 * onCreate to onDestroy, and in that span a SendSubscriptionInfoEvent2 replaces the list with the
 * event's data. Hiding or showing the fragment switches the action bar title.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.support.design.widget.Snackbar;

import cn.pririrex.www.adapters.MySubscriptArticlesRecyclerViewAdapter;
import cn.pririrex.www.entities.SubscribeArticlesInfo;
import cn.pririrex.www.event.SendSubscriptionInfoEvent;
import cn.pririrex.www.event.SendSubscriptionInfoEvent2;

import com.app.vipc.R;

import data.VipcDataClient;

import de.greenrobot.event.EventBus;

import rx.MySubscriberImpl;
import rx.android.schedulers.AndroidSchedulers;

public class MySubscriptArticlesFragment extends RecyclerViewBaseFragment {

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        // Assigned before super.onCreateView so the value is already set while the base class
        // builds the view.
        dividerSize = 0.6;
        super.onCreateView(savedInstanceState);
        setTopPadding();
        // The first page is requested as soon as the view exists, with no user action.
        getFirstPageData(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with the unregister in onDestroy; onEventMainThread receives
        // events only between the two.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_recycler_view_base_paddingtop;
    }

    @Override
    public void getFirstPageData(final boolean refreshing) {
        VipcDataClient.getMainData().getSubscriptArticles()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriberImpl<SubscribeArticlesInfo>(this) {
                    @Override
                    public void onNext(SubscribeArticlesInfo subscribeArticlesInfo) {

                        if (subscribeArticlesInfo.getArticles() == null || subscribeArticlesInfo.getArticles().isEmpty()) {
                            // The whole result is posted so other listeners still get it even
                            // though this list shows nothing; commitAllowingStateLoss lets the
                            // hide go through even if the activity state was already saved.
                            EventBus.getDefault().post(new SendSubscriptionInfoEvent(subscribeArticlesInfo));
                            getFragmentManager().beginTransaction().hide(MySubscriptArticlesFragment.this).commitAllowingStateLoss();
                            recyclerView.setAdapter(null);
                        } else {
                            // Load-more is turned on only in this branch, so an empty first page
                            // never triggers getNextPageData.
                            recyclerView.setAdapter(new MySubscriptArticlesRecyclerViewAdapter(
                                    subscribeArticlesInfo.getArticles(), subscribeArticlesInfo.getCount()));
                            setLoadMore(true);
                        }
                    }
                });
    }

    /**
     * Called on the main thread under EventBus's onEventMainThread naming rule; the null check
     * skips events that arrive before the view is created.
     */
    public void onEventMainThread(SendSubscriptionInfoEvent2 event) {
        if (recyclerView != null) {
            // Posting defers the swap until the list's pending work is done, and the refreshing
            // flag is raised around the adapter change.
            recyclerView.post(() -> {
                setDataRefreshing(true);
                SubscribeArticlesInfo subscribeArticlesInfo = event.getInfo();
                recyclerView.setAdapter(new MySubscriptArticlesRecyclerViewAdapter(
                        subscribeArticlesInfo.getArticles(), subscribeArticlesInfo.getCount()));
                setDataRefreshing(false);
            });
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden)
            getActionB().setTitle("订阅栏目");
        else
            getActionB().setTitle("我的订阅");
    }

    @Override
    public void getNextPageData(boolean refreshing) {

        // With no articles adapter installed, for example after an empty first page set it to
        // null, no request is made.
        if (recyclerView.getAdapter() instanceof MySubscriptArticlesRecyclerViewAdapter) {
            MySubscriptArticlesRecyclerViewAdapter articlesRecyclerViewAdapter = ((MySubscriptArticlesRecyclerViewAdapter) recyclerView.getAdapter());

            VipcDataClient.getMainData().getSubscriptArticlesNext(articlesRecyclerViewAdapter.getLastId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MySubscriberImpl<SubscribeArticlesInfo>(MySubscriptArticlesFragment.this) {
                        @Override
                        public void onNext(SubscribeArticlesInfo subscribeArticlesInfo) {

                            // A null or empty next page shows a "no more" message and turns
                            // load-more off, so paging stops until the first page is loaded again.
                            if (subscribeArticlesInfo.getArticles() == null || subscribeArticlesInfo.getArticles().isEmpty()) {
                                Snackbar.make(recyclerView, "没有更多了", Snackbar.LENGTH_LONG).show();
                                setLoadMore(false);
                            } else {
                                articlesRecyclerViewAdapter.addData(subscribeArticlesInfo.getArticles());
                            }
                        }
                    });
        }
    }
}
