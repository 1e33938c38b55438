/*
 * Shows the trend data passed in by the hosting activity with its trend list reversed, in a list
 * that has decoration, paging and pull-to-refresh turned off. The refresh spinner is shown while
 * the adapter is set up and hidden shortly after.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.os.Parcel;

import cn.pririrex.www.adapters.SsqTrendResultAdapter;
import cn.pririrex.www.entities.TrendSsqInfo;

import com.app.vipc.R;

import java.util.Collections;

/**
 * 双色球走势图Fragment
 */
public class SsqTrendResultFragment extends RecyclerViewBaseFragment {

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        recyclerView.removeItemDecoration(decoration);
        setLoadMore(false);
        mSwipeRefreshLayout.setEnabled(false);
        // Posting runs setRefreshing on a later pass of the main thread's queue. The spinner
        // appears even though pull-to-refresh is disabled.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
            }
        });

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_ssq_trend_result;
    }


    @Override
    public void getFirstPageData(boolean force) {
        TrendSsqInfo cached = getActivity().getIntent().getBundleExtra("bundle").getParcelable("infos");
        // Writing the object to a Parcel and reading it back gives a separate instance. The data
        // position is reset to 0 because writing leaves it at the end, and recycle returns the
        // Parcel to the pool.
        Parcel parcel = Parcel.obtain();
        cached.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        TrendSsqInfo value = new TrendSsqInfo(parcel);
        parcel.recycle();
        // This reverses the trend list in place on a copy of the object read from the intent.
        Collections.reverse(value.getTrend());
        recyclerView.setAdapter(getAdapter(value));
        // The spinner is hidden 500 ms after the adapter is set.
        mSwipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }, 500);

    }

    @Override
    public void getNextPageData(boolean force) {

    }

    public SsqTrendResultAdapter getAdapter(TrendSsqInfo value) {
        return new SsqTrendResultAdapter(value.getTrend(), 3);
    }
}
