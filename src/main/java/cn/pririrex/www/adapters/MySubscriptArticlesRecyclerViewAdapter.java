/*
 * Shows subscribed articles with an optional header row that counts today's updates. updateCount
 * decides whether the header appears: above zero, position 0 is the header and every article sits
 * one position later, so item count, view type and binding all shift by one together. Article rows
 * are filled through AQuery lookups by view id, and a tap opens a web view chosen by the article's
 * type.
 */
package cn.pririrex.www.adapters;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.ArticleWebviewActivity;
import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.entities.RecommendInfo;
import cn.pririrex.www.utils.Common;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.app.vipc.databinding.LayoutSubscriptHeaderBinding;
import com.bumptech.glide.Glide;

import java.util.List;

public class MySubscriptArticlesRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<RecommendInfo> mData;
    /**
     * Number shown in the header; zero or less removes the header row entirely.
     */
    private int updateCount;
    public static final int HEADER = 100;
    public static final int ITEM = 101;

    public MySubscriptArticlesRecyclerViewAdapter(List<RecommendInfo> mValues, int count) {
        mData = mValues;
        updateCount = count;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case HEADER:
                // The header is inflated through data binding. Articles use a plain inflate
                // wrapped in RecyclerViewBaseAdapter.ViewHolder, and the default case also catches
                // any type other than HEADER.
                LayoutSubscriptHeaderBinding v = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_subscript_header, parent, false);
                holder = new HeaderViewHolder(v);
                break;
            default:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reccommend_layout, parent, false);
                holder = new RecyclerViewBaseAdapter.ViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int p) {
        final int position = p;

        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // The header title is built around updateCount, so a count of 3 puts 3 between the two
            // fixed parts.
            headerViewHolder.getBinding().setTitle("今天更新了" + updateCount + "篇");
        } else {
            // A new AQuery wraps the row view on each bind for the id lookups below.
            final AQuery aQuery = new AQuery(holder.itemView);
            // skip the header row when it is shown
            final int finalPosition = updateCount > 0 ? position - 1 : position;
            setRecommendData(aQuery, mData.get(finalPosition));
            loadImage(aQuery, mData.get(finalPosition));

            aQuery.id(R.id.itemDetailNews).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same routing as the base news adapter: article uses articleId, browser uses
                    // link, and any other type falls back to _id.
                    if ("article".equals(mData.get(finalPosition).getType())) {
                        aQuery.getContext().startActivity(new Intent(aQuery.getContext(), ArticleWebviewActivity.class).putExtra("webview_params", mData.get(finalPosition).getArticleId()));
                    } else if ("browser".equals(mData.get(finalPosition).getType())) {
                        aQuery.getContext().startActivity(new Intent(aQuery.getContext(), BrowserWebviewActivity.class).putExtra("webview_params", mData.get(finalPosition).getLink()));
                    } else
                        aQuery.getContext().startActivity(new Intent(aQuery.getContext(), ArticleWebviewActivity.class).putExtra("webview_params", mData.get(finalPosition).get_id()));
                }
            });
        }
    }

    protected void setRecommendData(AQuery aQuery, RecommendInfo recommendInfo) {
        // Visibility is set explicitly each bind along with the count text and its localized
        // suffix.
        aQuery.id(R.id.tvCommentCount).visibility(View.VISIBLE).text(recommendInfo.getCommentCount() + aQuery.getContext().getString(R.string.CommentCount));
        aQuery.id(R.id.tvTitle).text(recommendInfo.getTitle());
    }

    protected void loadImage(AQuery aq, RecommendInfo recommendInfo) {
        Glide.with(aq.getContext()).load(Common.AnalyseImageURL(recommendInfo.getThumbnail())).placeholder(R.drawable.news_image_place_holder).into(aq.id(R.id.ivNewsImage).getImageView());
    }

    @Override
    public int getItemCount() {
        // For example, 10 articles with updateCount 2 give 11 rows, and with updateCount 0 they
        // give 10.
        return updateCount > 0 ? mData.size() + 1 : mData.size();
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private LayoutSubscriptHeaderBinding binding;

        public HeaderViewHolder(LayoutSubscriptHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public LayoutSubscriptHeaderBinding getBinding() {
            return binding;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header only while updateCount is positive, matching the offset used in
        // getItemCount and onBindViewHolder.
        return updateCount > 0 && position == 0 ? HEADER : ITEM;
    }

    public String getLastId() {
        // Uses articleId rather than _id and returns an empty string for an empty list.
        return mData.size() >= 1 ? mData.get(mData.size() - 1).getArticleId() : "";
    }

    public void addData(List<RecommendInfo> data) {
        // Appends to the list without changing updateCount, so the header and the position offset
        // stay as they were.
        mData.addAll(data);
        notifyDataSetChanged();
    }
}
