/*
 * Lists one user's chat posts, reusing the base chat fragment's paging but with sheet-chat
 * requests keyed by the "uid" argument. Swipe refresh is turned off. The first page loads only
 * when an OnPageSelectedEvent for position 1 arrives while no adapter is set. An empty first page
 * still gets an adapter and also shows a snackbar, whose action is active only inside
 * CircleMySheetActivity.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;

import cn.pririrex.www.activities.CircleMySheetActivity;
import cn.pririrex.www.entities.CircleBasePostItemInfos;
import cn.pririrex.www.event.OnPageSelectedEvent;
import cn.pririrex.www.event.RxBus;
import cn.pririrex.www.utils.CircleCommonMethod;

import com.app.vipc.R;

import data.VipcDataClient;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class CircleSheetChatFragment extends CircleChatItemFragment {

    private Subscription mPageSelectedSubscription;

    public CircleSheetChatFragment() {
    }

    /**
     * Storing uid and the delete flag as arguments lets them survive fragment re-creation; getUid
     * and generateAdapter read them back.
     */
    public static CircleChatItemFragment newInstance(String uid, boolean deleteVisible) {
        CircleSheetChatFragment fragment = new CircleSheetChatFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        bundle.putBoolean("delete", deleteVisible);
        fragment.setArguments(bundle);
        return fragment;
    }

    private String getUid() {
        return getArguments().getString("uid");
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        // Clears any refreshing state left after the base setup, and the swipe gesture is disabled
        // further down.
        mSwipeRefreshLayout.setRefreshing(false);
        // An earlier subscription is dropped first, so only one listener per fragment reacts to
        // page selection.
        if (mPageSelectedSubscription != null) {
            mPageSelectedSubscription.unsubscribe();
        }
        mPageSelectedSubscription = RxBus.getDefault().toObservable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof OnPageSelectedEvent) {
                    OnPageSelectedEvent e = (OnPageSelectedEvent) o;
                    // The null-adapter check makes this a one-time load; selecting position 1
                    // again after data is shown does not reload.
                    if (e.getPos() == 1 && recyclerView.getAdapter() == null) {
                        getFirstPageData(true);
                    }
                }
            }
        });
        mSwipeRefreshLayout.setEnabled(false);
    }

    @Override
    public void onDestroyView() {
        if (mPageSelectedSubscription != null) {
            mPageSelectedSubscription.unsubscribe();
            mPageSelectedSubscription = null;
        }
        super.onDestroyView();
    }

    @Override
    protected Observable<CircleBasePostItemInfos> getFirstObservable(boolean update) {
        return VipcDataClient.getCircleData().getCircleSheetChatFirst(getUid());
    }

    @Override
    protected Observable<CircleBasePostItemInfos> getNextObservable(String lastId) {
        return VipcDataClient.getCircleData().getCircleSheetChatNext(getUid(), lastId);
    }

    @Override
    protected MyCirclePlanRecyclerViewAdapter generateAdapter(CircleBasePostItemInfos infos) {
        // A null or empty list only adds the snackbar; the adapter is still built from the same
        // list and returned.
        if (infos.getList() == null || infos.getList().size() <= 0) {
            showSnackbar();
        }
        // Of the boolean flags, only the third comes from the arguments, and it defaults to false
        // when "delete" is absent.
        return new MyCirclePlanRecyclerViewAdapter(infos.getList(), false, false, getArguments().getBoolean("delete", false),false);
    }

    private void showSnackbar() {
        // Outside CircleMySheetActivity the listener is null, and Snackbar.setAction hides its
        // action button when given a null listener.
        View.OnClickListener o = getActivity() instanceof CircleMySheetActivity ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CircleCommonMethod.planPopupWindow(getActivity(), R.id.app_bar);
            }
        } : null;

        Snackbar.make(mSwipeRefreshLayout, "还没发表过聊天", Snackbar.LENGTH_LONG)
                .setAction("马上发表", o)
                .show();
    }
}
