/*
 * Builds a single centered gray hint row in code, without a layout, and shows the string resource
 * given at construction; it always reports one row.
 */
package cn.pririrex.www.binder;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder;

/**
 * 列表没有数据时的一行提示文字
 */
public class EmptyHintBinder extends DataBinder<UltimateRecyclerviewViewHolder> {

    /**
     * A string resource id, passed to setText on each bind.
     */
    private final int mHintRes;

    public EmptyHintBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, int hintRes) {
        super(dataBindAdapter);
        this.mHintRes = hintRes;
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        TextView textView = new TextView(parent.getContext());
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (160 * parent.getResources().getDisplayMetrics().density)));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(0xFF999999);
        return new UltimateRecyclerviewViewHolder(textView);
    }

    /**
     * The cast holds because newViewHolder makes the item view a TextView.
     */
    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(mHintRes);
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
