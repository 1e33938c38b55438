/*
 * Shows one subscription column, a header plus its items, in a list that cannot be refreshed or
 * paged. The header comes from the "titleInfo" parcelable argument and seeds a
 * MySubscriptRecyclerViewAdapter. Items are not fetched here; callers push them in through addData
 * or addDataFilterType.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;

import cn.pririrex.www.adapters.MySubscriptRecyclerViewAdapter;
import cn.pririrex.www.entities.SubscribeArticlesInfo;

import com.app.vipc.R;

import java.util.List;

public class MySubscriptFragment extends RecyclerViewBaseFragment {

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        // Drops the divider decoration that the base class attached, and the next lines turn off
        // swipe refresh and load-more.
        recyclerView.removeItemDecoration(decoration);
        mSwipeRefreshLayout.setEnabled(false);
        setLoadMore(false);
        getFirstPageData(true);
        mSwipeRefreshLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.White));
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_recycler_view_base;
    }

    @Override
    public void getFirstPageData(final boolean refreshing) {
        SubscribeArticlesInfo.RecommendSubTitle header = getArguments().getParcelable("titleInfo");
        recyclerView.setAdapter(new MySubscriptRecyclerViewAdapter(header));
    }

    @Override
    public void getNextPageData(boolean refreshing) {

    }

    public void addData(List<SubscribeArticlesInfo.RecommendSubItem> recommendSubItemList) {
        if (recyclerView.getAdapter() instanceof MySubscriptRecyclerViewAdapter) {
            MySubscriptRecyclerViewAdapter adapter = ((MySubscriptRecyclerViewAdapter) recyclerView.getAdapter());
            adapter.addData(recommendSubItemList);
            // Setting the same adapter again makes the list rebind all rows to the new data.
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Before the view exists, a throwaway adapter is used only to filter the items, and the result
     * is stored on the header read from the arguments with setList. Once the view exists, the live
     * adapter filters and adds the items.
     */
    public void addDataFilterType(List<SubscribeArticlesInfo.RecommendSubItem> recommendSubItemList) {
        if (recyclerView == null) {
            SubscribeArticlesInfo.RecommendSubTitle header = getArguments().getParcelable("titleInfo");
            MySubscriptRecyclerViewAdapter adapter = new MySubscriptRecyclerViewAdapter(header);
            List<SubscribeArticlesInfo.RecommendSubItem> list = adapter.addDataFilterType(recommendSubItemList);
            header.setList(list);
        } else {

            if (recyclerView.getAdapter() instanceof MySubscriptRecyclerViewAdapter) {
                MySubscriptRecyclerViewAdapter adapter = ((MySubscriptRecyclerViewAdapter) recyclerView.getAdapter());
                adapter.addDataFilterType(recommendSubItemList);
                recyclerView.setAdapter(adapter);
            }
        }
    }
}
