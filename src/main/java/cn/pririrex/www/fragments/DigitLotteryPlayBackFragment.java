/*
 * Shows a single, non-paged playback list for the lottery type held in the fragment's "type"
 * argument. The data is fetched through VipcDataClient, delivered on the main thread, and the
 * whole response is handed to a new PlayBackAdapter. Loading is deferred until the fragment
 * becomes visible to the user.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;

import cn.pririrex.www.adapters.PlayBackAdapter;
import cn.pririrex.www.entities.PlayBackInfo;

import com.app.vipc.R;

import data.VipcDataClient;

import rx.SubscriberImpl;
import rx.android.schedulers.AndroidSchedulers;

public class DigitLotteryPlayBackFragment extends RecyclerViewBaseFragment {

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        dividerSize = 0.6;
        super.onCreateView(savedInstanceState);
        // Paging is switched off, which matches the empty getNextPageData.
        setLoadMore(false);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_recycler_view_base;
    }

    @Override
    public void getFirstPageData(boolean cache) {
        VipcDataClient.getLive().getDigitPlayBack(getArguments().getString("type"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberImpl<PlayBackInfo>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The indicator turns on when the subscription starts and off on either
                        // completion or error.
                        setDataRefreshing(true);
                    }

                    @Override
                    public void onNext(PlayBackInfo playBackInfo) {
                        recyclerView.setAdapter(new PlayBackAdapter(playBackInfo));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        setDataRefreshing(false);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        setDataRefreshing(false);
                    }
                });
    }

    @Override
    public void getNextPageData(boolean cache) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only when the fragment is visible, its view exists and no adapter is set yet, so
        // returning to an already loaded page does not fetch again.
        if (isVisibleToUser && recyclerView != null && recyclerView.getAdapter() == null) {
            getFirstPageData(true);
        }
    }
}
