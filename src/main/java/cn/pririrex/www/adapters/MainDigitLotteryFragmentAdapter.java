/*
 * Feeds the digit-lottery home list on top of the shared main-fragment adapter. It adds banner and
 * lottery-indicator binders, swaps the article list when the lottery changes, and appends article
 * pages. Binding rows 20 and 6 tells a listener to show or hide a back-to-top button.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.binder.MainDigitLotteryBannerBinder;
import cn.pririrex.www.binder.MainDigitLotteryIndicatorBinder;
import cn.pririrex.www.binder.MainFragmentImageTextItemBinder;
import cn.pririrex.www.entities.DigitLotteryInfo;
import cn.pririrex.www.entities.RecommendInfo;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.List;

public class MainDigitLotteryFragmentAdapter extends MainFragmentRecyclerViewAdapter<DigitLotteryInfo> {

    private TopButtonVisibleListener mTopButtonVisibleListener;
    /**
     * Same object as mainFragmentBaseInfo, kept typed so the indicator names and article list can
     * be read without a cast.
     */
    private DigitLotteryInfo info;

    public MainDigitLotteryFragmentAdapter(DigitLotteryInfo info) {
        // The superclass sets mainFragmentBaseInfo and the image-item binder first, which the
        // banner binder below reads.
        super(info);
        this.putBinder(info);
        this.info = info;
    }

    private void putBinder(DigitLotteryInfo info) {
        putBinder(Type.BANNER, new MainDigitLotteryBannerBinder(this, mainFragmentBaseInfo.getBanners()));
        putBinder(Type.LOTTERY_INDICATOR, new MainDigitLotteryIndicatorBinder(this, info.getIndicatorNames()));
    }

    @Override
    public void setInfo(Object t) {
        // The superclass swaps the base info and image-item binder; the banner and indicator
        // binders are then rebuilt from the new info.
        super.setInfo(t);
        this.info = (DigitLotteryInfo) t;
        this.putBinder((DigitLotteryInfo) t);
    }

    public String getLastId() {
        String lastId = "";
        try {
            int lastItemPosition = info.getRecommendInfos().size();
            // Returns the id of the last article, or "" when that id is null; an empty or missing
            // list makes the lookup throw, and the catch leaves "".
            lastId = info.getRecommendInfos().get(lastItemPosition - 1).get_id() != null ? info.getRecommendInfos().get(lastItemPosition - 1).get_id() : "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lastId;
    }

    public void setRecommendInfos(List<RecommendInfo> recommendInfos) {
        info.setRecommendInfos(recommendInfos);
        int s = info.getPos().indexOf(Type.IMAGE_ITEM);

        // A new image-item binder is put for the replaced list, and the whole list is redrawn
        // since the article count may change.
        putBinder(Type.IMAGE_ITEM, new MainFragmentImageTextItemBinder(this, info.getRecommendInfos()));
        // 新彩种的文章条数可以和原来的不同, 整个列表重排
        this.notifyDataSetChanged();

    }

    public void addList(List<RecommendInfo> list) {
        // Adds one IMAGE_ITEM position per new article so the pos list matches the articles; no
        // notify is sent here.
        info.getRecommendInfos().addAll(list);
        for (RecommendInfo l : list) {
            info.getPos().add(MainFragmentRecyclerViewAdapter.Type.IMAGE_ITEM);
        }
    }

    @Override
    public void onBindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Showing happens when row 20 is bound and hiding when row 6 is, so rows between keep the
        // last state.
        if (position == 20 && mTopButtonVisibleListener != null) {
            mTopButtonVisibleListener.showTopButton();
        }
        if (position == 6 && mTopButtonVisibleListener != null) {
            mTopButtonVisibleListener.hideTopButton();
        }
    }

    public void setTopButtonVisibleListener(TopButtonVisibleListener topButtonVisibleListener) {
        this.mTopButtonVisibleListener = topButtonVisibleListener;
    }

    public interface TopButtonVisibleListener {
        void hideTopButton();

        void showTopButton();
    }
}
