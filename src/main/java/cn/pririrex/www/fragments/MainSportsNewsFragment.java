/*
 * Supplies the sports news tab to SwipeRefreshFragment: the first and next-page Retrofit calls, a
 * linear layout and a MainSportsNewsAdapter that starts empty. Each response's item list is
 * appended. Paging continues while the response's residue count is above zero, with the next page
 * keyed by the adapter's last id.
 */
package cn.pririrex.www.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.pririrex.www.adapters.MainSportsNewsAdapter;
import cn.pririrex.www.entities.MainTopNewsInfo;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import data.VipcDataClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MainSportsNewsFragment extends SwipeRefreshFragment<MainTopNewsInfo> {
	@Override
	public BaseMultiItemQuickAdapter getAdapter() {
		List<MultiItemEntity> list = new ArrayList<>();

		return new MainSportsNewsAdapter(list);
	}

	@Override
	public Call<MainTopNewsInfo> getFirstCall() {
		return VipcDataClient.getMainData().getMainSportsNews();
	}

	@Override
	public Call<MainTopNewsInfo> getNextCall() {
		MainSportsNewsAdapter adapter = (MainSportsNewsAdapter) recyclerView.getAdapter();
		return VipcDataClient.getMainData().getMainSportsNewsNext(adapter.getLastId());
	}

	@Override
	public void executeData(Response<MainTopNewsInfo> response, boolean isGetFirst) {
		// First and later pages are both appended; isGetFirst is not consulted.
		adapter.addData(response.body().getItemList());
	}

	@Override
	public boolean needLoadMore(Response<MainTopNewsInfo> response) {
		// A null response stops paging; otherwise a residue of 0 or less stops it.
		return response != null && response.body().getResidue() > 0;
	}

	@Override
	public RecyclerView.LayoutManager getLayoutManager() {
		return new LinearLayoutManager(getActivity());
	}
}
