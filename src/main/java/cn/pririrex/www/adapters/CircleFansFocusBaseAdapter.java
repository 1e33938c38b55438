/*
 * Base adapter for follower and following lists. A subclass supplies the row layout, each row is
 * inflated through data binding and gets one user entry as its BR.info variable, and tapping a row
 * opens CircleOtherSheetActivity with that user's uid and nickname. The list passed to the
 * constructor is kept by reference and appended to in place, and getLastId reads from its tail.
 */
package cn.pririrex.www.adapters;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.pririrex.www.activities.CircleOtherSheetActivity;
import cn.pririrex.www.entities.FocusFansInfo;

import com.app.vipc.BR;

import java.util.List;

/**
 * 粉丝 / 关注列表的 adapter 基类：子类给出行布局(getResId)，点击一行进入该用户的圈子主页
 */
public abstract class CircleFansFocusBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference. addData needs it to be non-null and mutable, while getItemCount treats
     * null as an empty list.
     */
    protected List<FocusFansInfo.UserInfo> mData;

    public CircleFansFocusBaseAdapter(List<FocusFansInfo.UserInfo> data) {
        this.mData = data;
    }

    /**
     * Layout used for every row. It must declare a binding variable named info, or the row shows
     * no user data.
     */
    public abstract int getResId();

    public void addData(List<FocusFansInfo.UserInfo> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public String getLastId() {
        // Returns an empty string when no users are loaded, and otherwise the uid of the last
        // entry. For example, after users A, B and C it returns C's uid.
        return mData.isEmpty() ? "" : mData.get(mData.size() - 1).getUid();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getResId(), parent, false);
        return new FansFocusViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FocusFansInfo.UserInfo info = mData.get(position);
        // The cast holds because onCreateViewHolder only creates FansFocusViewHolder.
        ViewDataBinding binding = ((FansFocusViewHolder) holder).getBinding();
        binding.setVariable(BR.info, info);
        // Applies the new values at once, so a recycled row does not briefly show the previous
        // user.
        binding.executePendingBindings();
        // The listener is replaced on each bind and captures this position's info, so a recycled
        // row opens the user it now shows.
        binding.getRoot().setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), CircleOtherSheetActivity.class);
            intent.putExtra("uid", info.getUid());
            intent.putExtra("nickName", info.getNickname());
            v.getContext().startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public static class FansFocusViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        public FansFocusViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }
}
