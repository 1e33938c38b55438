/*
 * Binds the header row of the results table by inflating the header layout and writing one line
 * built from the issue and date of the entry at the given position; its row count is the size of
 * the list it shares with the caller.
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
 * 胜负过关赛果的表头: 期号、日期和各列名称(列表第 0 行)
 */
public class DCSFGGHeaderDataBinder extends DataBinder<UltimateRecyclerviewViewHolder> {
    private final List<AthleticLotteryInfo> mList;

    public DCSFGGHeaderDataBinder(UltimateDifferentViewTypeAdapter adapter, List<AthleticLotteryInfo> list) {
        super(adapter);
        mList = list;
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        return new UltimateRecyclerviewViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dcsfgg_header, parent, false));
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
        AthleticLotteryInfo info = mList.get(position);
        // A null date becomes empty, so issue 25 with no date shows 第25期 followed by two trailing
        // spaces.
        new AQuery(holder.itemView).id(R.id.tvIssueDate).text("第" + info.getIssue() + "期  " + (info.getDate() == null ? "" : info.getDate()));
    }

    @Override
    public int getItemCount() {
        // The list must be non-null here.
        return mList.size();
    }
}
