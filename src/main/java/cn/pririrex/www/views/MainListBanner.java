/*
 * Auto-rotating image carousel. A ViewPager fills the frame, and an inline PagerAdapter builds one
 * center-cropped ImageView per BannerInfo, loading each image through Glide. The Runnable
 * mNextPage advances one page every INTERVAL milliseconds and reposts itself. setData and
 * onAttachedToWindow restart that loop, and onDetachedFromWindow cancels it, so at most one post
 * is pending. setData also swaps the list and hides the view when it is empty.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.entities.BannerInfo;
import cn.pririrex.www.utils.Common;

import com.app.vipc.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页头部的轮播图: 每张图点击打开它的链接, 每5秒切换到下一张
 */
public class MainListBanner extends FrameLayout {
    private static final long INTERVAL = 5000;
    private ViewPager mViewPager;
    private List<BannerInfo> mBanners = new ArrayList<>();
    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            // The modulo wraps the last page back to 0: with 3 banners, page 2 goes to 0. With one
            // banner or none, nothing moves but the loop keeps reposting.
            if (mBanners.size() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mBanners.size());
            }
            postDelayed(this, INTERVAL);
        }
    };

    public MainListBanner(Context context) {
        super(context);
        init(context);
    }

    public MainListBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mViewPager = new ViewPager(context);
        mViewPager.setAdapter(mAdapter);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setData(List<BannerInfo> banners) {
        // A null list is replaced by an empty one, so getCount and the runnable never see null.
        mBanners = banners == null ? new ArrayList<BannerInfo>() : banners;
        // Because getItemPosition returns POSITION_NONE, this destroys every existing page and
        // rebuilds it from the new list.
        mAdapter.notifyDataSetChanged();
        setVisibility(mBanners.isEmpty() ? GONE : VISIBLE);
        removeCallbacks(mNextPage);
        postDelayed(mNextPage, INTERVAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps a reattach from stacking a second timer.
        removeCallbacks(mNextPage);
        postDelayed(mNextPage, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mNextPage);
        super.onDetachedFromWindow();
    }

    private final PagerAdapter mAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return mBanners.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged drop every page, so replaced banners never
            // keep old images.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final BannerInfo info = mBanners.get(position);
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setContentDescription(info.getTitle());
            Glide.with(container.getContext()).load(Common.AnalyseImageURL(info.getImage()))
                    .placeholder(R.drawable.news_image_place_holder).into(imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A banner without a link still shows but ignores clicks. The link is passed
                    // to the browser activity under the webview_params extra.
                    if (!TextUtils.isEmpty(info.getLink())) {
                        v.getContext().startActivity(new Intent(v.getContext(), BrowserWebviewActivity.class)
                                .putExtra("webview_params", info.getLink()));
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    };
}
