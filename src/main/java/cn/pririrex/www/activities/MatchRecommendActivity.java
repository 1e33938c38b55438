/*
 * Shows recommended matches for football or basketball on a chosen day, reusing the two-sport,
 * two-tab layout of MatchLiveActivity. getDate fetches the list of days that have matches for the
 * chosen sport and stores it in the date field. It then picks which day to show from the current
 * hour and passes that day to getRecommendData. getRecommendData updates the action-bar labels and
 * posts a GetMatchRecommendData event on the default EventBus for subscribers to load that day.
 * The date button opens a calendar limited to the fetched days, and a picked day goes back through
 * getRecommendData.
 */
package cn.pririrex.www.activities;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.event.GetMatchRecommendData;
import cn.pririrex.www.event.SetViewPagerCurrentItemEvent;
import cn.pririrex.www.fragments.BasketballRecommendFragment;
import cn.pririrex.www.fragments.BasketballRecommendStartFragment;
import cn.pririrex.www.fragments.MatchLiveFragment;
import cn.pririrex.www.fragments.SoccerRecommendFragment;
import cn.pririrex.www.fragments.SoccerRecommendStartFragment;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.ToastUtils;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.squareup.timessquare.CalendarPickerView;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MatchRecommendActivity extends MatchLiveActivity implements CalendarPickerView.OnDateSelectedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "defaultLive" extra gives 0, which loads football.
        int live = getIntent().getIntExtra("defaultLive", 0);
        getDate(live);
        // Registering here and unregistering in onDestroy lets onEventMainThread receive
        // SetViewPagerCurrentItemEvent only while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * live 0 requests the football day list, and any other value requests the basketball one.
     * curLive is set before the request so that a reply to an earlier request can be recognised
     * later.
     */
    public void getDate(final int live) {
        curLive = live;
        String url;
        if (live == 0) {
            url = "football/schedule/selectDate";
        } else {
            url = "basketball/schedule/selectDate";
        }
        OkGo.get(APIParams.BET_ODDS_MAIN + url)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // A reply for a sport the user has since switched away from is dropped, so
                        // a late reply cannot overwrite the date list of the sport now shown.
                        if (live != curLive) {
                            return;
                        }
                        Gson gson = new Gson();
                        if (Common.isGoodJson(s)) {
                            // The field is replaced even when the array is empty, so the date
                            // button then does nothing until a later non-empty reply arrives.
                            date = gson.fromJson(s, String[].class);
                            if (date.length == 0) {
                                return;
                            }
                            // 从0:00点到10:00点之前（足球）        显示昨天
                            // 从10:00到次日0:00之前（足球）        显示比赛日期
                            // 从0:00点到12:00点之前（篮球）        显示昨天
                            // 从12:00到次日0:00之前（篮球）        显示比赛日期
                            int date = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                            // rt is the cutoff hour: 12 when live is 1, otherwise 10. For example,
                            // at 11 o'clock football (11 >= 10) shows td, while basketball (11 <
                            // 12) shows the day before td.
                            int rt = 10;
                            switch (live) {
                                case 1:
                                    rt = 12;
                                    break;
                                default:
                                    break;
                            }
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            try {
                                String td = getTodayDate();
                                final Date d = sdf.parse(td);
                                // The day before is counted from td, not from the clock. When
                                // today is not in the list, td is date[0], so lastDay is the day
                                // before date[0].
                                String lastDay = sdf.format(new Date(d.getTime() - 24 * 60 * 60 * 1000));
                                String s2;
                                if (date >= rt) {
                                    s2 = td;
                                } else {
                                    s2 = lastDay;
                                }
                                getRecommendData(s2);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    private String[] date;

    private int curLive;

    AlertDialog theDialog;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.date:
                if (date == null || date.length == 0) {
                    break;
                }
                // The picker opens only once a non-empty day list has been fetched.
                CalendarPickerView dialogView = (CalendarPickerView) getLayoutInflater().inflate(R.layout.calendar_picker_dialog, null, false);
                dialogView.setOnInvalidDateSelectedListener(new CalendarPickerView.OnInvalidDateSelectedListener() {
                    @Override
                    public void onInvalidDateSelected(Date date) {

                    }
                });
                try {
                    // The list starts with one extra day after date[0], so list.get(0) is the
                    // upper bound and the last entry is the lower bound. This treats date[0] as
                    // the latest fetched day and the final entry as the earliest. The extra day
                    // keeps date[0] inside the picker's range, whose maxDate is exclusive.
                    final List<Date> list = stringToDate();
                    final Date max = list.get(0);
                    dialogView.init(list.get(list.size() - 1), max);
                    dialogView.setOnDateSelectedListener(MatchRecommendActivity.this);
                    ArrayList<Date> dates = new ArrayList<>();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    // The day currently on screen is highlighted. curShowDate must already be set
                    // by getRecommendData.
                    Date d = sdf.parse(curShowDate);
                    dates.add(d);
                    dialogView.highlightDates(dates);
                    dialogView.setDateSelectableFilter(new CalendarPickerView.DateSelectableFilter() {
                        @Override
                        public boolean isDateSelectable(Date candidate) {
                            // Each day is parsed with the same "yyyy-MM-dd" pattern at local
                            // midnight, so exact millisecond equality matches a calendar cell to a
                            // fetched day.
                            for (Date date : list) {
                                if (date.getTime() == candidate.getTime())
                                    return true;
                            }
                            ToastUtils.show(MatchRecommendActivity.this, "选择的日期没有任何比赛");
                            return false;
                        }
                    });
                    // The dialog is kept in a field so that onDateSelected can dismiss it after a
                    // valid pick.
                    theDialog = new AlertDialog.Builder(this)
                            .setView(dialogView)
                            .create();
                    theDialog.setOnShowListener((dialog -> dialogView.fixDialogDimens()));
                    theDialog.show();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private List<Date> stringToDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        List<Date> list = new ArrayList<Date>();
        try {
            // A string that fails to parse ends the loop, keeping only the days parsed before it.
            for (String s : date) {
                Date d = sdf.parse(s);
                list.add(d);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //在最前面添加 首个日期的后一天
        list.add(0, new Date(list.get(0).getTime() + 24 * 60 * 60 * 1000));

        return list;
    }

    /**
     * Returns today's "yyyy-MM-dd" string if the server listed it, otherwise date[0], the latest
     * fetched day.
     */
    private String getTodayDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String today = sdf.format(new Date());
        for (String s : date) {
            if (s.equals(today)) {
                return s;
            }
        }
        return date[0];
    }

    private String curShowDate;

    private void getRecommendData(String date) {
        // Stored so the picker can highlight the day now shown.
        curShowDate = date;
        // The week and month labels live in the action bar's custom view. A date string that fails
        // to parse leaves the labels unchanged but still posts the event.
        AQuery aQuery = new AQuery(getSupportActionBar().getCustomView());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d2 = sdf.parse(date);
            aQuery.id(R.id.week).text(Common.getWeekOfDate(d2));
            aQuery.id(R.id.month).text(Common.getMonthOfDate(d2));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        GetMatchRecommendData getMatchRecommendData = new GetMatchRecommendData();
        getMatchRecommendData.setDate(date);
        EventBus.getDefault().post(getMatchRecommendData);
    }

    @Override
    public String getLeftRadioName() {
        return "竞彩足球";
    }

    @Override
    public String getRightRadioName() {
        return "竞彩篮球";
    }

    @Override
    public String getLeftTabName() {
        return "未开始";
    }

    @Override
    public String getRightTabName() {
        return "已开赛";
    }

    @Override
    public List<MatchLiveFragment> getSoccerFragment() {
        List<MatchLiveFragment> liveFragments = new ArrayList<>();
        liveFragments.add(new SoccerRecommendFragment());
        liveFragments.add(new SoccerRecommendStartFragment());
        return liveFragments;
    }

    @Override
    public List<MatchLiveFragment> getBasketballFragment() {
        List<MatchLiveFragment> liveFragments = new ArrayList<>();
        liveFragments.add(new BasketballRecommendFragment());
        liveFragments.add(new BasketballRecommendStartFragment());
        return liveFragments;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, final int checkedId) {
        super.onCheckedChanged(group, checkedId);
        // Posting to the view pager runs the reload after the superclass has handled the switch.
        // radioGroupOne maps to football (0) and radioGroupTwo to basketball (1).
        viewPager.post(() -> {
            switch (checkedId) {
                case R.id.radioGroupOne:
                    getDate(0);
                    break;
                case R.id.radioGroupTwo:
                    getDate(1);
                    break;
            }
        });
    }

    @Override
    public void onDateSelected(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The picked Date is formatted back to the same "yyyy-MM-dd" string form that the server
        // list and getRecommendData use.
        getRecommendData(sdf.format(date));
        theDialog.dismiss();
    }

    @Override
    public void onDateUnselected(Date date) {

    }

    /**
     * EventBus delivers this on the main thread because of the onEventMainThread name. Item
     * indexes outside 0 up to the pager's child count are ignored.
     */
    public void onEventMainThread(SetViewPagerCurrentItemEvent event) {
        if (event.item >= 0 && event.item < viewPager.getChildCount()) {
            viewPager.setCurrentItem(event.item);
        }
    }
}
