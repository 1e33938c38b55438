/*
 * Abstract match-live list fragment that adds a 6dp divider between list rows and reloads its
 * first page whenever a GetMatchRecommendData event arrives. The event's date is kept in a
 * protected field for subclasses to use, and getRefreshTime returns -1.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.entities.MatchLiveBaseInfo;
import cn.pririrex.www.event.GetMatchRecommendData;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;
import cn.pririrex.www.utils.Common;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.HorizontalDividerItemDecoration;

public abstract class MatchRecommendFragment<T extends MatchLiveBaseInfo> extends MatchLiveFragment<T> {
  protected String date;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = super.onCreateView(inflater, container, savedInstanceState);
    // Runs after super.onCreateView, which must already have created mRecyclerView; the divider
    // thickness is 6dp converted to pixels by Common.dip2px.
    mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
            .color(getContext().getResources().getColor(R.color.MainBg))
            .size(Common.dip2px(getContext(), 6))
            .build());
    return v;
  }

  @Override
  public int getRefreshTime() {
    return -1;
  }

  public void onEventMainThread(GetMatchRecommendData getMatchRecommendData) {
    date = getMatchRecommendData.getDate();
    // The old filter list is cleared before the first-page request, so the reload for the new date
    // starts with no filter.
    filterList = null;
    mLoadingManager.getFirstPageData(RecyclerViewLoadingManager.RequestType.GET);
  }
}
