/*
 * Provides one carousel row: newViewHolder builds a banner view in code at full width and 160 dp
 * high, and each bind hands it the whole banner list, so the list size never changes the row count
 * of one.
 */
package cn.pririrex.www.binder;

import android.view.ViewGroup;

import cn.pririrex.www.entities.BannerInfo;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.views.MainListBanner;

import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder;

import java.util.List;

/**
 * 数字彩频道顶部的轮播图行
 */
public class MainDigitLotteryBannerBinder extends DataBinder<UltimateRecyclerviewViewHolder> {
    /**
     * Held by reference, so changes the caller makes reach the banner on its next bind.
     */
    private final List<BannerInfo> mBanners;

    public MainDigitLotteryBannerBinder(UltimateDifferentViewTypeAdapter adapter, List<BannerInfo> banners) {
        super(adapter);
        mBanners = banners;
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        MainListBanner banner = new MainListBanner(parent.getContext());
        banner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Common.dip2px(parent.getContext(), 160)));
        return new UltimateRecyclerviewViewHolder(banner);
    }

    /**
     * Position is ignored; the cast relies on newViewHolder having created a MainListBanner.
     */
    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
        ((MainListBanner) holder.itemView).setData(mBanners);
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
