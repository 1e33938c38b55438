/*
 * Generic adapter for lists with section headers, where each entry's itemType is its view type.
 * onCreateViewHolder inflates the subclass's layout for that type and puts the binding in the data
 * slot of RecyclerViewHolder for TYPE_DATA, or in the header slot otherwise; the subclass then
 * fills it in bindData. The add methods change the shared list and send matching change
 * notifications.
 */
package cn.pririrex.www.adapters;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.pririrex.www.entities.StickyHeadEntity;
import cn.pririrex.www.holders.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 带悬停头的列表适配器: 行的类型就是 StickyHeadEntity 的 itemType, 1 为数据行(IB 绑定), 其余为头部行(HB 绑定)
 * 子类给出每种类型的布局和绑定
 */
public abstract class RecyclerViewAdapter<T, E extends StickyHeadEntity<T>, IB extends ViewDataBinding, HB extends ViewDataBinding>
        extends RecyclerView.Adapter<RecyclerViewHolder> {
    public static final int TYPE_DATA = 1;

    protected List<E> mData;

    public RecyclerViewAdapter(List<E> data) {
        // A null list becomes an empty one; a given list is kept and modified in place.
        mData = data == null ? new ArrayList<E>() : data;
    }

    public List<E> getData() {
        return mData;
    }

    public void addAllData(int position, List<E> data) {
        // position must lie in 0..size. For example, inserting 3 items at 5 notifies positions 5
        // to 7.
        mData.addAll(position, data);
        notifyItemRangeInserted(position, data.size());
    }

    public void addMoreData(List<E> data) {
        // The old size is read before the append because it is the first new position.
        int start = mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void addSetChanged(E item) {
        // Followed by a full refresh rather than a single-item insert notice.
        mData.add(item);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                getItemLayoutId(viewType), parent, false);
        if (viewType == TYPE_DATA) {
            // Data rows fill the first slot and leave the header slot null; other types do the
            // reverse, so bindData reads the slot that matches viewType.
            return new RecyclerViewHolder<>(parent.getContext(), binding, null);
        }
        return new RecyclerViewHolder<>(parent.getContext(), null, binding);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // The raw holder is passed to the generic bindData, which is why the unchecked warning is
        // suppressed.
        bindData(holder, getItemViewType(position), position, mData.get(position));
    }

    public abstract int getItemLayoutId(int viewType);

    public abstract void bindData(RecyclerViewHolder<IB, HB> holder, int viewType, int position, E item);
}
