/*
 * Shows the followed-plans feed to a logged-in user, and falls back to recommended accounts when
 * the user is logged out or the feed comes back empty. It registers with StateManager in
 * onCreateView and reloads the first page on each state change, unregistering in onDetach. Every
 * first-page load clears the interest count in MessageCenterManager. Paging continues only while a
 * MyCirclePlanRecyclerViewAdapter is installed; with the recommendation adapter, a next-page call
 * just stops the refreshing indicator.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.support.design.widget.Snackbar;

import cn.pririrex.www.adapters.CircleRecommendFocusAdapter;
import cn.pririrex.www.entities.CircleBasePostItemInfos;
import cn.pririrex.www.entities.CircleRecommendFocusInfo;
import cn.pririrex.www.manager.MessageCenterManager;
import cn.pririrex.www.state.BaseState;
import cn.pririrex.www.state.StateManager;

import com.app.vipc.R;

import data.VipcDataClient;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CircleSheetMyfocusFragment extends RecyclerViewBaseFragment implements StateManager.StateListener {
    public CircleSheetMyfocusFragment() {
    }

    public static CircleSheetMyfocusFragment newInstance() {
        CircleSheetMyfocusFragment fragment = new CircleSheetMyfocusFragment();
        return fragment;
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        // Registering makes StateManager call onStateChange on this fragment, which reloads the
        // list.
        StateManager.getDefaultInstance().registe(this);
        getFirstPageData(true);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_recycler_view_base_paddingtop;
    }

    @Override
    public void getFirstPageData(boolean update) {
        // The counter is cleared on every first-page load, including reloads triggered by state
        // changes.
        MessageCenterManager.getInstance().clearInterestCount();
        // Logged-out users skip the followed-plans request and go straight to recommendations.
        if (!StateManager.getDefaultInstance().isLogin()) {
            getRecommendFocus();
        } else {
            VipcDataClient.getCircleData().getMyFocusPlan().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CircleBasePostItemInfos>() {
                @Override
                public void onStart() {
                    setDataRefreshing(true);
                    super.onStart();
                }

                @Override
                public void onCompleted() {
                    setDataRefreshing(false);
                }

                @Override
                public void onError(Throwable e) {
                    setDataRefreshing(false);
                    e.printStackTrace();
                }

                @Override
                public void onNext(CircleBasePostItemInfos circleSheetMyFocusPlanInfos) {
                    // A null or empty list falls through to recommendations, so a logged-in user
                    // who follows nobody sees the recommendation list instead.
                    if (circleSheetMyFocusPlanInfos.getList() != null && circleSheetMyFocusPlanInfos.getList().size() > 0) {
                        recyclerView.setAdapter(new MyCirclePlanRecyclerViewAdapter(circleSheetMyFocusPlanInfos.getList()));
                    } else {
                        getRecommendFocus();
                    }
                }
            });
        }
    }

    private void getRecommendFocus() {
        // The recommendation adapter replaces whatever adapter is present, so getNextPageData then
        // finds no plan adapter and loads nothing further.
        VipcDataClient.getCircleData().getRecommendFocus().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<CircleRecommendFocusInfo>>() {
            @Override
            public void onStart() {
                setDataRefreshing(true);
                super.onStart();
            }

            @Override
            public void onCompleted() {
                setDataRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                setDataRefreshing(false);
                e.printStackTrace();
            }

            @Override
            public void onNext(List<CircleRecommendFocusInfo> list) {
                recyclerView.setAdapter(new CircleRecommendFocusAdapter(list));
            }
        });
    }

    private void showSnackbar() {
        Snackbar.make(mSwipeRefreshLayout, "还没发表过方案", Snackbar.LENGTH_LONG)
                .show();
    }

    @Override
    public void getNextPageData(boolean update) {
        // The adapter type tells which list is showing. Only the followed feed pages, continuing
        // after the adapter's last id; otherwise only the refreshing indicator is cleared.
        if (recyclerView.getAdapter() instanceof MyCirclePlanRecyclerViewAdapter) {
            final MyCirclePlanRecyclerViewAdapter adapter = (MyCirclePlanRecyclerViewAdapter) recyclerView.getAdapter();
            VipcDataClient.getCircleData().getMyFocusPlanNext(adapter.getLastId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CircleBasePostItemInfos>() {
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
                    setDataRefreshing(false);
                    e.printStackTrace();
                }

                @Override
                public void onNext(CircleBasePostItemInfos circleBasePostItemInfos) {
                    // The next page is appended to the existing adapter captured above, not to a
                    // new one.
                    adapter.addData(circleBasePostItemInfos.getList());
                }
            });
        } else {
            setDataRefreshing(false);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the registe call in onCreateView so StateManager stops calling back after the
        // fragment detaches.
        StateManager.getDefaultInstance().unregiste(this);
    }

    @Override
    public void onStateChange(BaseState baseState) {
        getFirstPageData(true);
    }
}
