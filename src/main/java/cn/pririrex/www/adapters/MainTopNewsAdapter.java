/*
 * Extends the base news adapter with three more row types: 1 is a header with a banner and a
 * search bar, 2 is a live match or lottery draw card, and 3 is a link entrance. convert first lets
 * the base class bind type 4 rows, then binds these types by casting the holder's binding and the
 * item to the classes for each type. The header shows whatever banner list setBanners last stored.
 * Match cards choose logo sides and lottery flags by writing into the item's model, and
 * updateMatchBooked toggles an item's booked flag and redraws the list.
 */
package cn.pririrex.www.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.activities.LiveRoomActivity;
import cn.pririrex.www.activities.LiveRoomDigitLotteryActivity;
import cn.pririrex.www.activities.MainSearchActivity;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.MainTopNewsInfo;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.views.MainListBanner;
import cn.pririrex.www.webviewcomunicators.VIPCUrlDecoder;

import com.app.vipc.R;
import com.app.vipc.databinding.ItemViewRecommendJcMatchBinding;
import com.app.vipc.databinding.LinkEntranceBinding;
import com.app.vipc.databinding.ViewRecommendationHeaderBinding;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class MainTopNewsAdapter extends MainNewsBaseAdapter {

    /**
     * Match ids passed to updateMatchBooked; each id is recorded only once.
     */
    private List<String> bookedMatches = new ArrayList<>();
    /**
     * Built once with the constructor's context and used by link rows that carry app action data.
     */
    private VIPCUrlDecoder urlDecoder;
    private boolean scrolled ;

    public MainTopNewsAdapter(List<MultiItemEntity> data, final Context context, RecyclerView recyclerView) {
        super(data);
        addItemType(1, R.layout.view_recommendation_header);
        addItemType(2, R.layout.item_view_recommend_jc_match);
        addItemType(3, R.layout.link_entrance);
        urlDecoder = new VIPCUrlDecoder("", context, null, 0);
    }

    @Override
    protected void convert(TopNewsViewHolder helper, MultiItemEntity item) {
        // Calling super first binds type 4 rows; the base switch ignores types 1 to 3, so each row
        // is bound exactly once.
        super.convert(helper, item);
        switch (helper.getItemViewType()) {
            case 1:
                ViewRecommendationHeaderBinding viewRecommendationHeaderBinding = (ViewRecommendationHeaderBinding) helper.getDataBinding();
                MainListBanner mainListBanner = (MainListBanner) viewRecommendationHeaderBinding.getRoot().findViewById(R.id.mainListBanner);
                mainListBanner.setData(banners);
                viewRecommendationHeaderBinding.getRoot().findViewById(R.id.layout_search_bar).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.getContext().startActivity(new Intent(v.getContext(), MainSearchActivity.class));
                    }
                });
                break;
            case 2:
                ItemViewRecommendJcMatchBinding itemViewRecommendJcMatchBinding = (ItemViewRecommendJcMatchBinding) helper.getDataBinding();
                executeLives(helper, (MainTopNewsInfo.LivesEntity) item, itemViewRecommendJcMatchBinding);
                break;
            case 3:
                LinkEntranceBinding linkEntranceBinding = (LinkEntranceBinding) helper.getDataBinding();
                executeLinks(helper, (MainTopNewsInfo.LinksEntity) item, linkEntranceBinding);
                break;
        }
    }

    private void executeLives(TopNewsViewHolder helper, MainTopNewsInfo.LivesEntity item, ItemViewRecommendJcMatchBinding itemViewRecommendJcMatchBinding) {
        final MainTopNewsInfo.LivesEntity livesEntity = item;
        String leftUrl;
        String rightUrl;
        boolean isSport;
        // basketball shows the guest team on the left
        if ("basketball".equals(livesEntity.getType()) && !"CBA".equals(livesEntity.getModel().getLeague())) {
            leftUrl = livesEntity.getModel().getGuestLogo();
            rightUrl = livesEntity.getModel().getHomeLogo();
            // isSport is true on both paths; only the ticai and fucai checks below clear it, which
            // sends the tap to the lottery room instead.
            isSport = true;
            // These flags are written into the model before setMatch below, so the bound layout
            // reads the updated values.
            livesEntity.getModel().setBasketBall(true);
            livesEntity.getModel().setLottery(false);
        }
        else {
            leftUrl = livesEntity.getModel().getHomeLogo();
            rightUrl = livesEntity.getModel().getGuestLogo();
            isSport = true;
            livesEntity.getModel().setBasketBall(false);
            livesEntity.getModel().setLottery(false);
            // For example, type ticai replaces the league text, sets isSport false and isLottery
            // true, and the card later opens LiveRoomDigitLotteryActivity.
            if ("ticai".equals(livesEntity.getType())) {
                livesEntity.getModel().setLeague("体彩");
                isSport = false;
                livesEntity.getModel().setLottery(true);
            }
            if ("fucai".equals(livesEntity.getType())) {
                livesEntity.getModel().setLeague("福彩");
                isSport = false;
                livesEntity.getModel().setLottery(true);
            }
        }
        // Both logos load as bitmaps with the news placeholder until the image arrives.
        Glide.with(helper.itemView.getContext()).load(Common.AnalyseImageURL(leftUrl))
                .asBitmap().placeholder(R.drawable.news_image_place_holder)
                .into(itemViewRecommendJcMatchBinding.leftTeamLogo);
        Glide.with(helper.itemView.getContext()).load(Common.AnalyseImageURL(rightUrl))
                .asBitmap().placeholder(R.drawable.news_image_place_holder)
                .into(itemViewRecommendJcMatchBinding.rightTeamLogo);
        itemViewRecommendJcMatchBinding.setMatch(livesEntity.getModel());
        // A sports card with matchState above 0 gets an 18 bold info line; lottery cards, and
        // those with matchState 0 or below, get 14 normal. Both branches set size and typeface, so
        // a recycled view does not keep the previous card's style.
        if (item.getModel().getMatchState() > 0 && !item.getModel().isLottery()) {
            itemViewRecommendJcMatchBinding.info.setTextSize(18);
            itemViewRecommendJcMatchBinding.info.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        } else {
            itemViewRecommendJcMatchBinding.info.setTextSize(14);
            itemViewRecommendJcMatchBinding.info.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);

        }

        // Copied to a final local so the anonymous listener can capture it.
        final boolean finalIsSport = isSport;
        itemViewRecommendJcMatchBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // The intent is built with the application context but started from the clicked
                // view's context, carrying matchId and type as extras.
                if (finalIsSport)
                    intent = new Intent(MyApplication.context, LiveRoomActivity.class);
                else
                    intent = new Intent(MyApplication.context, LiveRoomDigitLotteryActivity.class);
                intent.putExtra("matchId", item.getModel().getMatchId());
                intent.putExtra("type", item.getType());
                view.getContext().startActivity(intent);
            }
        });
    }

    private void executeLinks(final TopNewsViewHolder helper, final MainTopNewsInfo.LinksEntity item, LinkEntranceBinding linkEntranceBinding) {
        final MainTopNewsInfo.LinksEntity linksEntity = item;
        linkEntranceBinding.title.setText(linksEntity.getTitle());

        linkEntranceBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Links with app data go to the URL decoder with the app type and first
                    // argument; others open the link in the browser view. An exception anywhere in
                    // this chain, such as null arguments, is caught and printed, and the tap then
                    // does nothing.
                    if (linksEntity.getApp() != null) {
                        urlDecoder.executeActionPage(linksEntity.getApp().getType(), linksEntity.getApp().getArguments().getItem0(), "");
                    } else {
                        helper.itemView.getContext().startActivity(new Intent(helper.itemView.getContext(), BrowserWebviewActivity.class).putExtra("webview_params", linksEntity.getLink()));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Flips the booked flag of each live item whose match id equals matchId, so two calls with the
     * same id restore the original state. The id stays recorded after the first call.
     */
    public void updateMatchBooked(String matchId) {
        if (!bookedMatches.contains(matchId))
            bookedMatches.add(matchId);

        for (MultiItemEntity m : data) {
            if (m instanceof MainTopNewsInfo.LivesEntity) {
                if (((MainTopNewsInfo.LivesEntity) m).getModel().getMatchId().equals(matchId)) {
                    if (((MainTopNewsInfo.LivesEntity) m).getModel().isBooked())
                        ((MainTopNewsInfo.LivesEntity) m).getModel().setBooked(false);
                    else
                        ((MainTopNewsInfo.LivesEntity) m).getModel().setBooked(true);
                    // Runs once for each matching item rather than once per call.
                    notifyDataSetChanged();
                }
            }
        }
    }
}
