/*
 * Paged list of circle chat posts, fetched with RxJava off the main thread and shown in the
 * RecyclerView. getFirstPageData builds a fresh adapter from page one, and getNextPageData appends
 * the page after the adapter's last id, so the adapter holds the paging position. The data sources
 * and the adapter come from protected hooks, so subclasses can reuse this flow with other streams.
 * Registering on EventBus in onCreate, paired with unregistering in onDestroy, lets post-sent and
 * post-deleted events reload page one.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;

import cn.pririrex.www.activities.CircleActivity;
import cn.pririrex.www.activities.CircleTopicActivity;
import cn.pririrex.www.activities.MainActivity;
import cn.pririrex.www.adapters.CircleChatRecyclerViewAdapter;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.entities.CircleBasePostItemInfos;
import cn.pririrex.www.event.DeletePostItemEvent;
import cn.pririrex.www.event.SendCircleSuccessEvent;
import cn.pririrex.www.utils.Common;

import com.app.vipc.R;

import data.VipcDataClient;

import de.greenrobot.event.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CircleChatItemFragment extends RecyclerViewBaseFragment {

    /**
     * Only the newest first-page request is kept, so a reload can cancel one still in flight and
     * onDestroy can cancel the last one.
     */
    private Subscription firstPageSubscription;

    public static CircleChatItemFragment newInstance() {
        CircleChatItemFragment fragment = new CircleChatItemFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must pair with the unregister call in onDestroy; the onEventMainThread methods below are
        // reached only through this registration.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        // Only inside CircleActivity does the list get the extra top padding.
        if(getActivity() instanceof CircleActivity) {
            setTopPadding();
        }
        getFirstPageData(true);
    }

    @Override
    public int getLayout() {
        // These three hosts get the layout variant with top padding; any other host gets the plain
        // layout.
        return (getActivity() instanceof MainActivity || getActivity() instanceof CircleTopicActivity || getActivity() instanceof CircleActivity)?R.layout.fragment_recycler_view_base_paddingtop:R.layout.fragment_recycler_view_base;
    }

    protected Observable<CircleBasePostItemInfos> getFirstObservable(boolean fromCache){
        Observable<CircleBasePostItemInfos> observable = VipcDataClient.getCircleData().getCircleChatPageOneData();
        return observable;
    }

    protected Observable<CircleBasePostItemInfos> getNextObservable(String lastId){
        // lastId comes from the current adapter, and the stream returns the page that follows it.
        Observable<CircleBasePostItemInfos> observable = VipcDataClient.getCircleData().getCircleChatNextPageData(lastId);
        return observable;
    }

    /**
     * Each call yields a new adapter, so a page-one load replaces the whole list instead of
     * merging into it.
     */
    protected MyCirclePlanRecyclerViewAdapter generateAdapter(CircleBasePostItemInfos circleChatInfos){
        MyCirclePlanRecyclerViewAdapter adapter = new CircleChatRecyclerViewAdapter(circleChatInfos,this);
        return adapter;
    }

    @Override
    public void getFirstPageData(boolean b) {
        final Observable<CircleBasePostItemInfos> observable = getFirstObservable(b);
        // Cancelling the old request first stops a slow earlier response from replacing newer
        // data.
        if (firstPageSubscription != null) {
            firstPageSubscription.unsubscribe();
        }
        // Network work runs on the io scheduler and callbacks on the main thread, so onNext can
        // touch the RecyclerView directly.
        firstPageSubscription = observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<CircleBasePostItemInfos>() {
            @Override
            public void onStart() {
                super.onStart();
                // onStart runs on the subscribing thread before any work and turns the refresh
                // indicator on; onCompleted and onError both turn it off.
                setDataRefreshing(true);
            }

            @Override
            public void onCompleted() {
                setDataRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                setDataRefreshing(false);

            }


            @Override
            public void onNext(final CircleBasePostItemInfos circleChatInfos) {
                // residue is a base-class field refreshed from every page response.
                residue = circleChatInfos.getResidue();
                final MyCirclePlanRecyclerViewAdapter adapter = generateAdapter(circleChatInfos);
                recyclerView.setAdapter(adapter);
                if (getActivity() instanceof MainActivity){
                    // Only the MainActivity host fetches an advert, keyed by the app's channel id
                    // and the fixed "quanzi" slot.
                    final Observable<AdvertInfo> advertInfoObservable = VipcDataClient.getSetting().getAdvert(Common.getChannelID(MyApplication.context),"quanzi");
                    advertInfoObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<AdvertInfo>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(AdvertInfo advertInfo) {
                            // The adapter is read again when the advert arrives, so the advert
                            // goes to whichever adapter is current at that moment.
                            MyCirclePlanRecyclerViewAdapter adapter1 = (MyCirclePlanRecyclerViewAdapter) recyclerView.getAdapter();
                            adapter1.setAdvertInfo(advertInfo);
                        }
                    });
                }


            }
        });
    }

    @Override
    public void getNextPageData(boolean b) {
        // Needs page one to be loaded already: the current adapter supplies the last id that the
        // next request continues from.
        final MyCirclePlanRecyclerViewAdapter adapter = (MyCirclePlanRecyclerViewAdapter) recyclerView.getAdapter();
        final Observable<CircleBasePostItemInfos> observable1= getNextObservable(adapter.getLastId());
        observable1.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<CircleBasePostItemInfos>() {
            @Override
            public void onStart() {
                super.onStart();
                setDataRefreshing(true);
            }

            @Override
            public void onCompleted() {
                setDataRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                setDataRefreshing(false);

            }


            @Override
            public void onNext(CircleBasePostItemInfos circleChatInfos) {
                residue = circleChatInfos.getResidue();
                // Appends to the existing adapter rather than replacing it, keeping earlier pages
                // on screen.
                adapter.addData(circleChatInfos.getList());
            }
        });
    }

    /**
     * A newly sent post or a deleted one triggers a full reload from page one.
     */
    public void onEventMainThread(SendCircleSuccessEvent event) {
        getFirstPageData(true);
    }

    public void onEventMainThread(DeletePostItemEvent event) {
        getFirstPageData(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels a page-one load that is still running, so it cannot set an adapter after the
        // fragment is gone.
        if (firstPageSubscription != null) {
            firstPageSubscription.unsubscribe();
        }
    }
}
