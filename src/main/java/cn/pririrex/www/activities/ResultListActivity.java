/*
 * Shows a paged list of past issues for one game and hands paging to RecyclerViewLoadingManager,
 * which calls back into this activity through its loading interface. The first-page call asks for
 * the newest issues. Each later call is keyed by the issue of the last visible item. jsonToList
 * merges every reply into the shared mList and stamps each entry with the game, name and category.
 * The server's residue count decides whether more pages are loaded. A calendar dialog helper is
 * also provided.
 */
package cn.pririrex.www.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.adapters.ResultlListAdapter;
import cn.pririrex.www.entities.ResultInfo;
import cn.pririrex.www.entities.ResultListInfo;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.squareup.timessquare.CalendarPickerView;

import data.VipcDataClient;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

public class ResultListActivity extends BaseActivity implements RecyclerViewLoadingManager.RecyclerViewLoadingInterface, CalendarPickerView.OnDateSelectedListener {

    protected String mGame;
    protected String mRealName;
    protected int mCategrory;
    protected UltimateRecyclerView mRecyclerView;
    protected RecyclerViewLoadingManager mLoadingManager;
    protected List<ResultInfo> mList;
    protected AlertDialog theDialog;
    /**
     * Count of remaining items reported by the last reply; needLoadMore allows another page only
     * while it is above zero.
     */
    protected int residue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_result_list);
        init();
    }

    protected void init() {
        // Unlike ResultDetailActivity, missing extras are tolerated here: the game stays null and
        // the title falls back to an empty string.
        if (getIntent().getExtras() != null) {
            mGame = getIntent().getExtras().getString("game");
            mRealName = getIntent().getExtras().getString("real_name", "");
            mCategrory = getIntent().getExtras().getInt("categrory");
        }
        getSupportActionBar().setTitle(mRealName);
        mRecyclerView = (UltimateRecyclerView)findViewById(R.id.RecyclerView);
        // The manager gets this activity as its loading callback, so it must be built before
        // getFirstPageData, which uses its callback.
        mLoadingManager = new RecyclerViewLoadingManager(this,mRecyclerView,this);
        getFirstPageData(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mRecyclerView.enableDefaultSwipeRefresh(true);
        mRecyclerView.setVerticalScrollBarEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean b;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                b = true;
                break;
            default:
                b = super.onOptionsItemSelected(item);
        }
        return b;
    }

    @Override
    public void getFirstPageData(boolean needShowLoadingDialog) {
        // A fresh list is created before each first-page request, so a refresh starts from empty
        // rows.
        mList = new ArrayList<>();
        getRetrofitFirstCall().enqueue(mLoadingManager.getRetrofitCallBack(RecyclerViewLoadingManager.GET_FIRST_PAGE));
    }

    @Override
    public Call getRetrofitNextPageCall(int pageRequestCount, int maxLastVisiblePosition) {
        ResultlListAdapter adapter = (ResultlListAdapter) mRecyclerView.getAdapter();
        // The next page starts after the issue of the item at the last visible position, so the
        // adapter must already hold that position.
        ResultInfo info = adapter.getItem(maxLastVisiblePosition);
        Call<ResultListInfo> call = VipcDataClient.getMainData().getRsultListNext(mGame, info.getIssue());
        return call;
    }

    @Override
    public void getNextPageData(int pageRequestCount, int maxLastVisiblePosition) {

    }

    @Override
    public boolean needLoadMore() {
        return residue>0;
    }

    @Override
    public void showFirstPageNoDataView() {

    }

    @Override
    public RecyclerViewBaseAdapter generateAdapter(List listObjects) {
        return new ResultlListAdapter(listObjects,mCategrory);
    }

    @Override
    public List jsonToList(Object object, int requestType) {
        // The reply arrives already parsed by Retrofit as ResultListInfo, which is why the String
        // overload returns null.
        ResultListInfo result = (ResultListInfo) object;
        residue = result.getResidue();
        // A first-page reply replaces the rows, and any other request type appends to them.
        if (mList!=null&&requestType==RecyclerViewLoadingManager.GET_FIRST_PAGE) {
            mList.clear();
        }
        for (int i = 0; i < result.getList().size(); i++) {
            ResultInfo info = result.getList().get(i);
            // Each entry is stamped with the screen's game, name and category so its row can open
            // the detail screen with them.
            info.setGame(mGame);
            info.setRealName(mRealName);
            info.setCategory(mCategrory);
            mList.add(info);
        }

        return mList;
    }

    @Override
    public List jsonToList(String jsonString, int requestType) {
        return null;
    }

    @Override
    public int getFirstPageDataSize() {
        return mList.size();
    }

    @Override
    public void onNextPageDataLoaded(List list) {
        // Only a notify is needed here, because jsonToList has already appended the new rows to
        // mList.
        ResultlListAdapter adapter = (ResultlListAdapter) mRecyclerView.getAdapter();
        adapter.notifyDataSetChanged();
    }

    @Override
    public Call getRetrofitFirstCall() {
        Call<ResultListInfo> call = VipcDataClient.getMainData().getRsultListFirst(mGame);
        return call;
    }

    @Override
    public void onDateSelected(Date date) {
        // theDialog is set only in executeCalendar, so this must be called from that dialog.
        theDialog.dismiss();
    }

    @Override
    public void onDateUnselected(Date date) {

    }

    public void executeCalendar() {
        final CalendarPickerView dialogView = (CalendarPickerView) getLayoutInflater().inflate(R.layout.calendar_picker_dialog, null, false);
        dialogView.setOnInvalidDateSelectedListener(new CalendarPickerView.OnInvalidDateSelectedListener() {
            @Override
            public void onInvalidDateSelected(Date date) {

            }
        });

        Calendar now = Calendar.getInstance();
        // Adding to DAY_OF_WEEK moves the date by whole days, so the picker spans from 365 days
        // ago to tomorrow, with today selected.
        now.add(Calendar.DAY_OF_WEEK,1);
        Calendar past = Calendar.getInstance();
        past.add(Calendar.DAY_OF_WEEK,-365);

        dialogView.init(past.getTime(), now.getTime()).withSelectedDate(new Date());
        dialogView.setOnDateSelectedListener(this);

        theDialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .create();

        theDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Resizes the calendar once the dialog window exists.
                dialogView.fixDialogDimens();
            }
        });
        theDialog.show();
    }
}
