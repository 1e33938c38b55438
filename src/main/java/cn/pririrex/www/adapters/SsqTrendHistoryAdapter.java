/*
 * Shows the summary from a TrendSsqInfo as two sections, each preceded by a header row. The first
 * holds one row per entry of getRed(), and the second one row per entry of getBlue().
 * getItemViewType decides header or item from the red count alone. Every item row binds the whole
 * summary and getAll() along with its adapter position, so the layout picks its own data by
 * position.
 */
package cn.pririrex.www.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.pririrex.www.entities.TrendSsqInfo;

import com.app.vipc.R;
import com.app.vipc.databinding.SsqTrendHistoryItemBinding;
import com.app.vipc.databinding.SsqTrendHistoryItemHeaderBinding;

public class SsqTrendHistoryAdapter extends RecyclerView.Adapter<SsqTrendHistoryAdapter.SsqTrendHistoryViewHolder> {
    /**
     * Read on every bind, count and type lookup, so its summary with red and blue lists must be
     * non-null.
     */
    TrendSsqInfo mValue;
    public final static int TYPE_HEADER = 100;
    public final static int TYPE_ITEM = 101;

    public SsqTrendHistoryAdapter(TrendSsqInfo mValue) {
        this.mValue = mValue;
    }

    @Override
    public SsqTrendHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SsqTrendHistoryViewHolder headerViewHolder = null;
        switch (viewType) {
            case TYPE_HEADER:
                SsqTrendHistoryItemHeaderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.ssq_trend_history_item_header, parent, false);
                headerViewHolder = new SsqTrendHistoryViewHolder(binding);
                break;
            case TYPE_ITEM:
                SsqTrendHistoryItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.ssq_trend_history_item, parent, false);
                headerViewHolder = new SsqTrendHistoryViewHolder(itemBinding);
                break;
        }
        return headerViewHolder;
    }

    @Override
    public void onBindViewHolder(SsqTrendHistoryViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                // Position 0 gets the red-section label. The only other header, at red size + 1,
                // gets the blue-section label.
                String s = position == 0 ? "红球数据" : "蓝球数据";
                holder.headerBinding.setText(s);
                // executePendingBindings applies the values now rather than on the next frame, so
                // the row is measured with its content.
                holder.headerBinding.executePendingBindings();
                break;
            case TYPE_ITEM:
                holder.binding.setInfo(mValue.getSummary());
                holder.binding.setInfo2(mValue.getAll());
                // pos is the raw adapter position, counting header rows. For example, with 33 red
                // entries the first blue item row gets pos 35.
                holder.binding.setPos(position);
                holder.binding.executePendingBindings();
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 33 red entries: position 0 is a header, 1 to 33 are red items, 34 is a
        // header, and blue items start at 35.
        return (position == 0 || position == mValue.getSummary().getRed().size() + 1) ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // Two extra rows are for the headers. For example, 33 red and 16 blue entries give 51
        // rows.
        return mValue.getSummary().getRed().size() + mValue.getSummary().getBlue().size() + 2;
    }

    /**
     * A holder carries either binding and leaves the other null, so only the field matching the
     * view type may be used.
     */
    public static class SsqTrendHistoryViewHolder extends RecyclerView.ViewHolder {
        private SsqTrendHistoryItemBinding binding;
        private SsqTrendHistoryItemHeaderBinding headerBinding;

        public SsqTrendHistoryViewHolder(SsqTrendHistoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public SsqTrendHistoryViewHolder(SsqTrendHistoryItemHeaderBinding binding) {
            super(binding.getRoot());
            this.headerBinding = binding;
        }

        public SsqTrendHistoryItemBinding getBinding() {
            return binding;
        }
    }
}
