/*
 * Shows one page of lottery skill articles, fetched with getSkillNews through a
 * RecyclerViewLoadingManager. onCreate builds the manager with this activity as its callback
 * interface and starts the first-page request. The manager then calls back into jsonToList and
 * generateAdapter. needLoadMore returns false and the next-page hooks are empty, so no further
 * pages are loaded.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.LotterySkillInfo;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import data.VipcDataClient;

import java.util.List;

import retrofit2.Call;

public class NumberLotterySkillActivity extends BaseActivity implements RecyclerViewLoadingManager.RecyclerViewLoadingInterface {

    protected UltimateRecyclerView mUltimateRecyclerView;
    protected RecyclerViewLoadingManager mLoadingManager;

    private List<LotterySkillInfo> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_circle_main);
        mUltimateRecyclerView = ((UltimateRecyclerView) findViewById(R.id.RecyclerView));
        // The manager gets this activity as its RecyclerViewLoadingInterface and calls the
        // overrides below.
        mLoadingManager = new RecyclerViewLoadingManager(this, mUltimateRecyclerView, this);
        getFirstPageData(true);
    }

    @Override
    public void getFirstPageData(boolean needRefresh) {
        // needRefresh is not consulted; every call enqueues a fresh first-page request.
        getRetrofitFirstCall().enqueue(mLoadingManager.getRetrofitCallBack(100));
    }

    @Override
    public Call getRetrofitNextPageCall(int page, int lastVisibleItem) {
        return null;
    }

    @Override
    public void getNextPageData(int page, int lastVisibleItem) {

    }

    @Override
    public boolean needLoadMore() {
        return false;
    }

    @Override
    public void showFirstPageNoDataView() {

    }

    @Override
    public RecyclerViewBaseAdapter generateAdapter(List list) {
        // Each row is built as a SkillType.SKILL item.
        return new SkillAdapter(list, SkillType.SKILL);
    }

    @Override
    public List jsonToList(Object response, int code) {
        // The response is cast to a list of LotterySkillInfo without a check and kept for
        // getFirstPageDataSize.
        mList = (List<LotterySkillInfo>) response;
        return mList;
    }

    @Override
    public List jsonToList(String response, int code) {
        return null;
    }

    @Override
    public int getFirstPageDataSize() {
        // Returns 0 until the first response has been handled.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onNextPageDataLoaded(List list) {

    }

    @Override
    public Call getRetrofitFirstCall() {
        Call<List<LotterySkillInfo>> call = VipcDataClient.getMainData().getSkillNews();
        return call;
    }

    public enum SkillType {
        SKILL,
        NODATA
    }
}
