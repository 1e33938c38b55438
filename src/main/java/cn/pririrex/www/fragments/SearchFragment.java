/*
 * Shows the search landing list: one request fetches SearchInfo, and its list plus the stored
 * search history become the adapter of the inherited RecyclerView. Paging is off, as
 * pull-to-refresh and load-more are disabled and getNextPageData does nothing. History comes from
 * the preference entries named by MainSearchActivity.KEYS, and readHistory also copies it into the
 * activity's intent.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;

import cn.pririrex.www.activities.MainSearchActivity;
import cn.pririrex.www.adapters.SearchRecyclerViewAdapter;
import cn.pririrex.www.entities.SearchInfo;
import cn.pririrex.www.utils.CircleCommonMethod;
import cn.pririrex.www.utils.PreferencesUtils;

import com.app.vipc.R;

import data.VipcDataClient;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchFragment extends RecyclerViewBaseFragment {

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        // Removes the inherited item decoration from this list.
        recyclerView.removeItemDecoration(decoration);
        mSwipeRefreshLayout.setEnabled(false);
        setLoadMore(false);
        getFirstPageData(true);

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_recycler_view_base;
    }

    @Override
    public void getFirstPageData(boolean update) {
        // Results are delivered on the main thread because onNext sets the adapter; the request
        // itself is subscribed on the io scheduler.
        VipcDataClient.getMainData().getSearchInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<SearchInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only produce a toast, leaving the list without an adapter.
                        CircleCommonMethod.toastError(e);
                    }

                    @Override
                    public void onNext(SearchInfo searchInfo) {
                        recyclerView.setAdapter(new SearchRecyclerViewAdapter(searchInfo.getList(), readHistory()));
                    }
                });
    }

    public void updateHistory(){
        // Does nothing until the first response has installed a SearchRecyclerViewAdapter.
        if(recyclerView.getAdapter() instanceof SearchRecyclerViewAdapter){
            SearchRecyclerViewAdapter adapter = (SearchRecyclerViewAdapter) recyclerView.getAdapter();
            adapter.setHistory(readHistory());
        }
    }

    @Override
    public void getNextPageData(boolean update) {

    }

    List<String> readHistory() {
        // Keys with no stored value are skipped, so the list holds at most KEYS.length entries in
        // KEYS order; the 5 is only an initial capacity.
        List<String> list = new ArrayList<>(5);
        for (int i = 0; i < MainSearchActivity.KEYS.length; i++) {
            String key = PreferencesUtils.getString(getApplicationContext(), MainSearchActivity.KEYS[i]);
            if (key != null) {
                list.add(key);
            }
        }
        // The history is also put as a Bundle under "keys" into the activity's intent, skipped
        // when there is no activity; the cast holds because list is created as an ArrayList.
        if(getActivity() != null){
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("keys", (ArrayList<String>) list);
            getActivity().getIntent().putExtra("keys", bundle);
        }
        return list;
    }
}
