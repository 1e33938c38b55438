/*
 * Shows the subscription column picker. Its data arrives only through a SendSubscriptionInfoEvent
 * and is drawn by SubscriptRecyclerViewAdapter once it has enough items. randomData reshuffles the
 * shown columns. subscript posts the chosen columns. On success, while the fragment is visible, it
 * reveals the subscribed-articles fragment and broadcasts the returned data in a
 * SendSubscriptionInfoEvent2.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;

import cn.pririrex.www.adapters.SubscriptRecyclerViewAdapter;
import cn.pririrex.www.entities.SubscribeArticlesInfo;
import cn.pririrex.www.event.SendSubscriptionInfoEvent;
import cn.pririrex.www.event.SendSubscriptionInfoEvent2;
import cn.pririrex.www.utils.Common;

import com.app.vipc.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import data.VipcDataClient;

import de.greenrobot.event.EventBus;

import rx.MySubscriberImpl;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class SubscriptFragment extends RecyclerViewBaseFragment {

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);

        // Swipe refresh and load-more are turned off because content arrives only by event, not
        // from paging.
        recyclerView.removeItemDecoration(decoration);
        mSwipeRefreshLayout.setEnabled(false);
        setLoadMore(false);

        mSwipeRefreshLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.White));

    }

    private SubscribeArticlesInfo subscribeArticlesInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events still arrive while the
        // view is torn down and rebuilt.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * With this EventBus, a method named onEventMainThread receives the event on the main thread.
     * The info is stored first, because getFirstPageData reads it.
     */
    public void onEventMainThread(SendSubscriptionInfoEvent event) {
        subscribeArticlesInfo = event.getInfo();
        getFirstPageData(true);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_recycler_view_base_paddingtop;
    }

    @Override
    public void getFirstPageData(boolean isForceRefresh) {


        try {
            // Needs at least 4 entries in the first group and 6 in the second. For example, 3
            // entries in the first group shows the error view. With fewer than two groups, get(1)
            // throws, and the catch below shows the same view. Retry runs this again on the same
            // stored info.
            if (subscribeArticlesInfo == null || (subscribeArticlesInfo.getList().get(0).getList().size() < 4) || (subscribeArticlesInfo.getList().get(1).getList().size() < 6)) {
                Common.dataError(recyclerView, v -> {
                    getFirstPageData(true);
                });
                return;
            }

            recyclerView.setAdapter(new SubscriptRecyclerViewAdapter(subscribeArticlesInfo));

        } catch (Exception e) {
            e.printStackTrace();
            Common.dataError(recyclerView, v -> {
                getFirstPageData(true);
            });
        }


    }

    @Override
    public void getNextPageData(boolean isFromPullUp) {

    }

    /**
     * Does nothing while the error view or any other adapter is showing.
     */
    public void randomData() {
        if (recyclerView.getAdapter() instanceof SubscriptRecyclerViewAdapter) {
            SubscriptRecyclerViewAdapter adapter = (SubscriptRecyclerViewAdapter) recyclerView.getAdapter();
            adapter.randData();
            adapter.notifyDataSetChanged();
        }
    }

    public void subscript() {
        if (recyclerView.getAdapter() instanceof SubscriptRecyclerViewAdapter) {
            SubscriptRecyclerViewAdapter adapter = (SubscriptRecyclerViewAdapter) recyclerView.getAdapter();
            // An empty selection shows a short Snackbar prompt and sends nothing.
            if (adapter.getSubscriptArray().size() <= 0) {
                Snackbar.make(recyclerView, "请选择需要订阅的栏目", Snackbar.LENGTH_SHORT).show();
                return;
            }
            JsonObject jsonObject = new JsonObject();
            JsonArray jsonArray = new JsonArray();

            // Observable.from over the key set runs synchronously here, so the array is complete
            // before it is added below. Each selected id becomes an object with its _id and name.
            Observable.from(adapter.getSubscriptArray().keySet()).subscribe(o -> {
                String id = o;
                String name = adapter.getSubscriptArray().get(id);
                JsonObject jsonObject1 = new JsonObject();
                jsonObject1.addProperty("_id", id);
                jsonObject1.addProperty("name", name);
                jsonArray.add(jsonObject1);
            });
            jsonObject.add("subscriptions", jsonArray);

            Observable<SubscribeArticlesInfo> observable = VipcDataClient.getMainData().postSubscriptions(jsonObject);
            // The response is handled on the main thread because it touches fragments.
            observable.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MySubscriberImpl<SubscribeArticlesInfo>(this) {
                        @Override
                        public void onNext(SubscribeArticlesInfo subscribeArticlesInfo) {
                            // If the fragment is not visible when the response arrives, the result
                            // is dropped. Otherwise the my_subscript_articles_fragment is shown
                            // and the returned info is posted for it.
                            if (isVisible()) {
                                getFragmentManager().beginTransaction().show(getFragmentManager().findFragmentById(R.id.my_subscript_articles_fragment)).commit();
                                EventBus.getDefault().post(new SendSubscriptionInfoEvent2(subscribeArticlesInfo));
                            }
                        }
                    });
        }
    }
}
