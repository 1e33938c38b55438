/*
 * Lists the plans a user has published, split into a sport feed and a digit-lottery feed, fetched
 * through VipcDataClient for the uid held in the fragment arguments. The first page is chosen
 * either by the host activity's "index" extra or by the left/right radio buttons, and each
 * first-page load replaces the RecyclerView adapter. Later pages are appended to that same
 * adapter, using its last id as a cursor. Every request runs on the io scheduler and delivers to
 * the main thread, turning the refresh indicator on before the call and off on completion or
 * error; an empty first page also raises a Snackbar prompt.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.RadioGroup;

import cn.pririrex.www.activities.CircleMySheetActivity;
import cn.pririrex.www.entities.CircleSheetPlanDigitInfo;
import cn.pririrex.www.entities.CircleSheetPlanInfo;
import cn.pririrex.www.utils.CircleCommonMethod;

import com.app.vipc.R;

import data.VipcDataClient;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CircleSheetPlanFragment extends CircleNewPlanFragment {

    /**
     * Factory that stores the uid and the delete flag as arguments so they survive fragment
     * recreation; getUid reads the uid back from here.
     */
    public static CircleSheetPlanFragment newInstance(String uid, boolean isDelete) {
        CircleSheetPlanFragment fragment = new CircleSheetPlanFragment();
        Bundle args = new Bundle();
        args.putString("uid", uid);
        args.putBoolean("delete", isDelete);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        // Loads the first page as soon as the view is built.
        getFirstPageData(true);
        // Swipe-to-refresh is disabled, so reloads come only from the first-page call, the radio
        // buttons and paging.
        mSwipeRefreshLayout.setEnabled(false);
    }

    @Override
    public void getFirstPageData(boolean isCache) {
        setDataRefreshing(true);
        // "index" is read from the host activity's intent, not from this fragment's arguments, and
        // defaults to 0 when absent; 0 loads the sport feed, 1 the digit feed, and any other value
        // starts no request.
        int index = getActivity().getIntent().getIntExtra("index", 0);
        switch (index) {
            case 0:
                getSportPlanFirstData();
                break;
            case 1:
                getDigitFirstPageData();
                break;
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The left radio button switches to the sport feed and the right one to the digit feed;
        // each reloads page one into a new adapter, dropping any pages loaded before.
        switch (checkedId) {
            case R.id.radioGroupLeft:
                getSportPlanFirstData();
                break;
            case R.id.radioGroupRight:
                getDigitFirstPageData();
                break;
        }
    }

    protected void getSportPlanFirstData() {
        // subscribeOn puts the network call on the io scheduler, while observeOn delivers the
        // callbacks on the main thread, where the RecyclerView and the Snackbar can be touched.
        VipcDataClient.getCircleData().getCircleSheetSportFirst(getUid())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CircleSheetPlanInfo>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted and onError each end the stream, so clearing the indicator
                        // in both covers every outcome.
                        setDataRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        setDataRefreshing(false);
                    }

                    @Override
                    public void onNext(CircleSheetPlanInfo circleSheetPlanInfo) {

                        // A null or empty list only adds the prompt; the adapter is still replaced
                        // below, so the previous feed's rows are cleared.
                        if (circleSheetPlanInfo.getList() == null || circleSheetPlanInfo.getList().size() <= 0) {
                            showSnackbar();
                        }
                        // The sport adapter gets only the sport part of the rank, while the digit
                        // path passes the whole rank object.
                        recyclerView.setAdapter(new CircleSheetPlanRecyclerViewAdapter(circleSheetPlanInfo.getList(),
                                circleSheetPlanInfo.getRank().getSport(), CircleSheetPlanFragment.this));
                    }
                });
    }

    private void showSnackbar() {

        // listener stays null unless the host is CircleMySheetActivity; with a null listener the
        // Snackbar shows no action button, so only that screen offers the publish shortcut.
        View.OnClickListener listener = null;
        if (getActivity() instanceof CircleMySheetActivity) {

            listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the plan popup anchored on the activity's app_bar view.
                    CircleCommonMethod.planPopupWindow(getActivity(), R.id.app_bar);
                }
            };
        }
        Snackbar.make(mSwipeRefreshLayout, "还没发表过方案", Snackbar.LENGTH_LONG)
                .setAction("马上发表", listener)
                .show();
    }

    private String getUid() {
        return getArguments().getString("uid");
    }

    @Override
    public void getNextPageData(boolean isCache) {
        // Relies on a first-page load having already installed a
        // CircleSheetPlanRecyclerViewAdapter, whose isSport result decides which feed to continue.
        final CircleSheetPlanRecyclerViewAdapter circleNewPlanRecyclerViewAdapter = (CircleSheetPlanRecyclerViewAdapter) recyclerView.getAdapter();

        setDataRefreshing(true);
        if (circleNewPlanRecyclerViewAdapter.isSport()) {
            Observable<CircleSheetPlanInfo> circleSheetPlanInfoObservable;

            // The current adapter's getLastId is the paging cursor, so the next page starts after
            // the last item already shown.
            circleSheetPlanInfoObservable = VipcDataClient.getCircleData().getCircleSheetSportPlanNext(getUid(), circleNewPlanRecyclerViewAdapter.getLastId());

            circleSheetPlanInfoObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<CircleSheetPlanInfo>() {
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
                        public void onNext(CircleSheetPlanInfo circleSheetPlanInfo) {
                            // Appends rather than replaces, keeping the earlier pages in the list.
                            circleNewPlanRecyclerViewAdapter.addData(circleSheetPlanInfo.getList());
                        }
                    });
        } else {
            Observable<CircleSheetPlanDigitInfo> circleDigitPlanInfoObservable;
            // Same cursor-based paging, applied to the digit feed.
            circleDigitPlanInfoObservable = VipcDataClient.getCircleData().getCircleSheetDigitPlanNext(getUid(), circleNewPlanRecyclerViewAdapter.getLastId());
            circleDigitPlanInfoObservable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<CircleSheetPlanDigitInfo>() {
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
                        public void onNext(CircleSheetPlanDigitInfo circleDigitPlanInfos) {
                            circleNewPlanRecyclerViewAdapter.addData(circleDigitPlanInfos.getList());
                        }
                    });
        }


    }

    protected void getDigitFirstPageData() {
        VipcDataClient.getCircleData().getCircleSheetDigitFirst(getUid())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CircleSheetPlanDigitInfo>() {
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
                    public void onNext(CircleSheetPlanDigitInfo circleSheetPlanInfo) {
                        // As with the sport list, the digit list triggers the prompt only when
                        // empty.
                        if (circleSheetPlanInfo.getList() == null || circleSheetPlanInfo.getList().size() <= 0) {
                            showSnackbar();
                        }
                        // Unlike the sport case, the digit adapter receives the whole rank object.
                        recyclerView.setAdapter(new CircleSheetPlanRecyclerViewAdapter(circleSheetPlanInfo.getList(),
                                circleSheetPlanInfo.getRank(), CircleSheetPlanFragment.this));
                    }
                });
    }
}
