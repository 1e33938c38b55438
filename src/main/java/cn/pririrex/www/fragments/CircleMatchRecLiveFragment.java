package cn.pririrex.www.fragments;

import android.os.Bundle;

import cn.pririrex.www.entities.CircleMatchRecInfo;

import com.app.vipc.R;

import data.VipcDataClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 方案汇总的“未开赛”页：取某天的竞彩足球比赛，未开赛的留在本页，已开赛的交给 CircleMatchRecOffLiveFragment。
 * 订阅者是 CircleMatchRecLiveFragment$1（本类不能再有匿名类，否则会占用同一个类名）。
 */
public class CircleMatchRecLiveFragment extends RecyclerViewBaseFragment {

    private Date mDate = new Date();

    @Override
    public int getLayout() {
        return R.layout.fragment_recycler_view_base;
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        // 一天的比赛一次取完，没有下一页
        setLoadMore(false);
        getMatchData(mDate);
    }

    @Override
    public void getFirstPageData(boolean showLoadingControl) {
        getMatchData(mDate);
    }

    @Override
    public void getNextPageData(boolean showLoadingControl) {
    }

    /**
     * 取 date 这一天的比赛（日历菜单选日期时也会调用）
     */
    public void getMatchData(Date date) {
        mDate = date;
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
        List<CircleMatchRecInfo> list = new ArrayList<>();
        List<CircleMatchRecInfo> listStarted = new ArrayList<>();
        VipcDataClient.getCircleData().getCircleMatchRecInfo(day)
                .flatMap(infos -> Observable.from(infos.getList() == null ? new ArrayList<CircleMatchRecInfo>() : infos.getList()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CircleMatchRecLiveFragment$1(this, list, listStarted));
    }
}
