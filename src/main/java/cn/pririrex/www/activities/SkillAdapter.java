/*
 * Recycler adapter for a list of skill articles, built on two binders. SkillBinder shows one black
 * title row per article and opens it in ArticleWebviewActivity on tap. NoDataBinder shows one grey
 * row with the no-data string. Whether the list is empty (null or size zero) decides the view type
 * for every position, the item count, and which binder reports items.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.LotterySkillInfo;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder;

import java.util.List;

/**
 * 彩票技巧列表: 每篇一行标题, 点击打开文章; 没有文章时显示一行提示
 */
public class SkillAdapter extends RecyclerViewBaseAdapter {
    /**
     * Kept by reference, without a copy.
     */
    private final List<LotterySkillInfo> mList;

    public SkillAdapter(List<LotterySkillInfo> list, NumberLotterySkillActivity.SkillType type) {
        mList = list;
        putBinder(NumberLotterySkillActivity.SkillType.SKILL, new SkillBinder(this));
        putBinder(NumberLotterySkillActivity.SkillType.NODATA, new NoDataBinder(this));
    }

    private boolean isEmpty() {
        return mList == null || mList.isEmpty();
    }

    @Override
    public boolean isBinderSameDataSet() {
        return true;
    }

    @Override
    public Enum getEnumFromPosition(int position) {
        // Every position gets the same type: NODATA when the list is empty, otherwise SKILL.
        return isEmpty() ? NumberLotterySkillActivity.SkillType.NODATA : NumberLotterySkillActivity.SkillType.SKILL;
    }

    @Override
    public Enum getEnumFromOrdinal(int ordinal) {
        // Maps a stored ordinal back to its SkillType by declaration order.
        return NumberLotterySkillActivity.SkillType.values()[ordinal];
    }

    @Override
    public int getAdapterItemCount() {
        // An empty list still yields one row, the placeholder. Example: null gives 1, and three
        // articles give 3.
        return isEmpty() ? 1 : mList.size();
    }

    /**
     * Both binders reuse the platform single-line layout and its text1 view, which is why each
     * bind sets the text colour again.
     */
    private static UltimateRecyclerviewViewHolder newTextHolder(ViewGroup parent) {
        return new UltimateRecyclerviewViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    private class SkillBinder extends DataBinder<UltimateRecyclerviewViewHolder> {
        SkillBinder(UltimateDifferentViewTypeAdapter adapter) {
            super(adapter);
        }

        @Override
        public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
            return newTextHolder(parent);
        }

        @Override
        public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
            // When the list is non-empty every row has this type, so position is the article's
            // index in mList.
            final LotterySkillInfo info = mList.get(position);
            TextView textView = (TextView) holder.itemView.findViewById(android.R.id.text1);
            textView.setTextColor(Color.BLACK);
            textView.setText(info.getTitle());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The article's _id is passed as the webview_params extra.
                    v.getContext().startActivity(new Intent(v.getContext(), ArticleWebviewActivity.class)
                            .putExtra("webview_params", info.get_id()));
                }
            });
        }

        @Override
        public int getItemCount() {
            // The two binders' counts complement each other, so exactly one of them reports items
            // at any time.
            return isEmpty() ? 0 : mList.size();
        }
    }

    private class NoDataBinder extends DataBinder<UltimateRecyclerviewViewHolder> {
        NoDataBinder(UltimateDifferentViewTypeAdapter adapter) {
            super(adapter);
        }

        @Override
        public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
            return newTextHolder(parent);
        }

        @Override
        public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
            TextView textView = (TextView) holder.itemView.findViewById(android.R.id.text1);
            textView.setTextColor(Color.GRAY);
            textView.setText(R.string.Nodata);
        }

        @Override
        public int getItemCount() {
            return isEmpty() ? 1 : 0;
        }
    }
}
