/*
 * Shows reply messages in a list. Each row inflates circle_message_reply_item with data binding
 * and receives one CircleMessageItemInfo. Pages are appended with addData, and getLastId returns
 * the _id of the last loaded message, or an empty string when none are loaded.
 */
package cn.pririrex.www.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.pririrex.www.entities.CircleMessageInfos;

import com.app.vipc.R;
import com.app.vipc.databinding.CircleMessageReplyItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子消息（别人对我的方案 / 聊天的回复）列表。行的点击由宿主 Activity 的 onClick 处理
 */
public class CircleMessageAdapter extends RecyclerView.Adapter<CircleMessageAdapter.ViewHolder> {

    private final List<CircleMessageInfos.CircleMessageItemInfo> mData;

    public CircleMessageAdapter(List<CircleMessageInfos.CircleMessageItemInfo> data) {
        // A null list becomes an empty one, so addData, getLastId and getItemCount never see null.
        // A non-null list is kept and modified in place.
        this.mData = data == null ? new ArrayList<>() : data;
    }

    public void addData(List<CircleMessageInfos.CircleMessageItemInfo> data) {
        // A null page is ignored and triggers no refresh.
        if (data != null) {
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    public String getLastId() {
        // With messages X and Y loaded this returns Y's _id. Appending a page moves it to the last
        // message of that page.
        return mData.isEmpty() ? "" : mData.get(mData.size() - 1).get_id();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CircleMessageReplyItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.circle_message_reply_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Binds immediately, so a recycled row does not show the previous message.
        holder.binding.setInfo(mData.get(position));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final CircleMessageReplyItemBinding binding;

        public ViewHolder(CircleMessageReplyItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
