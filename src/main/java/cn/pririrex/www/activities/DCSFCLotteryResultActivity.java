/*
 * Shows sports-lottery results for one issue as a single, non-paging list loaded through
 * RecyclerViewLoadingManager. The issue to load comes from the "issue" intent extra. The
 * options-menu dialog lists the issues returned by the last response, writes the chosen one back
 * into the intent, and reloads. jsonToList keeps that issue list and puts a header row in front of
 * the results. A bottom advert bar is filled in when advert data arrives.
 */
package cn.pririrex.www.activities;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import cn.pririrex.www.adapters.DCSFGGResultAdapter;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.entities.AthleticLotteryInfo;
import cn.pririrex.www.entities.SFGGInfo;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;
import cn.pririrex.www.utils.CommonLotteryMethods;
import cn.pririrex.www.utils.ToastUtils;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.app.vipc.databinding.ActivityDcsfcresultLobbyBinding;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import data.VipcDataClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class DCSFCLotteryResultActivity extends BaseActivity
        implements RecyclerViewLoadingManager.RecyclerViewLoadingInterface{
    private UltimateRecyclerView mRecyclerView;
    private ActivityDcsfcresultLobbyBinding binding;
    private RecyclerViewLoadingManager mLoadingManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dcsfcresult_lobby);
        mRecyclerView = (UltimateRecyclerView) findViewById(R.id.RecyclerView);
        // The manager gets the recycler view and this activity as its loading interface.
        mLoadingManager = new RecyclerViewLoadingManager(this, mRecyclerView, this);
        // The first load starts before default swipe-to-refresh is turned off.
        getFirstPageData(true);
        mRecyclerView.enableDefaultSwipeRefresh(false);
        getSupportActionBar().setTitle("胜负过关");
        // The bottom bar is made visible only inside this callback, once advert data has been
        // bound.
        CommonLotteryMethods.getResultLobbyAdvertData(mAq, new CommonLotteryMethods.AdvertBinding() {
            @Override
            public void bind(AdvertInfo advertInfo) {
                mAq.id(R.id.bottomBarRoot).visibility(View.VISIBLE);
                mAq.id(R.id.divider).visible();
                mAq.id(R.id.bottomOne).visibility(View.GONE);
                mAq.id(R.id.bottomTwo).visibility(View.GONE);
                mAq.id(R.id.bottomThree).textColor(getResources().getColor(R.color.red));
                mAq.id(R.id.layout_advert).background(android.R.color.white);
                binding.setInfo(advertInfo);
            }
        });
    }

    /**
     * Issues from the last response. It is empty until a response arrives, so the dialog has no
     * choices before then.
     */
    private List<String> mIssues = new ArrayList<>();
    /**
     * Issue used by the latest first-page request. It becomes null when the intent carries no
     * "issue" extra.
     */
    private String mCurIssue = "";
    private List<AthleticLotteryInfo> mList;

    @Override
    public void getFirstPageData(boolean firstLoad) {
        RecyclerViewLoadingManager.RetrofitCallBack callBack = mLoadingManager.getRetrofitCallBack(100);
        Call callFirst = getRetrofitFirstCall();
        callFirst.enqueue(callBack);
    }

    /**
     * Paging is turned off: the next-page methods do nothing or return null, and needLoadMore
     * returns false.
     */
    @Override
    public void getNextPageData(int curRecyclerViewItemCount, int maxLastVisiblePosition) {
    }

    @Override
    public Call getRetrofitNextPageCall(int curRecyclerViewItemCount, int maxLastVisiblePosition) {
        return null;
    }

    @Override
    public boolean needLoadMore() {
        return false;
    }

    @Override
    public void showFirstPageNoDataView() {
        // With no data, the adapter is cleared, a toast is shown, and the empty view stays hidden.
        mRecyclerView.setAdapter(null);
        ToastUtils.show(this, getString(R.string.withOutData));
        mRecyclerView.hideEmptyView();
    }

    @Override
    public void onNextPageDataLoaded(List list) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_result_actions, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id){
            case R.id.action_right1:
                showPopupMenu();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Returns the position of mCurIssue in mIssues, or -1 when it is null or not found, which
     * leaves no item checked. For example, issues [A, B, C] with B current give 1.
     */
    private int getCheckedId(){
        for(int i = 0;i < mIssues.size();i++){
            if(mCurIssue != null && mCurIssue.equals(mIssues.get(i)))
                return i;
        }
        return -1;
    }
    private void showPopupMenu() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择一个期次");
        // The array taken here lets the click handler map the chosen position back to its issue
        // string.
        final String[] params = mIssues.toArray(new String[mIssues.size()]);
        builder.setSingleChoiceItems(params, getCheckedId(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The chosen issue goes into the intent because getRetrofitFirstCall reads it from
                // there.
                getIntent().putExtra("issue",params[which]);
                getFirstPageData(false);
                dialog.dismiss();
            }
        });
        builder.show();
    }
    @Override
    public Call getRetrofitFirstCall() {
        // The issue is null until one is chosen or supplied, and it is passed to getDCSFC as it
        // is.
        String issue = getIntent().getStringExtra("issue");
        mCurIssue = issue;
        Call<SFGGInfo> call = VipcDataClient.getMainData().getDCSFC(issue);
        return call;
    }

    @Override
    public List jsonToList(String response, int pageNo) {
        return null;
    }

    @Override
    public List jsonToList(Object o, int pageNo) {
        SFGGInfo sfggInfo = (SFGGInfo) o;
        // The issue list for the selection dialog is refreshed on every first-page load.
        mIssues = sfggInfo.getIssues();
        mList = new ArrayList<>();
        mList = sfggInfo.getList();
        // A header row built from the first result's issue and date is inserted at position 0, so
        // 8 results become 9 items. An empty list gets no header.
        if(mList.size() > 0){
            AthleticLotteryInfo headerInfo = new AthleticLotteryInfo();
            headerInfo.setIssue(mList.get(0).getIssue());
            headerInfo.setDate(mList.get(0).getDate());
            mList.add(0,headerInfo);
        }
        return mList;
    }

    @Override
    public int getFirstPageDataSize() {
        // This count includes the header row when one was added.
        if(mList != null) return mList.size();
        else return 0;
    }

    @Override
    public RecyclerViewBaseAdapter generateAdapter(List list) {
        // The adapter is built from mList, the same list jsonToList returned. No adapter is made
        // when the list is null or empty.
        if (list == null || list.isEmpty()) {
            return null;
        } else {
            return new DCSFGGResultAdapter(mList);
        }
    }
}
