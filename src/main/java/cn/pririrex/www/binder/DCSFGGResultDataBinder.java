/*
 * Binds one match row of the results table: a row number, the two team names and four result
 * columns, each shown as a dash when missing. Entries come straight from the shared list by
 * adapter position.
 */
package cn.pririrex.www.binder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.pririrex.www.entities.AthleticLotteryInfo;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder;

import java.util.List;

/**
 * 胜负过关的一场比赛: 场次、对阵、让球、比分、彩果和奖金(SP)
 */
public class DCSFGGResultDataBinder extends DataBinder<UltimateRecyclerviewViewHolder> {
    private final List<AthleticLotteryInfo> mList;

    public DCSFGGResultDataBinder(UltimateDifferentViewTypeAdapter adapter, List<AthleticLotteryInfo> list) {
        super(adapter);
        mList = list;
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        return new UltimateRecyclerviewViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dcsfgg_result, parent, false));
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
        AthleticLotteryInfo info = mList.get(position);
        AQuery aq = new AQuery(holder.itemView);
        // 第 0 行是表头, 场次从 1 开始
        aq.id(R.id.tvNo).text(String.valueOf(position));
        // The two newlines stack the names on three lines: home name, vs, away name.
        aq.id(R.id.tvMatch).text(info.getHome() + "\nvs\n" + info.getAway());
        aq.id(R.id.tvConcede).text(orDash(info.getConcede()));
        aq.id(R.id.tvScore).text(orDash(info.getScore()));
        aq.id(R.id.tvResult).text(orDash(info.getResult()));
        aq.id(R.id.tvSp).text(orDash(info.getSp()));
    }

    /**
     * Null and empty text both become a dash, so "" gives "-" and "2.5" stays "2.5";
     * whitespace-only text is kept as it is.
     */
    private static String orDash(String s) {
        return s == null || s.length() == 0 ? "-" : s;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; its size is the row count.
        return mList.size();
    }
}
