/*
 * Lists past draws of one lottery through a single binder over the shared ResultInfo list. Each
 * row shows the draw time, the issue and the drawn numbers, plus a lucky ball only when the draw
 * has one, and the balls of the first row are drawn with the position-0 flag set. Tapping a row
 * starts ResultDetailActivity with that draw's game, real name, categrory and issue.
 */
package cn.pririrex.www.adapters;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.ResultDetailActivity;
import cn.pririrex.www.entities.ResultInfo;
import cn.pririrex.www.views.LuckyBallView;
import cn.pririrex.www.views.RedBallView;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder;

import java.util.List;

/**
 * 往期开奖列表: 每期一行(期号、日期、开奖号码), 点击打开那一期的开奖详情
 */
public class ResultlListAdapter extends RecyclerViewBaseAdapter {
    public enum Type {
        RESULT
    }

    private final List<ResultInfo> mList;
    /**
     * Passed on unchanged to the detail page as the categrory extra.
     */
    private final int mCategrory;

    public ResultlListAdapter(List<ResultInfo> list, int categrory) {
        mList = list;
        mCategrory = categrory;
        // The only binder; getEnumFromPosition maps every row to it.
        putBinder(Type.RESULT, new ResultBinder(this));
    }

    public ResultInfo getItem(int position) {
        return mList.get(position);
    }

    @Override
    public boolean isBinderSameDataSet() {
        // With a shared data set, the binder position equals the list position, and bindViewHolder
        // uses it to index mList.
        return true;
    }

    @Override
    public Enum getEnumFromPosition(int position) {
        return Type.RESULT;
    }

    @Override
    public Enum getEnumFromOrdinal(int ordinal) {
        // Turns a stored ordinal back into the enum; with one constant, only 0 is valid.
        return Type.values()[ordinal];
    }

    @Override
    public int getAdapterItemCount() {
        return mList.size();
    }

    private class ResultBinder extends DataBinder<UltimateRecyclerviewViewHolder> {

        ResultBinder(UltimateDifferentViewTypeAdapter adapter) {
            super(adapter);
        }

        @Override
        public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
            return new UltimateRecyclerviewViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_result_lobby_digit, parent, false));
        }

        @Override
        public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
            final ResultInfo info = mList.get(position);
            final AQuery aQuery = new AQuery(holder.itemView);
            // tvGamesName receives the draw time, and tvIssue receives the issue followed by the
            // cycle string.
            aQuery.id(R.id.tvGamesName).text(info.getTime());
            aQuery.id(R.id.tvIssue).text(info.getIssue() + aQuery.getContext().getString(R.string.cycle));
            // Cleared on every bind, so a recycled row keeps no leftover text; sjh and hint are
            // hidden on every bind as well.
            aQuery.id(R.id.tvCycle).text("");
            aQuery.id(R.id.sjh).gone();
            aQuery.id(R.id.hint).gone();
            ((RedBallView) aQuery.id(R.id.rvRedballView).getView()).setNumberArray(info.getNumbers(),
                    info.getGame() == null ? "" : info.getGame(), position == 0);
            // Shown only when the draw has a lucky number, and hidden otherwise so a recycled row
            // drops an earlier one. As with the number balls, position 0 is flagged.
            LuckyBallView luckyBallView = (LuckyBallView) aQuery.id(R.id.lbLuckBall).getView();
            if (info.getLuckyBlue() != null) {
                luckyBallView.setVisibility(View.VISIBLE);
                luckyBallView.setNumber(info.getLuckyBlue(), position == 0);
            } else {
                luckyBallView.setVisibility(View.GONE);
            }
            // A new listener on each bind captures this row's info, so a recycled row opens the
            // draw it now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("game", info.getGame());
                    bundle.putString("real_name", info.getRealName());
                    bundle.putInt("categrory", mCategrory);
                    bundle.putString("issue", info.getIssue());
                    v.getContext().startActivity(new Intent(v.getContext(), ResultDetailActivity.class).putExtras(bundle));
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }
}
