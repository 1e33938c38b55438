/*
 * Fetches one day's competition football recommendations and splits them as they arrive:
 * not-yet-started matches fill this page's adapter, and started ones go to every
 * CircleMatchRecOffLiveFragment in the same FragmentManager. getMatchData stores the day, formats
 * it and subscribes on the IO scheduler, and results come back on the main thread. The list is
 * flattened into single items so MatchStateSplitSubscriber can sort each one into one of two fresh
 * lists, which are used only once the stream completes. Refresh reloads the stored day, and paging
 * is switched off.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;

import cn.pririrex.www.adapters.CircleMatchRecAdapter;
import cn.pririrex.www.entities.CircleMatchRecInfo;
import cn.pririrex.www.utils.CircleCommonMethod;

import com.app.vipc.R;

import data.VipcDataClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 方案汇总的“未开赛”页：取某天的竞彩足球比赛，未开赛的留在本页，已开赛的交给 CircleMatchRecOffLiveFragment。
 */
public class CircleMatchRecLiveFragment extends RecyclerViewBaseFragment {

    /**
     * The day last requested, so a refresh reloads the same day; it starts as the current time
     * when the fragment is built.
     */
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
        // Refresh reuses the stored date rather than today, so a day picked from the calendar
        // survives a pull-to-refresh.
        getMatchData(mDate);
    }

    @Override
    public void getNextPageData(boolean showLoadingControl) {
    }

    /**
     * 取 date 这一天的比赛（日历菜单选日期时也会调用）
     */
    public void getMatchData(Date date) {
        // Stored first so that a later refresh asks for this same day.
        mDate = date;
        // Formatted as yyyy-MM-dd in the device's default time zone before being passed as the day
        // of the request.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
        // New lists on every call, so two overlapping requests each fill their own pair and never
        // mix their results.
        List<CircleMatchRecInfo> list = new ArrayList<>();
        List<CircleMatchRecInfo> listStarted = new ArrayList<>();
        // A null list in the response becomes an empty stream, so onCompleted still runs and shows
        // an empty adapter. The network work runs on IO and the callbacks on the main thread.
        VipcDataClient.getCircleData().getCircleMatchRecInfo(day)
                .flatMap(infos -> Observable.from(infos.getList() == null ? new ArrayList<CircleMatchRecInfo>() : infos.getList()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MatchStateSplitSubscriber(this, list, listStarted));
    }

    /**
     * Splits matches as they arrive: states -11, -14 and 0 go to list, any other state is marked
     * started and goes to listStarted. The caller owns both lists; they are filled in onNext and used
     * only in onCompleted.
     */
    static class MatchStateSplitSubscriber extends Subscriber<CircleMatchRecInfo> {

        final CircleMatchRecLiveFragment liveFragment;
        /**
         * Raw List types; the elements are CircleMatchRecInfo, since onNext is the only place that
         * adds to them.
         */
        final List                       list;
        final List                       listStarted;

        MatchStateSplitSubscriber(
                        CircleMatchRecLiveFragment liveFragment,
                        List list,
                        List listStarted) {
            super();
            this.liveFragment = liveFragment;
            this.list = list;
            this.listStarted = listStarted;
        }

        public void onStart() {
            // onStart runs when the subscription is made, before any item arrives, so the refresh
            // indicator shows for the whole request.
            liveFragment.setDataRefreshing(true);
            super.onStart();
        }

        public void onCompleted() {
            // The refresh indicator is cleared first, even when the fragment is no longer
            // attached.
            liveFragment.setDataRefreshing(false);
            // The stream may end after the fragment is removed; UI work is skipped then.
            if (liveFragment.isAdded() && !liveFragment.isDetached()) {
                if (liveFragment.getActivity() != null) {
                    // type is read from the host activity's intent with a default of 0 and passed
                    // to the adapter unchanged.
                    int type = liveFragment.getActivity().getIntent().getIntExtra("type", 0);
                    // The adapter is replaced whole on each load rather than updated in place.
                    liveFragment.recyclerView.setAdapter(new CircleMatchRecAdapter(list, type));

                    // 把已开赛的比赛交给非直播列表
                    Observable.from(liveFragment.getFragmentManager().getFragments())
                                    .subscribe(fragment -> {
                                        // Every off-live fragment in the manager receives this same
                                        // listStarted instance.
                                        if (fragment instanceof CircleMatchRecOffLiveFragment) {
                                            CircleMatchRecOffLiveFragment offLiveFragment =
                                                            (CircleMatchRecOffLiveFragment) fragment;
                                            // When the off-live fragment has no view yet,
                                            // setOffLiveData only stores the list, and its
                                            // onCreateView shows it later.
                                            offLiveFragment.setOffLiveData(listStarted);
                                        }
                                    });
                }
            }
        }

        public void onError(Throwable e) {
            // onCompleted never runs after onError, so lists that were partly filled are never
            // shown.
            liveFragment.setDataRefreshing(false);
            CircleCommonMethod.toastError(e);
        }

        public void onNext(CircleMatchRecInfo circleMatchRecInfo) {
            // Example: states [0, 3, -14, -1] give list [0, -14] and listStarted [3, -1], and the
            // last two are marked started.
            switch (circleMatchRecInfo.getMatchState()) {
                case -11:
                case -14:
                case 0:
                    list.add(circleMatchRecInfo);
                    break;
                default:
                    circleMatchRecInfo.setStarted(true);
                    listStarted.add(circleMatchRecInfo);
                    break;
            }
        }
    }
}
