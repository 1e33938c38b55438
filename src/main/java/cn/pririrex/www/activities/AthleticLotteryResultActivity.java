package cn.pririrex.www.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import cn.pririrex.www.entities.AthleticLotteryResultInfo;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.MyRetrofitCallback;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.app.vipc.databinding.ActivityLotteryResultLayoutBinding;
import com.google.gson.JsonArray;
import com.squareup.timessquare.CalendarPickerView;

import data.VipcDataClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 竞彩赛果的基类: 按比赛日请求赛果, 显示在可展开列表里; 右上角选择日期
 * 子类给出彩种(getType)、解析(getInfoArray)、行的显示(generateAdapter) 和每天换日的时间(getResultTime)
 */
public abstract class AthleticLotteryResultActivity extends BaseActivity implements View.OnClickListener, CalendarPickerView.OnDateSelectedListener {
    protected ActivityLotteryResultLayoutBinding mBinding;
    private AlertDialog mCalendarDialog;
    private Date mDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_lottery_result_layout);
        mAq = new AQuery(this);
        initViews();
        // 换日时间之前显示前一天的比赛日
        Calendar calendar = Calendar.getInstance();
        if (calendar.get(Calendar.HOUR_OF_DAY) < getResultTime()) {
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        getData(generateAdapter(), calendar.getTime());
    }

    protected void initViews() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mAq.id(R.id.bottomBarRoot).visibility(View.GONE);
        mBinding.listView.setGroupIndicator(null);
    }

    /**
     * 请求 date 那天的赛果, 交给 adapter 显示
     */
    protected void getData(final MyExpandableListAdapter adapter, final Date date) {
        mDate = date;
        final String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
        getSupportActionBar().setSubtitle(day + " " + Common.getWeekOfDate(date));
        mBinding.mask.setVisibility(View.VISIBLE);
        VipcDataClient.getMainData().getResultSport(getType(), day).enqueue(new MyRetrofitCallback<JsonArray>() {
            @Override
            protected void responseSuccessful(Response<JsonArray> response) {
                super.responseSuccessful(response);
                mBinding.mask.setVisibility(View.GONE);
                AthleticLotteryResultInfo[] infos = response.body() == null ? null : getInfoArray(response.body().toString());
                adapter.setData(day + " " + Common.getWeekOfDate(date), infos == null ? new AthleticLotteryResultInfo[0] : infos);
                mBinding.listView.setAdapter(adapter);
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    mBinding.listView.expandGroup(i);
                }
            }

            @Override
            protected void responseFail(Response<JsonArray> response) {
                super.responseFail(response);
                mBinding.mask.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                super.onFailure(call, t);
                mBinding.mask.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDateSelected(Date date) {
        if (mCalendarDialog != null) {
            mCalendarDialog.dismiss();
        }
    }

    @Override
    public void onDateUnselected(Date date) {
    }

    private void showCalendar() {
        final CalendarPickerView dialogView = (CalendarPickerView) getLayoutInflater().inflate(R.layout.calendar_picker_dialog, null, false);
        Calendar max = Calendar.getInstance();
        // 最大日期不包含在内, 加一天让今天可选
        max.add(Calendar.DAY_OF_MONTH, 1);
        Calendar min = Calendar.getInstance();
        min.add(Calendar.DAY_OF_MONTH, -365);
        dialogView.init(min.getTime(), max.getTime()).withSelectedDate(mDate == null ? new Date() : mDate);
        dialogView.setOnDateSelectedListener(this);
        mCalendarDialog = new AlertDialog.Builder(this).setView(dialogView).create();
        mCalendarDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                dialogView.fixDialogDimens();
            }
        });
        mCalendarDialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_result_actions, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_right1:
                showCalendar();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected abstract String getType();

    protected abstract AthleticLotteryResultInfo[] getInfoArray(String json);

    protected abstract MyExpandableListAdapter generateAdapter();

    /**
     * 几点之后显示当天的比赛日
     */
    protected abstract int getResultTime();

    /**
     * 一个比赛日一组, 每场比赛一行; 行的各列由子类给出
     */
    public abstract class MyExpandableListAdapter extends BaseExpandableListAdapter {
        private final LayoutInflater mInflater;
        private final List<String> mGroups = new ArrayList<>();
        private final List<List<AthleticLotteryResultInfo>> mChildren = new ArrayList<>();
        private Date mDataDate;

        public MyExpandableListAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        void setData(String group, AthleticLotteryResultInfo[] infos) {
            mDataDate = mDate;
            mGroups.clear();
            mChildren.clear();
            mGroups.add(group + "  共" + infos.length + "场");
            mChildren.add(new ArrayList<>(Arrays.asList(infos)));
            notifyDataSetChanged();
        }

        /**
         * 让球数的显示: 正数带 "+"
         */
        protected String getConcedeString(int concede) {
            return concede > 0 ? "+" + concede : String.valueOf(concede);
        }

        @Override
        public int getGroupCount() {
            return mGroups.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return mChildren.get(groupPosition).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return mGroups.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return mChildren.get(groupPosition).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
            }
            ((TextView) convertView.findViewById(android.R.id.text1)).setText(mGroups.get(groupPosition));
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(getLayout(), parent, false);
            }
            AthleticLotteryResultInfo info = mChildren.get(groupPosition).get(childPosition);
            AQuery aq = new AQuery(convertView);
            // 场次编号: 星期 + 三位序号, 如 周三001
            aq.id(R.id.tvType).text(Common.getWeekOfDate(mDataDate) + String.format(Locale.CHINA, "%03d", childPosition + 1));
            aq.id(R.id.tvHomeAway).text(getHomeAway(info));
            aq.id(R.id.tvBF).text(getBF(info));
            aq.id(R.id.tvResult1).text(getResult1(info));
            aq.id(R.id.tvResult2).text(getResult2(info));
            aq.id(R.id.tvResult3).text(getResult3(info));
            aq.id(R.id.tvResult4).text(getResult4(info));
            aq.id(R.id.tvResult5).text(getResult5(info));
            aq.id(R.id.tvResult6).text(getResult6(info));
            aq.id(R.id.tvSp1).text(getSp1(info));
            aq.id(R.id.tvSp2).text(getSp2(info));
            aq.id(R.id.tvSp3).text(getSp3(info));
            aq.id(R.id.tvSp4).text(getSp4(info));
            aq.id(R.id.tvSp5).text(getSp5(info));
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }

        protected abstract int getLayout();

        protected abstract String getHomeAway(AthleticLotteryResultInfo resultInfo);

        protected abstract String getBF(AthleticLotteryResultInfo resultInfo);

        protected String getResult1(AthleticLotteryResultInfo resultInfo) {
            return getFullResult(resultInfo.getFull());
        }

        protected abstract String getResult2(AthleticLotteryResultInfo resultInfo);

        protected abstract String getResult3(AthleticLotteryResultInfo resultInfo);

        protected abstract String getResult4(AthleticLotteryResultInfo resultInfo);

        protected abstract String getResult5(AthleticLotteryResultInfo resultInfo);

        protected abstract String getResult6(AthleticLotteryResultInfo resultInfo);

        protected abstract String getSp1(AthleticLotteryResultInfo resultInfo);

        protected abstract String getSp2(AthleticLotteryResultInfo resultInfo);

        protected abstract String getSp3(AthleticLotteryResultInfo resultInfo);

        protected abstract String getSp4(AthleticLotteryResultInfo resultInfo);

        protected abstract String getSp5(AthleticLotteryResultInfo resultInfo);

        public abstract String getFullResult(int[] score);
    }
}
