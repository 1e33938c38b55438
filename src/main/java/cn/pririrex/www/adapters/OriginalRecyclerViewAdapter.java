/*
 * Binds a list of OriginalArticleInfo cards inside an UltimateViewAdapter. Each card shows a part
 * title and a banner, and tapping the title opens PictureColumnActivity with the whole item. Up to
 * three article titles follow, each opening ArticleWebviewActivity with that article's id.
 * setTitle and setDivider hide slots and the divider when the article array is short. Every bind
 * starts a 500 ms alpha fade-in on the card.
 */
package cn.pririrex.www.adapters;

import android.animation.Animator;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import cn.pririrex.www.activities.ArticleWebviewActivity;
import cn.pririrex.www.activities.PictureColumnActivity;
import cn.pririrex.www.entities.OriginalArticleInfo;
import cn.pririrex.www.utils.Common;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.List;

/**
 * 原创头条
 */
public class OriginalRecyclerViewAdapter extends UltimateViewAdapter {
    /**
     * This is the caller's list, read by position on every bind and count.
     */
    private List<OriginalArticleInfo> mDataList;
    private Interpolator mInterpolator = new LinearInterpolator();

    public OriginalRecyclerViewAdapter(List<OriginalArticleInfo> objects) {
        this.mDataList = objects;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.original_article_card_item, parent, false);
        ViewHolder vh = new ViewHolder(v, true);
        return vh;
    }

    @Override
    public int getAdapterItemCount() {
        return mDataList.size();
    }

    @Override
    public long generateHeaderId(int position) {
        // Header ids are derived from each item's hashCode.
        return mDataList.get(position).hashCode();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // AQuery wraps the card root, so the ids below resolve inside this card only.
        final AQuery aq = new AQuery(viewHolder.itemView);


        final OriginalArticleInfo originalArticleInfo = mDataList.get(position);

        aq.id(R.id.tv_title).text(originalArticleInfo.getPart());

        aq.id(R.id.tv_title).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole item is put as an extra, so OriginalArticleInfo must be Parcelable or
                // Serializable for this putExtra to compile.
                aq.getContext().startActivity(new Intent(aq.getContext(), PictureColumnActivity.class).putExtra("OriginalArticleInfo", originalArticleInfo));
            }
        });
        // The banner URL is first passed through Common.AnalyseImageURL. default_background shows
        // both while loading and on failure.
        Glide.with(viewHolder.itemView.getContext())
                .load(Common.AnalyseImageURL(originalArticleInfo.getBanner()))
                .asBitmap()
                .placeholder(R.drawable.default_background)
                .error(R.drawable.default_background)
                .into(aq.id(R.id.iv_banner).getImageView());

        // Slots 0 to 2 map to tv_item1 to tv_item3. For example, with two articles tv_item3 is
        // hidden and, through setDivider, so is the divider.
        setTitle(aq, R.id.tv_item1, originalArticleInfo.getArticleInfos(), 0);
        setTitle(aq, R.id.tv_item2, originalArticleInfo.getArticleInfos(), 1);
        setTitle(aq, R.id.tv_item3, originalArticleInfo.getArticleInfos(), 2);
        setDivider(aq, originalArticleInfo.getArticleInfos());

        // The fade-in runs on every bind, including recycled rows scrolled back into view.
        for (Animator anim : getAdapterAnimations(viewHolder.itemView, AdapterAnimationType.AlphaIn)) {
            int mDuration = 500;
            anim.setDuration(mDuration).start();
            anim.setInterpolator(mInterpolator);
        }
    }

    /**
     * Shows the title at pos, or hides the view when the array has no such entry. The listener
     * captures the array and pos, so it opens the article bound at this time.
     */
    private void setTitle(final AQuery aq, int id, final OriginalArticleInfo.ArticleInfo[] articleInfos, final int pos) {
        if (pos < articleInfos.length) {
            aq.id(id).visibility(View.VISIBLE);
            aq.id(id).text(articleInfos[pos].getTitle());
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aq.getContext().startActivity(new Intent(aq.getContext(), ArticleWebviewActivity.class).putExtra("webview_params", articleInfos[pos].get_id()));
                }
            };
            // The first article opens from a click on the rl container rather than on its own text
            // view. The later ones open from their own text view.
            if (pos > 0) {
                aq.id(id).clicked(onClickListener);
            } else {
                aq.id(R.id.rl).clicked(onClickListener);
            }
        } else {
            aq.id(id).visibility(View.GONE);
        }
    }

    private void setDivider(AQuery aq, OriginalArticleInfo.ArticleInfo[] infos) {
        // The divider shows only with three or more articles, which is exactly when tv_item3 is
        // visible.
        if (infos.length > 2) {
            aq.id(R.id.divider).visibility(View.VISIBLE);
        } else {
            aq.id(R.id.divider).visibility(View.GONE);
        }
    }

    public class ViewHolder extends UltimateRecyclerviewViewHolder {
        public ViewHolder(View v, boolean isItem) {
            super(v);
        }
    }
}
