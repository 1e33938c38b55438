/*
 * Builds each row of a draw detail table from NumberDetailFormInfo, switching header labels and
 * columns between match rows (type 2) and prize rows (any other type). Rows are recycled through
 * convertView, so each branch sets every column it uses and restores or hides the fourth column.
 * The header strip is shown only on entries marked first, and match scores come from getScore.
 */
package cn.pririrex.www.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.pririrex.www.entities.NumberDetailFormInfo;

import com.androidquery.AQuery;
import com.app.vipc.R;

import java.util.List;

/**
 * 开奖详情的表格: type 1 是奖级行(奖项、中奖注数、单注奖金), type 2 是胜负彩等的对阵行
 * (场次、对阵、比分、彩果); 每块的第一行上面带表头
 */
public class NumberResultDetailFormAdapter extends BaseAdapter {
    private final Activity mActivity;
    private final List<NumberDetailFormInfo> mList;

    public NumberResultDetailFormAdapter(Activity activity, List<NumberDetailFormInfo> list) {
        mActivity = activity;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public NumberDetailFormInfo getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_number_detail_form, parent, false);
        }
        // AQuery only finds views in the recycled row, so everything a previous use set must be
        // overwritten below.
        AQuery aq = new AQuery(convertView);
        NumberDetailFormInfo info = getItem(position);
        // Set on every row, because a recycled view may still show the header of an earlier first
        // row.
        aq.id(R.id.formHeader).visibility(info.isFirst() ? View.VISIBLE : View.GONE);
        if (info.getType() == 2) {
            aq.id(R.id.tvHead1).text("场次");
            aq.id(R.id.tvHead2).text("对阵");
            aq.id(R.id.tvHead3).text("比分");
            // visible() undoes the gone() that a recycled prize row left on this column; the same
            // holds for tvCol4 below.
            aq.id(R.id.tvHead4).text("彩果").visible();
            aq.id(R.id.tvCol1).text(String.valueOf(info.getSeq()));
            aq.id(R.id.tvCol2).text(info.getHome() + " vs " + info.getAway());
            aq.id(R.id.tvCol3).text(getScore(info));
            aq.id(R.id.tvCol4).text(info.getWinnum()).visible();
        } else {
            aq.id(R.id.tvHead1).text("奖项");
            aq.id(R.id.tvHead2).text("中奖注数");
            aq.id(R.id.tvHead3).text("单注奖金(元)");
            aq.id(R.id.tvHead4).gone();
            aq.id(R.id.tvCol1).text(info.getAwards());
            aq.id(R.id.tvCol2).text(info.getCount());
            aq.id(R.id.tvCol3).text(info.getBonus());
            aq.id(R.id.tvCol4).gone();
        }
        return convertView;
    }

    /**
     * 六场半全场给出半场和全场比分, 其余给出全场比分; 没有比分时为 "-"
     */
    private String getScore(NumberDetailFormInfo info) {
        // A negative value on either side means no score. For example, home 2 and away -1 gives
        // "-".
        if (info.getHomeScore() < 0 || info.getAwayScore() < 0) {
            return "-";
        }
        String score = info.getHomeScore() + ":" + info.getAwayScore();
        // Only lcbqc rows with a non-negative half result get the prefix. For example, half 1,
        // full 3 and score 2:1 give "1/3 2:1".
        if ("lcbqc".equals(info.getGame()) && info.getHalfResult() >= 0) {
            score = info.getHalfResult() + "/" + info.getFullResult() + " " + score;
        }
        return score;
    }
}
