/*
 * Shows the started matches that CircleMatchRecLiveFragment hands over, holding them until this
 * fragment's view exists. It never fetches anything itself, so its refresh and paging hooks are
 * empty and pull-to-refresh is turned off.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;

import cn.pririrex.www.adapters.CircleMatchRecAdapter;
import cn.pririrex.www.entities.CircleMatchRecInfo;

import com.app.vipc.R;

import java.util.List;

/**
 * 方案汇总的“已开赛”页：比赛由 CircleMatchRecLiveFragment 取到后通过 setOffLiveData 交过来
 */
public class CircleMatchRecOffLiveFragment extends RecyclerViewBaseFragment {

    /**
     * The last list handed in, kept so that a view created later, or created again, can show it.
     */
    private List<CircleMatchRecInfo> mPendingData;

    @Override
    public int getLayout() {
        return R.layout.fragment_recycler_view_base;
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setLoadMore(false);
        // 数据来自未开赛页，本页不单独刷新
        mSwipeRefreshLayout.setEnabled(false);
        // Replays data that arrived before the view existed.
        if (mPendingData != null) {
            setOffLiveData(mPendingData);
        }
    }

    public void setOffLiveData(List<CircleMatchRecInfo> list) {
        mPendingData = list;
        // With no view or no activity yet, only the field is updated, and onCreateView applies it
        // later.
        if (recyclerView != null && getActivity() != null) {
            int type = getActivity().getIntent().getIntExtra("type", 0);
            recyclerView.setAdapter(new CircleMatchRecAdapter(list, type));
        }
    }

    @Override
    public void getFirstPageData(boolean showLoadingControl) {
    }

    @Override
    public void getNextPageData(boolean showLoadingControl) {
    }
}
