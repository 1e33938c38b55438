/*
 * Holder that keeps the data binding of either a data row or a header row. The root view of
 * whichever binding is given becomes the holder's item view.
 */
package cn.pririrex.www.holders;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

/**
 * 带数据绑定的ViewHolder: 数据行用 itemDataBinding, 头部行用 headerDataBinding, 另一个为 null
 */
public class RecyclerViewHolder<IB extends ViewDataBinding, HB extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public IB itemDataBinding;
    public HB headerDataBinding;

    public RecyclerViewHolder(Context context, IB itemDataBinding, HB headerDataBinding) {
        // The item binding wins when both are given, and at least one must be non-null.
        super(itemDataBinding != null ? itemDataBinding.getRoot() : headerDataBinding.getRoot());
        this.itemDataBinding = itemDataBinding;
        this.headerDataBinding = headerDataBinding;
    }
}
