/*
 * Extends the circle plan list adapter with an optional topic header row. When itemInfos has a
 * non-empty topic, the constructor inserts an empty CircleBasePostItemInfo at index 0 of mValues
 * so the base class's data includes a slot for the header. For position 0, getItemViewType then
 * reports HEADER, onCreateViewHolder inflates the header binding and wires a click that opens
 * CircleTopicActivity with the topic, and onBindViewHolder fills the header text. All other
 * positions go to the base class unchanged.
 */
package cn.pririrex.www.adapters;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.pririrex.www.activities.CircleTopicActivity;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.CircleBasePostItemInfos;
import cn.pririrex.www.fragments.CircleChatItemFragment;
import cn.pririrex.www.fragments.MyCirclePlanRecyclerViewAdapter;

import com.app.vipc.R;
import com.app.vipc.databinding.CircleProRecommendHeaderBinding;
import com.jakewharton.rxbinding.view.RxView;

public class CircleChatRecyclerViewAdapter extends MyCirclePlanRecyclerViewAdapter {

    private CircleBasePostItemInfos itemInfos;
    private CircleChatItemFragment fragment;
    /**
     * Returned only for position 0, and only while a topic is present.
     */
    public static final int HEADER = 0;

    public CircleChatRecyclerViewAdapter(CircleBasePostItemInfos itemInfos, CircleChatItemFragment fragment) {
        super(itemInfos.getList());
        this.itemInfos = itemInfos;
        fragment.getRecyclerView();
        this.fragment = fragment;
        // The filler entry keeps positions aligned: posts start at position 1 and the base class
        // still binds them by the unshifted position.
        if (haveTopic())
            mValues.add(0, new CircleBasePostItemInfo());
    }



    /**
     * True only for a non-null, non-empty topic. It is checked once when the filler is inserted
     * and again on every view type lookup.
     */
    private boolean haveTopic(){
        return itemInfos.getTopic()!=null && !itemInfos.getTopic().equals("");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case HEADER:
                CircleProRecommendHeaderBinding headerBinding = (CircleProRecommendHeaderBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.circle_pro_recommend_header, parent, false);
                headerBinding.setTitle("话题");
                // The click reads the topic at click time and passes it under the "topic" key. The
                // intent is built from the application context but started from the fragment's
                // activity.
                RxView.clicks(headerBinding.getRoot()).subscribe(aVoid -> {
                    Intent intent = new Intent(MyApplication.context, CircleTopicActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("topic",itemInfos.getTopic());
                    intent.putExtras(bundle);
                    fragment.getActivity().startActivity(intent);
                });
                holder = new HeaderViewHolder(headerBinding);
                break;
            default:
                holder = super.onCreateViewHolder(parent, viewType);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // The topic is bound with a run of spaces before it; executePendingBindings applies it
            // at once rather than on the next frame.
            headerViewHolder.getBinding().setContent("          "+itemInfos.getTopic());
            headerViewHolder.getBinding().executePendingBindings();
        }else {
            super.onBindViewHolder(holder,position);
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (haveTopic() && position==0){
            return HEADER;
        }else {
            return super.getItemViewType(position);
        }
    }

    /**
     * Keeps the header binding so binding the row can set its content without looking up views.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder{
        private CircleProRecommendHeaderBinding binding;
        public HeaderViewHolder(CircleProRecommendHeaderBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }

        public CircleProRecommendHeaderBinding getBinding() {
            return binding;
        }
    }
}
