/*
 * Lays out one flat list: a hot-search title, the hot keywords, then, only when history is
 * non-empty, a history title and the saved keywords. historyTitlePosition, getItemCount,
 * getItemViewType and getItem share this position arithmetic and must stay consistent. Every row
 * uses the same one-line text layout; titles are gray and not clickable, and keywords are black
 * and start a search when tapped.
 */
package cn.pririrex.www.adapters;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pririrex.www.activities.MainSearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页列表: "热门搜索" 加服务器给的关键词, "搜索历史" 加本地保存的词; 点击关键词即搜索
 */
public class SearchRecyclerViewAdapter extends RecyclerView.Adapter<SearchRecyclerViewAdapter.ViewHolder> {
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_KEYWORD = 1;

    private List<String> mHotKeys;
    private List<String> mHistory;

    public SearchRecyclerViewAdapter(List<String> hotKeys, List<String> history) {
        mHotKeys = hotKeys == null ? new ArrayList<String>() : hotKeys;
        mHistory = history == null ? new ArrayList<String>() : history;
    }

    public void setHistory(List<String> history) {
        mHistory = history == null ? new ArrayList<String>() : history;
        notifyDataSetChanged();
    }

    private int historyTitlePosition() {
        // One title row and the hot keywords come first. For example, 3 hot keys put the history
        // title at position 4.
        return mHotKeys.size() + 1;
    }

    @Override
    public int getItemCount() {
        // For example, 3 hot keys and 2 history entries give 1 + 3 + 1 + 2 = 7 rows. With no
        // history the count is 4, and the history title row does not exist.
        return mHotKeys.size() + 1 + (mHistory.isEmpty() ? 0 : mHistory.size() + 1);
    }

    @Override
    public int getItemViewType(int position) {
        // With empty history, historyTitlePosition equals the item count, so no existing row is
        // ever taken for that title.
        return position == 0 || position == historyTitlePosition() ? TYPE_TITLE : TYPE_KEYWORD;
    }

    private String getItem(int position) {
        if (position == 0) {
            return "热门搜索";
        }
        if (position < historyTitlePosition()) {
            return mHotKeys.get(position - 1);
        }
        if (position == historyTitlePosition()) {
            return "搜索历史";
        }
        // For example, with 3 hot keys, position 5 is history index 5 - 4 - 1 = 0.
        return mHistory.get(position - historyTitlePosition() - 1);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both row types use the platform's one-line layout; only text color and click handling
        // differ.
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String text = getItem(position);
        holder.textView.setText(text);
        if (getItemViewType(position) == TYPE_TITLE) {
            holder.textView.setTextColor(Color.GRAY);
            holder.itemView.setOnClickListener(null);
        } else {
            holder.textView.setTextColor(Color.BLACK);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a MainSearchActivity host runs the search; in any other context the tap
                    // does nothing.
                    if (v.getContext() instanceof MainSearchActivity) {
                        ((MainSearchActivity) v.getContext()).search(text);
                    }
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
