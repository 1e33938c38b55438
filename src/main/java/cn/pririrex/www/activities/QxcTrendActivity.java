/*
 * Trend screen for game "qxc" with nine tabs: draw result, one trend page for each of seven digit
 * positions, and history. getData replaces the inherited loading. It fetches the trend data with
 * RxJava on the io scheduler and handles the result on the main thread. It then stores the result
 * in the activity's intent, asks the result and history fragments to load, and passes the data to
 * each attached position fragment. isRefreshing is raised when the request starts and lowered when
 * it ends either way.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import cn.pririrex.www.entities.TrendQxcInfo;
import cn.pririrex.www.entities.TrendSsqInfo;
import cn.pririrex.www.fragments.RecyclerViewBaseFragment;
import cn.pririrex.www.fragments.SsqTrendHistoryFragment;
import cn.pririrex.www.fragments.SsqTrendResultFragment;
import cn.pririrex.www.fragments.TrendBaseFragment;
import cn.pririrex.www.fragments.TrendQxcRedFragment;
import cn.pririrex.www.fragments.TrendQxcResultFragment;
import cn.pririrex.www.utils.CircleCommonMethod;

import com.app.vipc.R;

import data.VipcDataClient;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QxcTrendActivity extends TrendBaseActivity {

    /**
     * Nine names, matching the one result, seven position and one history fragments from
     * getFragments.
     */
    private static final String[] sTabNames = new String[]{
            "开奖", "一位", "二位", "三位", "四位", "五位", "六位", "七位", "历史"
    };

    @Override
    protected String getGame() {
        return "qxc";
    }

    @Override
    protected String getActionBarTitle() {
        return "七星彩";
    }

    @Override
    protected ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(new TrendQxcResultFragment());

        // Seven position fragments with TYPE 0 to 6, one for each digit place, each starting at
        // number 0.
        for (int i = 0; i < 7; ++i) {
            TrendBaseFragment<TrendQxcInfo> fragment = new TrendQxcRedFragment();
            fragment.setStartNum(0);
            // An empty Bundle is set first so that getArguments is not null when TYPE is put.
            fragment.setArguments(new Bundle());
            fragment.getArguments().putInt(TrendQxcRedFragment.TYPE, i);
            list.add(fragment);
        }

        list.add(new SsqTrendHistoryFragment());
        return list;
    }

    /**
     * Left empty because getData passes data to the fragments itself.
     */
    @Override
    protected void setTrendFragmentData(String bundle, TrendSsqInfo infos) {
    }

    @Override
    protected void getData(final String issues) {
        // The request runs on the io scheduler and results arrive on the main thread, where
        // fragments can be touched.
        VipcDataClient.getDF().getQxcLikeTrend(getGame(), issues)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TrendQxcInfo>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Set when the request starts and cleared in onNext or onError.
                        isRefreshing = true;
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clears the flag, logs the error and shows it in a toast.
                        isRefreshing = false;
                        e.printStackTrace();
                        CircleCommonMethod.toastError(e);
                    }

                    @Override
                    public void onNext(TrendQxcInfo trendQxcInfo) {
                        isRefreshing = false;
                        Bundle bundle = new Bundle();
                        // The result is made reachable through the activity's intent under key
                        // "bundle", inside which it is stored as "infos".
                        bundle.putParcelable("infos", trendQxcInfo);
                        getIntent().putExtra("bundle", bundle);
                        //at first set Result data
                        Fragment f1 = fragments.get(0);
                        // getFirstPageData runs only if the first fragment is an
                        // SsqTrendResultFragment; unlike the history page, no isAdded check is
                        // made here.
                        if (f1 instanceof SsqTrendResultFragment) {
                            RecyclerViewBaseFragment fragment = (RecyclerViewBaseFragment) f1;
                            fragment.getFirstPageData(issues);
                        }

                        //set history data
                        Fragment f2 = fragments.get(fragments.size() - 1);
                        if (f2 instanceof SsqTrendHistoryFragment && f2.isAdded()) {
                            RecyclerViewBaseFragment f = (RecyclerViewBaseFragment) f2;
                            f.getFirstPageData(issues);
                        }
                        //set trend red
                        for (int i = 1; i < fragments.size() - 1; ++i) {
                            bundle.putInt("type", i - 1);
                            getIntent().putExtra("bundle", bundle);
                            Fragment f = fragments.get(i);
                            // Fragments that are not attached are skipped and receive nothing from
                            // this response.
                            if (!(f instanceof TrendQxcRedFragment) || !f.isAdded()) {
                                continue;
                            }
                            ((TrendQxcRedFragment) f).setData(trendQxcInfo);
                        }
                    }
                });
    }

    @Override
    protected String[] getTabsNames() {
        return sTabNames;
    }

    @Override
    protected String getHelpText() {
        return getResources().getString(R.string.trendSsqHelp);
    }
}
