/*
 * RecyclerView holder that keeps the generated binding for a circle post row next to its item
 * view. Subclasses and adapters reach the bound views through the protected field or getBinding.
 */
package cn.pririrex.www.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.vipc.databinding.CirclePostItemLayoutBinding;

/**
 * 圈子帖子每一行的 ViewHolder 基类，持有帖子布局的 binding
 */
public class CirclePostItemBaseViewHolder extends RecyclerView.ViewHolder {

    protected CirclePostItemLayoutBinding binding;

    public CirclePostItemBaseViewHolder(View itemView, CirclePostItemLayoutBinding binding) {
        super(itemView);
        this.binding = binding;
    }

    public CirclePostItemLayoutBinding getBinding() {
        return binding;
    }
}
