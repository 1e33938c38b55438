/*
 * Shows one header row followed by one data-bound row per recommended-follow entry in a
 * RecyclerView. Position 0 always reports the HEADER view type and gets an inflated header layout
 * with no data bound to it. Every later position p binds entry p - 1 of the list through the
 * generated item binding.
 */
package cn.pririrex.www.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.entities.CircleRecommendFocusInfo;
import cn.pririrex.www.fragments.MyCirclePlanRecyclerViewAdapter;

import com.app.vipc.R;
import com.app.vipc.databinding.ItemRecommendAttentionBinding;

import java.util.List;

/**
 * 圈子推荐关注 RecyclerView 适配器
 */
public class CircleRecommendFocusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied, so the item count and the binding read the caller's current
     * list on each call.
     */
    protected final List<CircleRecommendFocusInfo> mValues;

    /**
     * Returned only for position 0; it has to differ from the default type 0 that other positions
     * report, so that onCreateViewHolder picks the header layout.
     */
    public static final int HEADER = 10000;

    public CircleRecommendFocusAdapter(List<CircleRecommendFocusInfo> list) {
        mValues = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case HEADER:
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_recommend_focus_header, parent, false);
                holder = new MyCirclePlanRecyclerViewAdapter.ViewHolder(v);
                break;
            default:
                ItemRecommendAttentionBinding itemBody = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_recommend_attention, parent, false);
                holder = new ViewHolder(itemBody);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder vh = (ViewHolder) holder;
            // Shifts past the header: position 1 binds entry 0, position 2 binds entry 1. Header
            // holders are not this ViewHolder type, so they are skipped here.
            vh.getBinding().setInfo(mValues.get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so an empty list still shows one row and never reaches the
        // binding code.
        return mValues.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return HEADER;
        }
        return super.getItemViewType(position);
    }

    /**
     * Keeps the generated binding so that onBindViewHolder can set the entry without looking up
     * views.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ItemRecommendAttentionBinding binding;

        public ViewHolder(ItemRecommendAttentionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemRecommendAttentionBinding getBinding() {
            return binding;
        }

    }

}
