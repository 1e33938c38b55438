/*
 * Shows a paged list of posts collected for one lottery type, which comes in the intent extra
 * lottery_type. onCreate sets the title and registers this activity as the refresh listener of
 * MyUltimateRecyclerView. The view then calls onFirstDataRefresh or onNextDataRefresh to build
 * each request and executeData to apply each response. The first page creates the adapter and
 * later pages append to it; paging is keyed by the last item's id and goes on while needLoadMore
 * sees items remaining.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;
import android.view.View;

import cn.pririrex.www.entities.CircleBasePostItemInfos;
import cn.pririrex.www.fragments.MyCirclePlanRecyclerViewAdapter;
import cn.pririrex.www.handlers.ClickHandlers;
import cn.pririrex.www.views.MyUltimateRecyclerView;

import com.app.vipc.R;
import com.umeng.analytics.MobclickAgent;

import data.VipcDataClient;

import retrofit2.Call;
import retrofit2.Response;

public class CircleLotteryCollectionsActivity extends BaseActivity implements MyUltimateRecyclerView.UltimateRecylerViewRefreshListener<CircleBasePostItemInfos>,View.OnClickListener {

    private MyUltimateRecyclerView mUltimateRecyclerView;
    private String type;

    public static final String LOTTERY_TYPE = "lottery_type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ultimate_recycler_view_base);
        // The type string chooses the title and is also sent with every list request.
        type = getIntent().getExtras().getString(LOTTERY_TYPE);
        setTitle(type);
        mUltimateRecyclerView = (MyUltimateRecyclerView)findViewById(R.id.RecyclerView);
        // The listener is registered before the first load is requested, since the load is built
        // through this activity's callbacks.
        mUltimateRecyclerView.setRecylerViewRefreshListener(this);
        mUltimateRecyclerView.setDividerSize(20);
        mUltimateRecyclerView.setFirstRefresh();
        mUltimateRecyclerView.getFirstData();
    }

    @Override
    public Call<CircleBasePostItemInfos> onFirstDataRefresh() {
        return  VipcDataClient.getCircleData().getLotteryColectionList(type);
    }

    @Override
    public Call<CircleBasePostItemInfos> onNextDataRefresh(int itemsCount, int maxLastVisiblePosition) {
        // The next page is keyed by the id of the last loaded item; itemsCount and
        // maxLastVisiblePosition are not used. The cast assumes the adapter that executeData
        // installed for the first page.
        String id = ((MyCirclePlanRecyclerViewAdapter)mUltimateRecyclerView.getAdapter()).getLastId();
        return VipcDataClient.getCircleData().getLotteryColectionNextList(type, id);
    }

    @Override
    public void executeData(Response<CircleBasePostItemInfos> response, boolean isFirst) {
        if( isFirst ){
            // A first-page response replaces the whole adapter, so a refresh restarts the list.
            // Later pages are appended to the existing adapter.
            mUltimateRecyclerView.setAdapter(new MyCirclePlanRecyclerViewAdapter(response.body().getList()));
        } else {
            ((MyCirclePlanRecyclerViewAdapter)mUltimateRecyclerView.getAdapter()).addData(response.body().getList());
        }
    }

    @Override
    public boolean needLoadMore(Response<CircleBasePostItemInfos> response) {
        // Paging goes on only while getResidue is positive. A null response, a null body, or a
        // residue of 0 or less stops it.
        return response!=null && response.body()!=null && response.body().getResidue() > 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.HeadPortrait:
                // 我的头像点击
                new ClickHandlers().onClickHeadPortrait(v);
                break;
            case R.id.like: // 点赞
            case R.id.unLike:
                new ClickHandlers().onClickLikeUnlike(v);
                break;
            case R.id.circle_post_layout:
                // 帖子item
                new ClickHandlers().onClickPostItem(v, false);
                break;
            case R.id.imageView9:
                // 点击图片
                new ClickHandlers().onClickImage(v);
        }
    }

    /**
     * Maps the type code to a title and logs a matching analytics event. An unknown code leaves
     * the title empty and logs nothing.
     */
    private void setTitle(String type){
        String title = "";
        switch (type){
            case "ssq":
                title = "双色球汇总";
                MobclickAgent.onEvent(this, "Comu_Collection_SSQ");
                break;
            case "dlt":
                title = "大乐透汇总";
                MobclickAgent.onEvent(this, "Comu_Collection_DLT");
                break;
            case "fc3d":
                title = "福彩3D汇总";
                MobclickAgent.onEvent(this, "Comu_Collection_3D");
                break;
            case "pl3":
                title = "排列三汇总";
                MobclickAgent.onEvent(this, "Comu_Collection_PL3");
                break;
        }
        // Without an action bar the title is simply skipped.
        if(getSupportActionBar()!=null) {
            getSupportActionBar().setTitle(title);
        }
    }
}
