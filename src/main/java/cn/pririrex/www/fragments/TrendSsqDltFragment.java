/*
 * Reads TrendSsqInfo from the host activity's intent and turns each trend entry into a chart row
 * whose miss, combo and summary values are split into red and blue. Issue labels keep the entries'
 * order. Subclasses supply only getTrendManager.
 */
package cn.pririrex.www.fragments;

import cn.pririrex.www.entities.TrendSsqInfo;
import cn.pririrex.www.entities.TrendViewDataInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 双色球Fragment的基类
 */
public abstract class TrendSsqDltFragment extends TrendBaseFragment<TrendSsqInfo> {


    @Override
    protected TrendSsqInfo getData() {
        return (TrendSsqInfo) getActivity().getIntent().getBundleExtra("bundle").getParcelable("infos");
    }

    @Override
    protected List<String> getIssueList(TrendSsqInfo data) {
        List<String> issueArray = new ArrayList<>();
        // 设置左边期号数据
        for (int i = 0; i < data.getTrend().size(); i++) {
            issueArray.add(data.getTrend().get(i).getIssue());
        }
        return issueArray;
    }

    @Override
    protected List<TrendViewDataInfo> initTrendViewData(TrendSsqInfo data) {
        List<TrendViewDataInfo> list=new ArrayList<>();
        for (int i = 0; i < data.getTrend().size(); i++) {
            // Each row carries the full winning numbers with red and blue values kept apart. The
            // summary is shared by the whole list and copied into every row.
            TrendSsqInfo.TrendEntity entity=data.getTrend().get(i);
            TrendViewDataInfo inf=new TrendViewDataInfo();
            inf.setWinNum(entity.getNumbers());
            inf.setRedMiss(entity.getMiss().getRed());
            inf.setBlueMiss(entity.getMiss().getBlue());
            inf.setRedCombo(entity.getComboNumbers().getRed());
            inf.setBlueCombo(entity.getComboNumbers().getBlue());
            inf.setRedSummary(data.getSummary().getRed());
            inf.setBlueSummary(data.getSummary().getBlue());
            list.add(inf);
        }
        return list;
    }
}
