/*
 * Shows the trend history passed in by the hosting activity as one fixed, non-refreshing list. It
 * also shows the chosen issue range in a data-bound header.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;

import cn.pririrex.www.adapters.SsqTrendHistoryAdapter;
import cn.pririrex.www.entities.TrendSsqInfo;

import com.app.vipc.R;
import com.app.vipc.databinding.FragmentSsqTrendHistoryBinding;

public class SsqTrendHistoryFragment extends RecyclerViewBaseFragment {

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        // Item decoration, load-more and pull-to-refresh are all switched off, because the whole
        // list comes from the intent.
        recyclerView.removeItemDecoration(decoration);
        setLoadMore(false);
        mSwipeRefreshLayout.setEnabled(false);

    }


    @Override
    public int getLayout() {
        return R.layout.fragment_ssq_trend_history;
    }


    @Override
    public void getFirstPageData(boolean force) {
        // The activity intent must carry a bundle under "bundle" that holds the TrendSsqInfo under
        // "infos".
        TrendSsqInfo value = getActivity().getIntent().getBundleExtra("bundle").getParcelable("infos");
        recyclerView.setAdapter(new SsqTrendHistoryAdapter(value));
    }

    @Override
    public void getFirstPageData(Object o) {
        super.getFirstPageData(o);
        FragmentSsqTrendHistoryBinding binding = (FragmentSsqTrendHistoryBinding) viewDataBinding;
        // The value must be a String. "year" becomes 今年 and anything else is treated as a count,
        // so "30" becomes 近30期.
        String value = (String) o;
        if (value.equals("year")) {
            value = "今年";
        } else {
            value = "近" + value + "期";
        }
        binding.setIssue(value);
        binding.executePendingBindings();
    }

    @Override
    public void getNextPageData(boolean force) {

    }
}
