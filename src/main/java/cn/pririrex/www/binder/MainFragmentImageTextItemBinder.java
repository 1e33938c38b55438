/*
 * Binds home-page article rows from a shared list by position: a title, a comment count label and
 * an optional thumbnail. Each bind also sets a click handler that picks the target screen and
 * extra from the item's type. The row count is the list size, or zero when the list is null.
 */
package cn.pririrex.www.binder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.ArticleWebviewActivity;
import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.entities.RecommendInfo;
import cn.pririrex.www.utils.Common;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder;

import java.util.List;

/**
 * 首页的图文文章行: 缩略图、标题、评论数; "article" 按 articleId 打开文章, "browser" 打开 link, 其余按 _id 打开
 */
public class MainFragmentImageTextItemBinder extends DataBinder<UltimateRecyclerviewViewHolder> {
    private final List<RecommendInfo> mList;

    public MainFragmentImageTextItemBinder(UltimateDifferentViewTypeAdapter adapter, List<RecommendInfo> list) {
        super(adapter);
        mList = list;
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        return new UltimateRecyclerviewViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_main_image_text, parent, false));
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
        final RecommendInfo info = mList.get(position);
        AQuery aq = new AQuery(holder.itemView);
        aq.id(R.id.tvTitle).text(info.getTitle());
        // Counts of zero or less show nothing; 12 shows as 12评.
        aq.id(R.id.tvCommentCount).text(info.getCommentCount() > 0 ? info.getCommentCount() + "评" : "");
        // Null and empty URLs both hide the image; visible() is needed because a recycled row may
        // still be gone from an earlier item.
        if (info.getThumbnail() != null && info.getThumbnail().length() > 0) {
            aq.id(R.id.ivThumbnail).visible();
            Common.imageLoader(aq.id(R.id.ivThumbnail).getImageView(), info.getThumbnail());
        } else {
            aq.id(R.id.ivThumbnail).gone();
        }
        // Reset on each bind so a recycled row opens the item it now shows; info is final so the
        // listener can capture it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                // Constant-first equals means a null type does not throw and falls through to the
                // last branch.
                if ("article".equals(info.getType())) {
                    // All three branches store their value under the same extra key,
                    // webview_params.
                    context.startActivity(new Intent(context, ArticleWebviewActivity.class).putExtra("webview_params", info.getArticleId()));
                } else if ("browser".equals(info.getType())) {
                    context.startActivity(new Intent(context, BrowserWebviewActivity.class).putExtra("webview_params", info.getLink()));
                } else {
                    context.startActivity(new Intent(context, ArticleWebviewActivity.class).putExtra("webview_params", info.get_id()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
