/*
 * Extends the plan list adapter with two extra kinds of row. An announcement row sits at position
 * 0 only when the broadcast has non-blank text, and a section-title row is marked by a placeholder
 * item with id "plan" appended after the posts. getItemViewType picks between these and the
 * parent's types, and onCreateViewHolder inflates the matching layout. onBindViewHolder fills the
 * announcement text and, on other rows, prompts logged-out users to log in at a fixed position and
 * scrolls back to the top.
 */
package cn.pririrex.www.fragments;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.CircleProRecommendInfos;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.CircleCommonMethod;

import com.app.vipc.R;
import com.app.vipc.databinding.CircleProRecommendHeaderBinding;

import java.util.List;

public class CircleProRecommendRecyclerViewAdapter extends MyCirclePlanRecyclerViewAdapter {

    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder: 0 for the
     * announcement row, and -1 for the title row.
     */
    public static final int HEADER = 0;
    public static final int NEW_PLAN_HEADER = -1;
    private CircleProRecommendInfos.Broadcast broadcast;
    private RecyclerView recyclerView;
    private CircleNewPlanFragment fragment;

    public CircleProRecommendRecyclerViewAdapter(List<CircleBasePostItemInfo> list, CircleProRecommendInfos.Broadcast broadcast, CircleNewPlanFragment fragment) {
        super(list);
        this.broadcast = broadcast;
        // A blank placeholder takes index 0 to stand for the announcement row. With a broadcast
        // and 3 posts, mValues then holds 5 entries: the placeholder, the 3 posts and the "plan"
        // item.
        if (haveBroadcast(broadcast)) {
            mValues.add(0, new CircleBasePostItemInfo());
        }
        // The id "plan" is what getItemViewType checks to render this entry as the title row
        // instead of a post.
        CircleBasePostItemInfo newPlanInfo = new CircleBasePostItemInfo();
        newPlanInfo.set_id("plan");
        mValues.add(newPlanInfo);
        // The fragment's recycler view must already exist; it is kept for the scroll in
        // onBindViewHolder.
        recyclerView = fragment.getRecyclerView();
        this.fragment = fragment;
    }

    private boolean haveBroadcast(CircleProRecommendInfos.Broadcast broadcast) {
        // Text that is null, empty or only whitespace counts as no broadcast, so no announcement
        // row is added.
        return broadcast != null && broadcast.getValue() != null && broadcast.getValue().trim().length() > 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case HEADER:
                CircleProRecommendHeaderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.circle_pro_recommend_header, parent, false);
                binding.setTitle("公告");
                holder = new HeaderViewHolder(binding);
                break;
            case NEW_PLAN_HEADER:
                View v = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.layout_new_plan_title, parent, false)
                        .getRoot();
                holder = new ViewHolder(v);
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
            HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            // HeaderViewHolder is only created for position 0 when haveBroadcast is true, so
            // broadcast is non-null here.
            viewHolder.getBinding().setContent("          " + broadcast.getValue());
            viewHolder.getBinding().executePendingBindings();
        } else {
            // Guests reaching this item are asked to log in and sent back to the top
            if ((position == 14) && (!StateManager.getDefaultInstance().isLogin())) {
                CircleCommonMethod.loginDialog(fragment.getActivity());
                // The scroll is posted so it runs after the current bind pass rather than changing
                // the layout from inside onBindViewHolder. Position 14 counts the announcement and
                // title rows as well as posts.
                recyclerView.post(() -> {
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPosition(0);
                });
            }
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The broadcast check comes first, so the placeholder at index 0, which gets no id here,
        // never reaches get_id().equals.
        return haveBroadcast(broadcast) && position == 0 ? HEADER : mValues.get(position).get_id().equals("plan") ? NEW_PLAN_HEADER : super.getItemViewType(position);
    }

    /**
     * Keeps the binding so onBindViewHolder can set the content and run pending bindings without
     * looking up views.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private CircleProRecommendHeaderBinding binding;

        public HeaderViewHolder(CircleProRecommendHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public CircleProRecommendHeaderBinding getBinding() {
            return binding;
        }
    }
}
