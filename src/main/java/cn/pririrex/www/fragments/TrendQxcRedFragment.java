/*
 * Shows the trend chart for one position. onCreateView reads the position index from the fragment
 * arguments, and initTrendViewData uses that index to pick the position's miss, combo and summary
 * values from each trend entry. The data comes from the hosting activity's intent, and the issue
 * labels are the entries' issue strings in list order.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;

import cn.pririrex.www.entities.TrendQxcInfo;
import cn.pririrex.www.entities.TrendViewDataInfo;
import cn.pririrex.www.manager.TrendManager;
import cn.pririrex.www.manager.TrendQxcRedManager;

import java.util.ArrayList;
import java.util.List;

public class TrendQxcRedFragment extends TrendBaseFragment<TrendQxcInfo> {
    public static final String TYPE="type";
    /**
     * Set in onCreateView and read by initTrendViewData, so it must be assigned before data is
     * bound.
     */
    private int mIndex ;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        // The position comes from the arguments QxcTrendActivity.getFragments sets: the intent's
        // "bundle" holds whatever type was put last, not this tab's.
        mIndex = getArguments().getInt(TYPE) ;
    }


    @Override
    protected List<TrendViewDataInfo> initTrendViewData(TrendQxcInfo data) {
        List<TrendViewDataInfo> list=new ArrayList<>();
        // One chart row per trend entry; an empty trend gives an empty list. Every row gets the
        // entry's full numbers and the same summary for position mIndex.
        for (int i = 0; i < data.getTrend().size(); i++) {
            TrendQxcInfo.TrendEntity entity=data.getTrend().get(i);
            TrendViewDataInfo inf=new TrendViewDataInfo();
            inf.setWinNum(entity.getNumbers());
            inf.setRedMiss(entity.getMiss().getMiss(mIndex));
            inf.setRedCombo(entity.getComboNumbers().getCombo(mIndex));
            inf.setRedSummary(data.getSummary().getSummary(mIndex));
            list.add(inf);
        }
        return list;
    }

    @Override
    protected TrendQxcInfo getData() {
        // Reads the "infos" parcelable from the activity intent's "bundle" extra on each call. The
        // cast requires the stored object to be a TrendQxcInfo.
        return (TrendQxcInfo) getActivity().getIntent().getBundleExtra("bundle").getParcelable("infos");
    }

    @Override
    protected List<String> getIssueList(TrendQxcInfo data) {
        List<String> issueArray = new ArrayList<>();
        // 设置左边期号数据
        for (int i = 0; i < data.getTrend().size(); i++) {
            issueArray.add(data.getTrend().get(i).getIssue());
        }
        return issueArray;
    }

    @Override
    public TrendManager getTrendManager() {
        // Returns a new manager on each call; the base class calls it once in initData and keeps
        // the result.
        return new TrendQxcRedManager();
    }
}
