/*
 * Binds a mixed news list for a RecyclerView through BaseMultiItemQuickAdapter's multi-type
 * support, and renders view type 4 as an image news row. Each holder wraps a data-binding object
 * created when its view is inflated. convert casts that binding to the class for the row's view
 * type before filling it. Tapping a news row opens a web view activity chosen by the item's type
 * string. The list passed in is kept so callers can read the last item's id for paging, and
 * banners are stored for subclasses to show.
 */
package cn.pririrex.www.adapters;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.ArticleWebviewActivity;
import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.entities.BannerInfo;
import cn.pririrex.www.entities.MainTopNewsInfo;
import cn.pririrex.www.utils.Common;

import com.app.vipc.R;
import com.app.vipc.databinding.ItemReccommendLayoutBinding;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MainNewsBaseAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, MainNewsBaseAdapter.TopNewsViewHolder> {

    /**
     * Reference to the list given to the constructor; getLastId and subclasses read items from it.
     */
    protected List<MultiItemEntity> data;
    /**
     * Set only through setBanners and never read in this class; MainTopNewsAdapter hands it to its
     * banner header.
     */
    protected List<BannerInfo> banners;

    public MainNewsBaseAdapter(List<MultiItemEntity> data) {
        super(data);
        this.data = data;
        // Maps view type 4 to the news row layout; subclasses register their other types in their
        // own constructors.
        addItemType(4, R.layout.item_reccommend_layout);
    }

    @Override
    protected void convert(TopNewsViewHolder helper, MultiItemEntity item) {
        // Dispatch is on the holder's view type, not the item's class, so any item that reaches
        // type 4 must be a ListEntity or the cast below throws; types other than 4 fall through
        // untouched for subclasses.
        switch (helper.getItemViewType()) {
            case 4:
                ImageNews(helper, (MainTopNewsInfo.ListEntity) item);
                break;
        }
    }

    private void ImageNews(TopNewsViewHolder helper, MainTopNewsInfo.ListEntity item) {
        final MainTopNewsInfo.ListEntity newsInfo = item;
        final ItemReccommendLayoutBinding binding = (ItemReccommendLayoutBinding) helper.getDataBinding();
        // The count is joined directly to a localized suffix string, so a count of 12 shows as 12
        // followed by that suffix.
        binding.tvCommentCount.setText(newsInfo.getCommentCount() + helper.itemView.getContext().getString(R.string.CommentCount));
        binding.tvTitle.setText(newsInfo.getTitle());
        Glide.with(helper.itemView.getContext()).load(Common.AnalyseImageURL(newsInfo.getThumbnail())).placeholder(R.drawable.news_image_place_holder).into(binding.ivNewsImage);
        // The tag image is optional; a null or empty tag clears it with resource 0 so a recycled
        // row does not keep the previous row's tag.
        if (newsInfo.getTag() != null && newsInfo.getTag().length()>0){
            Glide.with(helper.itemView.getContext()).load(Common.AnalyseImageURL(newsInfo.getTag())).into(binding.tag);
        }else {
            binding.tag.setImageResource(0);
        }

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "article" opens the article view with articleId, "browser" opens the browser
                // view with the link; any other type, including null, falls back to the article
                // view with _id.
                if ("article".equals(newsInfo.getType())) {
                    helper.itemView.getContext().startActivity(new Intent(helper.itemView.getContext(), ArticleWebviewActivity.class).putExtra("webview_params", newsInfo.getArticleId()));
                } else if ("browser".equals(newsInfo.getType())) {
                    helper.itemView.getContext().startActivity(new Intent(helper.itemView.getContext(), BrowserWebviewActivity.class).putExtra("webview_params", newsInfo.getLink()));
                } else
                    helper.itemView.getContext().startActivity(new Intent(helper.itemView.getContext(), ArticleWebviewActivity.class).putExtra("webview_params", newsInfo.get_id()));
            }
        });

    }

    @Override
    protected TopNewsViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Inflates the layout for each of the four view types, covering those that subclasses
        // register; the holder constructor then binds the inflated view.
        View view = null;
        switch (viewType){
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_recommendation_header, parent, false);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_recommend_jc_match, parent, false);
                break;
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.link_entrance, parent, false);
                break;
            case 4:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reccommend_layout, parent, false);
                break;
        }

        TopNewsViewHolder return_viewHolder =new TopNewsViewHolder(view);
        return return_viewHolder;
    }

    /**
     * Stores the list by reference without notifying the adapter, so rows already on screen are
     * not redrawn by this call.
     */
    public void setBanners(List<BannerInfo> banners) {
        this.banners = banners;
    }

    /**
     * Returns the _id of the last item when it is a news entity and an empty string otherwise; on
     * an empty list get(-1) throws, which is caught, so the result is also an empty string.
     */
    public String getLastId() {
        try {
            if (data.get(data.size() - 1) instanceof MainTopNewsInfo.ListEntity) {
                MainTopNewsInfo.ListEntity newsInfo = (MainTopNewsInfo.ListEntity) data.get(data.size() - 1);
                return newsInfo.get_id();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Keeps the binding made once at construction so convert can cast it on every rebind without
     * binding the view again.
     */
    public class TopNewsViewHolder extends BaseViewHolder {
        private ViewDataBinding dataBinding;

        public TopNewsViewHolder(View view) {
            super(view);
            dataBinding = DataBindingUtil.bind(view);
        }

        public ViewDataBinding getDataBinding() {
            return dataBinding;
        }
    }
}
