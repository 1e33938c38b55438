/*
 * Shows a post and its comments in one RecyclerView: the parent adapter draws the post from a
 * one-item list, and this class adds a count row and one row per comment. This class keeps the
 * comment list: addData appends pages to it, and getLastId gives the id of the last comment. Row
 * types are chosen by position, but rows are bound by holder class, and a comment row's index is
 * its position minus 2. Tapping a comment calls replyTo on the hosting
 * CirclePostItemDetailActivity.
 */
package cn.pririrex.www.fragments;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.pririrex.www.activities.CirclePostItemDetailActivity;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.CirclePostItemCommentInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.state.StateManager;

import com.app.vipc.R;
import com.app.vipc.databinding.CirclePostCommentItemBinding;
import com.app.vipc.databinding.CircleTotalCommentCountLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子详情：第 0 行是帖子本身（由父类画），第 1 行是评论总数，之后是评论
 */
public class CirclePostDetailRecyclerViewAdapter extends MyCirclePlanRecyclerViewAdapter {

    /**
     * Extra view types handled here; every other type falls through to the parent.
     */
    public static final int COMMENT_COUNT = -200;
    public static final int COMMENT = -300;

    /**
     * The constructor keeps the caller's own list, or a new one for null, and addData appends to
     * it.
     */
    private final List<CirclePostItemCommentInfo> mComments;
    private final CircleBasePostItemInfo mPostInfo;

    public CirclePostDetailRecyclerViewAdapter(List<CirclePostItemCommentInfo> comments, CircleBasePostItemInfo postInfo) {
        // The parent sees a one-element list holding only the post; the delete flag is set only
        // for the logged-in author.
        super(toList(postInfo), true, true, isMine(postInfo), true);
        this.mPostInfo = postInfo;
        // A null comment list becomes an empty one, so the later addAll and size calls always have
        // a list to work on.
        this.mComments = comments == null ? new ArrayList<>() : comments;
    }

    private static List<CircleBasePostItemInfo> toList(CircleBasePostItemInfo postInfo) {
        List<CircleBasePostItemInfo> list = new ArrayList<>();
        list.add(postInfo);
        return list;
    }

    /**
     * 自己的帖子才显示删除按钮
     */
    private static boolean isMine(CircleBasePostItemInfo postInfo) {
        // Login is checked first, so getCurState is cast to LoginState only for a logged-in user;
        // a post with a null uid never counts as the user's own.
        return StateManager.getDefaultInstance().isLogin() && postInfo.getUid() != null
                && postInfo.getUid().equals(((LoginState) StateManager.getDefaultInstance().getCurState()).get_id());
    }

    /**
     * 追加下一页评论（父类的 addData 追加的是帖子）
     */
    @Override
    @SuppressWarnings("unchecked")
    public void addData(List items) {
        // Appends to the comment list only and leaves the post row untouched; notifyDataSetChanged
        // then rebinds every row, including the count.
        mComments.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * 最后一条评论的 id，评论翻页用
     */
    @Override
    public String getLastId() {
        // Returns an empty string, not null, when there are no comments yet.
        if (!mComments.isEmpty()) {
            return mComments.get(mComments.size() - 1).get_id();
        }
        return "";
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            // Row 0 keeps the parent's view type for the post.
            return super.getItemViewType(position);
        }
        // Example: with 3 comments, positions 2, 3 and 4 are COMMENT rows and map to comments 0, 1
        // and 2.
        return position == 1 ? COMMENT_COUNT : COMMENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case COMMENT_COUNT:
                // Data-binding layouts are inflated with attachToRoot set to false, because
                // RecyclerView attaches rows itself.
                CircleTotalCommentCountLayoutBinding countBinding = DataBindingUtil.inflate(inflater, R.layout.circle_total_comment_count_layout, parent, false);
                return new CountViewHolder(countBinding);
            case COMMENT:
                CirclePostCommentItemBinding commentBinding = DataBindingUtil.inflate(inflater, R.layout.circle_post_comment_item, parent, false);
                return new CommentViewHolder(commentBinding);
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CountViewHolder) {
            CircleTotalCommentCountLayoutBinding binding = ((CountViewHolder) holder).binding;
            // Shows the larger of the post's stored count and the number of comments loaded; a
            // stored count of 5 with 8 loaded shows 8.
            binding.setCommentCount(Math.max(mPostInfo.getCommentCount(), mComments.size()));
            // executePendingBindings applies the values now instead of on the next frame, so a
            // recycled row does not show old content.
            binding.executePendingBindings();
        } else if (holder instanceof CommentViewHolder) {
            // Position 2 is the first comment, hence the offset of 2; this mapping assumes the
            // parent contributes only the post row.
            final CirclePostItemCommentInfo info = mComments.get(position - 2);
            CirclePostCommentItemBinding binding = ((CommentViewHolder) holder).binding;
            binding.setInfo(info);
            binding.executePendingBindings();
            // 点评论回复它
            binding.getRoot().setOnClickListener(v -> {
                if (v.getContext() instanceof CirclePostItemDetailActivity) {
                    ((CirclePostItemDetailActivity) v.getContext()).replyTo(info);
                }
            });
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // The parent's rows, one count row, then one row per comment; the count row appears even
        // when there are no comments.
        return super.getItemCount() + 1 + mComments.size();
    }

    static class CountViewHolder extends RecyclerView.ViewHolder {
        final CircleTotalCommentCountLayoutBinding binding;

        CountViewHolder(CircleTotalCommentCountLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class CommentViewHolder extends RecyclerView.ViewHolder {
        final CirclePostCommentItemBinding binding;

        CommentViewHolder(CirclePostCommentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
