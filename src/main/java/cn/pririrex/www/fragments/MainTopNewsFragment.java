/*
 * Builds the top news tab on SwipeRefreshFragment with a two-column grid whose row span depends on
 * item type. The first page marks each live match as booked from saved preferences, adds the
 * items, then requests banners and inserts the page info as a header at position 0. Later pages
 * only append items, keyed by the adapter's last id. The event bus is registered in onCreateView
 * and unregistered in onDestroyView, and BookMatchChanged events update the booked state of one
 * match.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.pririrex.www.adapters.MainTopNewsAdapter;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.BannerInfo;
import cn.pririrex.www.entities.MainTopNewsInfo;
import cn.pririrex.www.event.BookMatchChanged;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.MyRetrofitCallback;
import cn.pririrex.www.utils.PreferencesUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import data.VipcDataClient;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MainTopNewsFragment extends SwipeRefreshFragment<MainTopNewsInfo> {
	@Override
	protected void onCreateView(Bundle savedInstanceState) {
		super.onCreateView(savedInstanceState);

		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void initAdapter() {
		super.initAdapter();
		// Types 1 and 4 take both of the grid's 2 columns; types 2 and 3 use the span constants
		// from MainTopNewsInfo; any other type gets 0.
		adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
			@Override
			public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
				int spanSize = 0;
				MultiItemEntity itemEntity = (MultiItemEntity)adapter.getItem(position);
				switch (itemEntity.getItemType()) {
					case 2:
						spanSize = MainTopNewsInfo.LIVE_SPAN;
						break;
					case 3:
						spanSize = MainTopNewsInfo.LINK_SPAN;
						break;
					case 1:
					case 4:
						spanSize = 2;
						break;
					default:
						spanSize = 0;
						break;
				}
				return spanSize;
			}
		});
	}

	@Override
	public BaseMultiItemQuickAdapter getAdapter() {

		List<MultiItemEntity> list = new ArrayList<>();

		return new MainTopNewsAdapter(list, getActivity(), recyclerView);
	}

	@Override
	public Call<MainTopNewsInfo> getFirstCall() {
		return VipcDataClient.getMainData().getMainTopNewsFirst();
	}

	@Override
	public Call<MainTopNewsInfo> getNextCall() {
		MainTopNewsAdapter adapter = (MainTopNewsAdapter) recyclerView.getAdapter();
		return VipcDataClient.getMainData().getMainTopNewsNext(adapter.getLastId());
	}

	@Override
	public void executeData(final Response<MainTopNewsInfo> response, final boolean isGetFirst) {
		if (isGetFirst) {
			final MainTopNewsInfo info = response.body();
			try {
				if (info.getLives() != null) {
					for (MainTopNewsInfo.LivesEntity livesEntity : info.getLives()) {
						// A match counts as booked when the preference stored under matchId plus
						// type equals the matchId, ignoring case; example: key "123" plus the
						// type, holding "123", sets booked to true.
						livesEntity.getModel().setBooked(PreferencesUtils.getString(getApplicationContext(),
								livesEntity.getModel().getMatchId() + livesEntity.getType(), "").equalsIgnoreCase(livesEntity.getModel().getMatchId()));
					}
				}
			} catch (Exception e) {
				// A failure here only skips the remaining booked flags; the items are still added
				// below.
				e.printStackTrace();
			}

			// The first-page items are added before the banner request. Its success callback sets the
			// banners and puts their header row above the items, as getItemList does with banners.
			adapter.addData(info.getItemList());
			VipcDataClient.getSetting().getMainTopBanner(MyApplication.TAG, Common.getChannelID(getApplicationContext()))
					.enqueue(new MyRetrofitCallback<List<BannerInfo>>() {
						@Override
						protected void responseSuccessful(Response<List<BannerInfo>> response) {
							super.responseSuccessful(response);

							info.setBanners(response.body());
							((MainTopNewsAdapter) adapter).setBanners(info.getBanners());
							if (info.getBanners() != null) {
								adapter.addData(0, info);
							}
							// The cast works because getLayoutManager returns a GridLayoutManager,
							// which extends LinearLayoutManager.
							final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
							// The scroll is posted so it runs after the header insert; offset
							// -48dp puts row 0 48dp above the top edge.
							recyclerView.post(new Runnable() {
								@Override
								public void run() {
									layoutManager.scrollToPositionWithOffset(0, -Common.dip2px(MyApplication.context, 48));
								}
							});
						}
					});
		} else {
			adapter.addData(response.body().getItemList());
		}
	}

	@Override
	public boolean needLoadMore(Response<MainTopNewsInfo> response) {
		// Same stop rule as the sports tab: paging ends on a null response or a residue of 0 or
		// less.
		return response != null && response.body().getResidue() > 0;
	}

	@Override
	public RecyclerView.LayoutManager getLayoutManager() {
		return new GridLayoutManager(getActivity(), 2);
	}

	/**
	 * Any exception is printed and otherwise ignored.
	 */
	public void onEventMainThread(BookMatchChanged bookMatchChanged) {
		try {
			((MainTopNewsAdapter) adapter).updateMatchBooked(bookMatchChanged.getMatchInfo().getModel().getMatchId());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
