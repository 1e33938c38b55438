/*
 * Supplies the article message row to a multi-view-type recycler adapter: newViewHolder inflates
 * the row layout, and bindViewHolder copies the nickname, content and article title of the list
 * entry at the given position into three text views.
 */
package cn.pririrex.www.binder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.pririrex.www.adapters.MessageCenterAdapter;
import cn.pririrex.www.entities.MessageItemInfo;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder;

import java.util.List;

/**
 * 消息中心的一行：谁回复了我 / 我的评论，及所在文章
 */
public class ArticleMessageCenterBinder extends DataBinder<UltimateRecyclerviewViewHolder> {

    /**
     * Kept by reference, not copied, so later changes the caller makes show up in the row count
     * and on the next bind.
     */
    private final List<MessageItemInfo> mDataSet;
    private final Enum mType;

    public ArticleMessageCenterBinder(MessageCenterAdapter adapter, List<MessageItemInfo> dataSet, Enum type) {
        super(adapter);
        this.mDataSet = dataSet;
        this.mType = type;
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        return new UltimateRecyclerviewViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_article_message, parent, false));
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
        MessageItemInfo info = mDataSet.get(position);
        AQuery aq = new AQuery(holder.itemView);
        aq.id(R.id.messageNickName).text(info.getNickname());
        aq.id(R.id.messageContent).text(info.getContent());
        aq.id(R.id.messageTitle).text(info.getTitle());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than throwing.
        return mDataSet == null ? 0 : mDataSet.size();
    }
}
