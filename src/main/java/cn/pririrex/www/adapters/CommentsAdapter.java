/*
 * Lists article comments in a RecyclerView with sticky section headers. The first hotListCount
 * positions share header id 1 and the rest share id 2, and each header binding receives that id as
 * its type. Each row binds one CommentInfo and fills the nested reply view when replies exist.
 * Tapping the row posts a ReplyButtonClick through EventBus, and tapping the support count sends a
 * support request and raises the count locally. Two static binding adapters turn the raw source
 * and time strings into display text for the layouts.
 */
package cn.pririrex.www.adapters;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pririrex.www.entities.CommentInfo;
import cn.pririrex.www.entities.SubComments;
import cn.pririrex.www.event.ReplyButtonClick;
import cn.pririrex.www.state.BaseState;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.MyRetrofitCallback;
import cn.pririrex.www.utils.SubFloorFactory;

import com.app.vipc.R;
import com.app.vipc.databinding.HeaderArticleCommentBinding;
import com.app.vipc.databinding.ItemCommentPageListviewBinding;
import com.google.gson.JsonObject;
import com.marshalchen.ultimaterecyclerview.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.umeng.analytics.MobclickAgent;

import data.VipcDataClient;

import de.greenrobot.event.EventBus;

import java.util.List;

import retrofit2.Response;

public class CommentsAdapter extends RecyclerView.Adapter implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the caller by reference; addItems appends to this same list, so it must be
     * mutable.
     */
    private List<CommentInfo> mList;
    private Context mContext;
    /**
     * The number of leading items that belong to the first header section.
     */
    private int hotListCount;

    /**
     * 构造函数
     *
     * @param mList
     */
    public CommentsAdapter(List<CommentInfo> mList, Context context, int hotListCount) {
        this.mList = mList;
        this.mContext = context;
        this.hotListCount = hotListCount;
    }

    /**
     * 返回viewholder
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCommentPageListviewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_comment_page_listview, parent, false);
        // Only one row type exists; the sticky header library creates headers separately through
        // onCreateHeaderViewHolder.
        return new ChildViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // Captured as final so the click listeners below act on the comment bound at this
        // position.
        final CommentInfo commentInfo = mList.get(position);
        final ItemCommentPageListviewBinding binding = ((ChildViewHolder) holder).getBinding();
        binding.setData(mList.get(position));

        binding.tvSupportCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count and the supported flag change right after the request is queued, not
                // in its callback. notifyDataSetChanged rebinds the rows so the new count shows.
                sendSupport(commentInfo);
                commentInfo.setWonderful(commentInfo.getWonderful() + 1);
                commentInfo.setSupported(true);
                notifyDataSetChanged();
                binding.executePendingBindings();
            }
        });

        // A recycled holder may still hold reply views from an earlier comment, so they are
        // cleared before the replies are rebuilt or hidden.
        binding.ReplyRoot.removeAllViews();

        // A null or empty reply list hides the nested area entirely.
        if (commentInfo.getReplies() == null || commentInfo.getReplies().size() == 0) {
            binding.ReplyRoot.setVisibility(View.GONE);
        } else {
            binding.ReplyRoot.setVisibility(View.VISIBLE);

            SubComments cmts = new SubComments(commentInfo.getReplies());

            binding.ReplyRoot.setComments(cmts);
            binding.ReplyRoot.setFactory(new SubFloorFactory());
            binding.ReplyRoot.setBoundDrawer(mContext.getResources().getDrawable(R.drawable.shape_sub_floor));
            binding.ReplyRoot.setCommentInfo(commentInfo, position);
            binding.ReplyRoot.setBinder(this);
            // Runs after the comments, factory, drawer, comment, position and binder have all been
            // set on the reply view.
            binding.ReplyRoot.init();
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries the comment's id, content and nickname for whatever EventBus
                // subscriber opens the reply input.
                ReplyButtonClick replyButtonClick = new ReplyButtonClick();
                replyButtonClick.setCommentId(commentInfo.get_id());
                replyButtonClick.setContent(commentInfo.getContent());
                replyButtonClick.setNickName(commentInfo.getNickname());
                EventBus.getDefault().post(replyButtonClick);
            }
        });

        // Forces the bindings to apply now, so a recycled row does not show the previous comment's
        // values for a frame.
        binding.executePendingBindings();

    }

    /**
     * @return 返回item个数
     */
    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list.
        return mList != null && mList.size() > 0 ? mList.size() : 0;
    }

    public CommentInfo getItem(int position) {
        return mList.get(position);
    }

    public void addItems(List<CommentInfo> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * stickyRecyclerView头部
     */
    @Override
    public long getHeaderId(int position) {
        // With hotListCount 3, positions 0 to 2 return 1 and positions 3 onward return 2.
        // Positions with equal ids share one sticky header.
        return position < hotListCount ? 1 : 2;
    }


    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        HeaderArticleCommentBinding headerItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.header_article_comment, parent, false);
        return new HeaderViewHolder(headerItemBinding.getRoot(), headerItemBinding);
    }

    /**
     * 将数据绑定到头部
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        // The header id (1 or 2) is passed as the type so the header layout can choose its label.
        headerViewHolder.getBinding().setType(getHeaderId(position));
        headerViewHolder.getBinding().executePendingBindings();
    }

    /**
     * 绑定source
     *
     * @param textView
     */
    @BindingAdapter("bind:source")
    public static void getSource(TextView textView, String source) {
        String temp = "来自 ";
        // A null or unrecognised source clears the text. Known sources get the "来自 " prefix and a
        // readable client name.
        if (source == null) {
            textView.setText("");
            return;
        }
        switch (source) {
            case "web":
                textView.setText(temp + "网页版");
                break;
            case "ios":
                textView.setText(temp + "iOS客户端");
                break;
            case "android":
                textView.setText(temp + "Android客户端");
                break;
            case "weixin":
                textView.setText(temp + "微信");
                break;
            case "mars":
                textView.setText(temp + "火星");
                break;
            default:
                textView.setText("");
        }
    }

    /**
     * 格式化时间
     *
     * @param textView
     * @param time
     */
    @BindingAdapter("bind:time")
    public static void time(TextView textView, String time) {
        // Keeps characters 5 to 9 and 11 to 15. A value shaped like yyyy-MM-ddTHH:mm:ss becomes
        // "MM-dd HH:mm". Strings of 16 characters or fewer leave the text unchanged.
        if (time!=null&&time.length()>16){
            textView.setText(time.substring(5, 10) + " " + time.substring(11, 16));
        }
    }

    private void sendSupport(CommentInfo commentInfo) {

        JsonObject ids = new JsonObject();
        // The vid comes from the current global state and is sent together with the comment id in
        // the request body.
        BaseState state = StateManager.getDefaultInstance().getCurState();
        ids.addProperty("commentId", commentInfo.get_id());
        ids.addProperty("vid", state.getVId());

        VipcDataClient.getCommentData().articleCommentSupport(commentInfo.get_id(), ids)
                .enqueue(new MyRetrofitCallback<JsonObject>() {
                    @Override
                    protected void responseSuccessful(Response<JsonObject> response) {
                        super.responseSuccessful(response);
                        // The analytics event is recorded only when the request succeeds.
                        MobclickAgent.onEvent(mContext, "onCommentSupportClicked");
                    }
                });
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        private HeaderArticleCommentBinding binding;

        public HeaderViewHolder(View itemView, HeaderArticleCommentBinding binding) {
            super(itemView);
            this.binding = binding;
        }

        public HeaderArticleCommentBinding getBinding() {
            return binding;
        }
    }


    private class ChildViewHolder extends RecyclerView.ViewHolder {

        private ItemCommentPageListviewBinding binding;

        public ChildViewHolder(View itemView, ItemCommentPageListviewBinding binding) {
            super(itemView);
            this.binding = binding;
        }

        public ItemCommentPageListviewBinding getBinding() {
            return binding;
        }
    }

}
