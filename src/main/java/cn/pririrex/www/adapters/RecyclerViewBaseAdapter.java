/*
 * Adapts UltimateDifferentViewTypeAdapter so a subclass only declares whether its binders share
 * one data set, and the item count and binder position follow from that flag. The library's plain
 * item and sticky header hooks are stubbed out, since binders create every row.
 */
package cn.pririrex.www.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder;

/**
 * 多类型列表的基类：每种 Type 对应一个 DataBinder。
 * isBinderSameDataSet() 为 true 时所有 binder 共用同一份数据：条目数取最大的 binder 数量，
 * 每个 binder 拿到的位置就是列表位置；为 false 时每个 binder 有自己的数据，条目数相加，
 * binder 拿到的是它在同类条目里的序号。
 */
public abstract class RecyclerViewBaseAdapter extends UltimateDifferentViewTypeAdapter {

    public abstract boolean isBinderSameDataSet();

    @Override
    public int getItemCount() {
        if (!isBinderSameDataSet()) {
            return super.getItemCount();
        }
        // For example, binders with 10 and 4 items give 10 rows when the data is shared, instead
        // of the sum.
        int count = 0;
        for (Object binder : getBinderMap().values()) {
            count = Math.max(count, ((DataBinder) binder).getItemCount());
        }
        return count;
    }

    @Override
    public int getBinderPosition(int position) {
        return isBinderSameDataSet() ? position : super.getBinderPosition(position);
    }

    // 条目都由 binder 创建，UltimateViewAdapter 的普通条目和粘性头部在这里不用
    @Override
    public UltimateRecyclerviewViewHolder getViewHolder(View view) {
        // Wraps a view in a plain holder that adds nothing to the library base.
        return new ViewHolder(view);
    }

    @Override
    public UltimateRecyclerviewViewHolder onCreateViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public long generateHeaderId(int position) {
        // Returns the same id, -1, for every position, and no header holder is ever created here.
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    public static class ViewHolder extends UltimateRecyclerviewViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
