/*
 * Translates between layout resource ids, layout tag strings and binding property ids, and keeps
 * no state of its own. getDataBinder takes a layout id with one root view, or with an array of
 * root views, and returns that layout's binding object, or null when the id is not listed.
 * getLayoutId maps a tag such as "layout/btn_red_0" back to its layout id. It switches on the
 * tag's hash, confirms the match with equals, and answers 0 when nothing matches.
 * convertBrIdToString turns a numeric property id into its name by indexing a fixed array. The
 * lookups are independent and can be called in any order, so a layout that must be found both by
 * id and by tag needs an entry in both switches.
 */
package android.databinding;

import android.view.View;

import com.app.vipc.R;
import com.app.vipc.databinding.ActivityCircleMatchSummaryBinding;
import com.app.vipc.databinding.ActivityCircleNewHomePageBinding;
import com.app.vipc.databinding.ActivityCirclePostItemDetailBinding;
import com.app.vipc.databinding.ActivityDcsfcresultLobbyBinding;
import com.app.vipc.databinding.ActivityLandVideoBinding;
import com.app.vipc.databinding.ActivityLiveRoomBinding;
import com.app.vipc.databinding.ActivityLiveRoomDigitBinding;
import com.app.vipc.databinding.ActivityLotteryResultLayoutBinding;
import com.app.vipc.databinding.ActivityResultDetailBinding;
import com.app.vipc.databinding.ActivitySendMainBinding;
import com.app.vipc.databinding.ActivitySsqTrendBinding;
import com.app.vipc.databinding.BtnRedBinding;
import com.app.vipc.databinding.ChartDataUnitBinding;
import com.app.vipc.databinding.CheckboxTopicBinding;
import com.app.vipc.databinding.CircleAdvertHeaderBinding;
import com.app.vipc.databinding.CircleAdvertItemLayoutBinding;
import com.app.vipc.databinding.CircleMessageReplyChatBinding;
import com.app.vipc.databinding.CircleMessageReplyItemBinding;
import com.app.vipc.databinding.CircleMessageReplySolutionBinding;
import com.app.vipc.databinding.CirclePlanFooterBinding;
import com.app.vipc.databinding.CirclePlanHeaderBinding;
import com.app.vipc.databinding.CirclePostCommentItemBinding;
import com.app.vipc.databinding.CirclePostItemLayoutBinding;
import com.app.vipc.databinding.CircleProRecommendHeaderBinding;
import com.app.vipc.databinding.CircleSheetDigitRankBinding;
import com.app.vipc.databinding.CircleSheetRankRowBinding;
import com.app.vipc.databinding.CircleSheetSportRankBinding;
import com.app.vipc.databinding.CircleTotalCommentCountLayoutBinding;
import com.app.vipc.databinding.CommentActionBarBinding;
import com.app.vipc.databinding.FragmentAccountManageBinding;
import com.app.vipc.databinding.FragmentCircleMainBinding;
import com.app.vipc.databinding.FragmentLiveLobbyBinding;
import com.app.vipc.databinding.FragmentLoginBinding;
import com.app.vipc.databinding.FragmentLoginEditBinding;
import com.app.vipc.databinding.FragmentMatchLiveLayoutBinding;
import com.app.vipc.databinding.FragmentRadioGroupBinding;
import com.app.vipc.databinding.FragmentRecyclerViewFloatActionBinding;
import com.app.vipc.databinding.FragmentRegBinding;
import com.app.vipc.databinding.FragmentSsqTrendHistoryBinding;
import com.app.vipc.databinding.FragmentThirdPartyLoginBinding;
import com.app.vipc.databinding.FragmentWebViewBinding;
import com.app.vipc.databinding.HeaderArticleCommentBinding;
import com.app.vipc.databinding.ImageTvBinding;
import com.app.vipc.databinding.Images9LayoutBinding;
import com.app.vipc.databinding.ImageviewCirclePostBinding;
import com.app.vipc.databinding.Item3dZ3Z6Binding;
import com.app.vipc.databinding.Item3dZxShBinding;
import com.app.vipc.databinding.ItemCommentPageListviewBinding;
import com.app.vipc.databinding.ItemGamesBinding;
import com.app.vipc.databinding.ItemJclqBetDisplayBinding;
import com.app.vipc.databinding.ItemJczqBetDisplayBinding;
import com.app.vipc.databinding.ItemLotteryResultBinding;
import com.app.vipc.databinding.ItemMatchDetailBbHistoryFutureBinding;
import com.app.vipc.databinding.ItemMatchDetailBbHistoryPkBinding;
import com.app.vipc.databinding.ItemMatchDetailBbLivePlayerStatisticsBinding;
import com.app.vipc.databinding.ItemMyAttentionBinding;
import com.app.vipc.databinding.ItemMyFansBinding;
import com.app.vipc.databinding.ItemReccommendLayoutBinding;
import com.app.vipc.databinding.ItemRecommendAttentionBinding;
import com.app.vipc.databinding.ItemSendSsqNumbersBinding;
import com.app.vipc.databinding.ItemTrendTopNumbersBinding;
import com.app.vipc.databinding.ItemViewRecommendJcMatchBinding;
import com.app.vipc.databinding.ItemWebsitesBinding;
import com.app.vipc.databinding.ItemsTrendIssueBinding;
import com.app.vipc.databinding.LayoutAdvertTextBinding;
import com.app.vipc.databinding.LayoutCircleMatchRecommendBinding;
import com.app.vipc.databinding.LayoutImagesBinding;
import com.app.vipc.databinding.LayoutLiveLobbyHeaderBinding;
import com.app.vipc.databinding.LayoutLiveLobbyItemBinding;
import com.app.vipc.databinding.LayoutMySubscriptItemBinding;
import com.app.vipc.databinding.LayoutNewPlanTitleBinding;
import com.app.vipc.databinding.LayoutPalyBackItemBinding;
import com.app.vipc.databinding.LayoutSearchItemHistoryBinding;
import com.app.vipc.databinding.LayoutSearchItemHotBinding;
import com.app.vipc.databinding.LayoutSettingItemBinding;
import com.app.vipc.databinding.LayoutSubscriptCheckbox2Binding;
import com.app.vipc.databinding.LayoutSubscriptHeaderBinding;
import com.app.vipc.databinding.LayoutSubscriptItemBinding;
import com.app.vipc.databinding.LayoutSubscriptTitleBinding;
import com.app.vipc.databinding.LinkEntranceBinding;
import com.app.vipc.databinding.Lottery3dBallBinding;
import com.app.vipc.databinding.Lottery3dBallZxBinding;
import com.app.vipc.databinding.LotteryBallBinding;
import com.app.vipc.databinding.LotterySporteryEntranceBinding;
import com.app.vipc.databinding.MainFragmentBinding;
import com.app.vipc.databinding.NewChartHeaderBinding;
import com.app.vipc.databinding.SsqTrendHistoryHeaderPartBinding;
import com.app.vipc.databinding.SsqTrendHistoryItemBinding;
import com.app.vipc.databinding.SsqTrendHistoryItemHeader2Binding;
import com.app.vipc.databinding.SsqTrendHistoryItemHeaderBinding;
import com.app.vipc.databinding.SsqTrendResultItemBinding;
import com.app.vipc.databinding.SsqTrendResultItemHeaderBinding;
import com.app.vipc.databinding.SubscriptRadioBtnBinding;
import com.app.vipc.databinding.TabIndicatorLayoutBinding;
import com.app.vipc.databinding.ViewNumberLotteryHeaderBinding;
import com.app.vipc.databinding.ViewRecommendHotBinding;
import com.app.vipc.databinding.ViewRecommendJcMatchBinding;
import com.app.vipc.databinding.ViewRecommendLotteryEntranceBinding;
import com.app.vipc.databinding.ViewRecommendationHeaderBinding;
import com.app.vipc.databinding.ViewSportHotBinding;
import com.app.vipc.databinding.Viewstub3dForListZxBinding;
import com.app.vipc.databinding.Viewstub3dItemZxBinding;
import com.app.vipc.databinding.Viewstub3dUnitBinding;
import com.app.vipc.databinding.Viewstub3dUnitZxBinding;
import com.app.vipc.databinding.ViewstubSend3dForListBinding;
import com.app.vipc.databinding.ViewstubSendBasketballPlanBinding;
import com.app.vipc.databinding.ViewstubSendFootballPlanBinding;
import com.app.vipc.databinding.ViewstubSsqForListBinding;

/**
 * The class is package-private, so only code in the android.databinding package can see it, even
 * through the one public method. It has no instance fields, so every instance answers each lookup
 * the same way.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 14;
    /**
     * There is nothing to set up, because every answer comes from switch tables and a static
     * array. Construction has no side effects, and separate instances need no coordination.
     */
    public DataBinderMapper() {
    }
    /**
     * Picks the binding for a layout whose inflation produced a single root view. On a match, it
     * returns whatever that layout's binding class builds from view and bindingComponent. Both
     * arguments are passed on unchanged, so the static bind method decides what a null in either
     * one means. For example, R.layout.btn_red sends the view to BtnRedBinding.bind. An id that
     * getLayoutId returned can be fed straight in here. Any unlisted id returns null, including 0,
     * which is getLayoutId's not-found value and never a valid resource id.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Case labels must be constant expressions, so this switch relies on the R.layout fields
        // being compile-time constants. Every case returns, so control never falls from one case
        // into the next.
        switch(layoutId) {
                // Cases follow the alphabetical order of the layout names, and that order has no
                // effect on which case runs. Resource ids are distinct, and a duplicated label
                // would not compile. Keeping the order makes a missing layout easy to spot when
                // adding one.
                case R.layout.activity_circle_match_summary:
                    return ActivityCircleMatchSummaryBinding.bind(view, bindingComponent);
                case R.layout.activity_circle_new_home_page:
                    return ActivityCircleNewHomePageBinding.bind(view, bindingComponent);
                case R.layout.activity_circle_post_item_detail:
                    return ActivityCirclePostItemDetailBinding.bind(view, bindingComponent);
                case R.layout.activity_dcsfcresult_lobby:
                    return ActivityDcsfcresultLobbyBinding.bind(view, bindingComponent);
                case R.layout.activity_land_video:
                    return ActivityLandVideoBinding.bind(view, bindingComponent);
                case R.layout.activity_live_room:
                    return ActivityLiveRoomBinding.bind(view, bindingComponent);
                // The digit variant has its own binding class, separate from activity_live_room
                // just above. Because the ids differ, each inflated view reaches only the class
                // written for its own layout.
                case R.layout.activity_live_room_digit:
                    return ActivityLiveRoomDigitBinding.bind(view, bindingComponent);
                case R.layout.activity_lottery_result_layout:
                    return ActivityLotteryResultLayoutBinding.bind(view, bindingComponent);
                case R.layout.activity_result_detail:
                    return ActivityResultDetailBinding.bind(view, bindingComponent);
                case R.layout.activity_send_main:
                    return ActivitySendMainBinding.bind(view, bindingComponent);
                case R.layout.activity_ssq_trend:
                    return ActivitySsqTrendBinding.bind(view, bindingComponent);
                case R.layout.btn_red:
                    return BtnRedBinding.bind(view, bindingComponent);
                case R.layout.chart_data_unit:
                    return ChartDataUnitBinding.bind(view, bindingComponent);
                case R.layout.checkbox_topic:
                    return CheckboxTopicBinding.bind(view, bindingComponent);
                // The advert header and the advert item layout are separate entries with separate
                // binding classes. A view inflated from one is never bound with the other's class.
                case R.layout.circle_advert_header:
                    return CircleAdvertHeaderBinding.bind(view, bindingComponent);
                case R.layout.circle_advert_item_layout:
                    return CircleAdvertItemLayoutBinding.bind(view, bindingComponent);
                case R.layout.circle_message_reply_chat:
                    return CircleMessageReplyChatBinding.bind(view, bindingComponent);
                case R.layout.circle_message_reply_item:
                    return CircleMessageReplyItemBinding.bind(view, bindingComponent);
                case R.layout.circle_message_reply_solution:
                    return CircleMessageReplySolutionBinding.bind(view, bindingComponent);
                case R.layout.circle_plan_footer:
                    return CirclePlanFooterBinding.bind(view, bindingComponent);
                case R.layout.circle_plan_header:
                    return CirclePlanHeaderBinding.bind(view, bindingComponent);
                case R.layout.circle_post_comment_item:
                    return CirclePostCommentItemBinding.bind(view, bindingComponent);
                case R.layout.circle_post_item_layout:
                    return CirclePostItemLayoutBinding.bind(view, bindingComponent);
                case R.layout.circle_pro_recommend_header:
                    return CircleProRecommendHeaderBinding.bind(view, bindingComponent);
                case R.layout.circle_sheet_digit_rank:
                    return CircleSheetDigitRankBinding.bind(view, bindingComponent);
                case R.layout.circle_sheet_rank_row:
                    return CircleSheetRankRowBinding.bind(view, bindingComponent);
                case R.layout.circle_sheet_sport_rank:
                    return CircleSheetSportRankBinding.bind(view, bindingComponent);
                case R.layout.circle_total_comment_count_layout:
                    return CircleTotalCommentCountLayoutBinding.bind(view, bindingComponent);
                case R.layout.comment_action_bar:
                    return CommentActionBarBinding.bind(view, bindingComponent);
                case R.layout.fragment_account_manage:
                    return FragmentAccountManageBinding.bind(view, bindingComponent);
                case R.layout.fragment_circle_main:
                    return FragmentCircleMainBinding.bind(view, bindingComponent);
                case R.layout.fragment_live_lobby:
                    return FragmentLiveLobbyBinding.bind(view, bindingComponent);
                // fragment_login and fragment_login_edit share a name prefix but are separate ids
                // with separate binding classes. A new login-related layout needs its own case
                // rather than reusing one of these.
                case R.layout.fragment_login:
                    return FragmentLoginBinding.bind(view, bindingComponent);
                case R.layout.fragment_login_edit:
                    return FragmentLoginEditBinding.bind(view, bindingComponent);
                case R.layout.fragment_match_live_layout:
                    return FragmentMatchLiveLayoutBinding.bind(view, bindingComponent);
                case R.layout.fragment_radio_group:
                    return FragmentRadioGroupBinding.bind(view, bindingComponent);
                case R.layout.fragment_recycler_view_float_action:
                    return FragmentRecyclerViewFloatActionBinding.bind(view, bindingComponent);
                case R.layout.fragment_reg:
                    return FragmentRegBinding.bind(view, bindingComponent);
                case R.layout.fragment_ssq_trend_history:
                    return FragmentSsqTrendHistoryBinding.bind(view, bindingComponent);
                case R.layout.fragment_third_party_login:
                    return FragmentThirdPartyLoginBinding.bind(view, bindingComponent);
                case R.layout.fragment_web_view:
                    return FragmentWebViewBinding.bind(view, bindingComponent);
                case R.layout.header_article_comment:
                    return HeaderArticleCommentBinding.bind(view, bindingComponent);
                case R.layout.image_tv:
                    return ImageTvBinding.bind(view, bindingComponent);
                case R.layout.images_9_layout:
                    return Images9LayoutBinding.bind(view, bindingComponent);
                case R.layout.imageview_circle_post:
                    return ImageviewCirclePostBinding.bind(view, bindingComponent);
                case R.layout.item_3d_z3_z6:
                    return Item3dZ3Z6Binding.bind(view, bindingComponent);
                case R.layout.item_3d_zx_sh:
                    return Item3dZxShBinding.bind(view, bindingComponent);
                case R.layout.item_comment_page_listview:
                    return ItemCommentPageListviewBinding.bind(view, bindingComponent);
                case R.layout.item_games:
                    return ItemGamesBinding.bind(view, bindingComponent);
                // These two entries differ by a single letter in both the layout name and the
                // class name. When editing them, check that each id still pairs with the class of
                // the same spelling.
                case R.layout.item_jclq_bet_display:
                    return ItemJclqBetDisplayBinding.bind(view, bindingComponent);
                case R.layout.item_jczq_bet_display:
                    return ItemJczqBetDisplayBinding.bind(view, bindingComponent);
                case R.layout.item_lottery_result:
                    return ItemLotteryResultBinding.bind(view, bindingComponent);
                // The future, pk and player-statistics match-detail layouts each bind through
                // their own class. None of them shares a binding with another entry.
                case R.layout.item_match_detail_bb_history_future:
                    return ItemMatchDetailBbHistoryFutureBinding.bind(view, bindingComponent);
                case R.layout.item_match_detail_bb_history_pk:
                    return ItemMatchDetailBbHistoryPkBinding.bind(view, bindingComponent);
                case R.layout.item_match_detail_bb_live_player_statistics:
                    return ItemMatchDetailBbLivePlayerStatisticsBinding.bind(view, bindingComponent);
                case R.layout.item_my_attention:
                    return ItemMyAttentionBinding.bind(view, bindingComponent);
                case R.layout.item_my_fans:
                    return ItemMyFansBinding.bind(view, bindingComponent);
                case R.layout.item_reccommend_layout:
                    return ItemReccommendLayoutBinding.bind(view, bindingComponent);
                case R.layout.item_recommend_attention:
                    return ItemRecommendAttentionBinding.bind(view, bindingComponent);
                case R.layout.item_send_ssq_numbers:
                    return ItemSendSsqNumbersBinding.bind(view, bindingComponent);
                case R.layout.item_trend_top_numbers:
                    return ItemTrendTopNumbersBinding.bind(view, bindingComponent);
                // item_view_recommend_jc_match and view_recommend_jc_match further down are
                // different layouts with different binding classes, even though one name contains
                // the other.
                case R.layout.item_view_recommend_jc_match:
                    return ItemViewRecommendJcMatchBinding.bind(view, bindingComponent);
                case R.layout.item_websites:
                    return ItemWebsitesBinding.bind(view, bindingComponent);
                case R.layout.items_trend_issue:
                    return ItemsTrendIssueBinding.bind(view, bindingComponent);
                case R.layout.layout_advert_text:
                    return LayoutAdvertTextBinding.bind(view, bindingComponent);
                case R.layout.layout_circle_match_recommend:
                    return LayoutCircleMatchRecommendBinding.bind(view, bindingComponent);
                case R.layout.layout_images:
                    return LayoutImagesBinding.bind(view, bindingComponent);
                case R.layout.layout_live_lobby_header:
                    return LayoutLiveLobbyHeaderBinding.bind(view, bindingComponent);
                case R.layout.layout_live_lobby_item:
                    return LayoutLiveLobbyItemBinding.bind(view, bindingComponent);
                // layout_my_subscript_item and layout_subscript_item further down are separate
                // ids. Each is bound with its own class.
                case R.layout.layout_my_subscript_item:
                    return LayoutMySubscriptItemBinding.bind(view, bindingComponent);
                case R.layout.layout_new_plan_title:
                    return LayoutNewPlanTitleBinding.bind(view, bindingComponent);
                case R.layout.layout_paly_back_item:
                    return LayoutPalyBackItemBinding.bind(view, bindingComponent);
                // The history and hot search rows are listed as two layouts, each with its own
                // binding class.
                case R.layout.layout_search_item_history:
                    return LayoutSearchItemHistoryBinding.bind(view, bindingComponent);
                case R.layout.layout_search_item_hot:
                    return LayoutSearchItemHotBinding.bind(view, bindingComponent);
                case R.layout.layout_setting_item:
                    return LayoutSettingItemBinding.bind(view, bindingComponent);
                // Unlike every other case, this one skips a static bind method. It calls the
                // LayoutSubscriptCheckbox2Binding constructor directly, wrapping the single view
                // in a one-element array. The array overload below uses the same constructor with
                // several views. Either way the caller gets the same binding class, so a one-root
                // caller and a many-root caller are handled alike.
                case  R.layout.layout_subscript_checkbox2:
                    return new LayoutSubscriptCheckbox2Binding(bindingComponent, new View[]{view});
                case R.layout.layout_subscript_header:
                    return LayoutSubscriptHeaderBinding.bind(view, bindingComponent);
                case R.layout.layout_subscript_item:
                    return LayoutSubscriptItemBinding.bind(view, bindingComponent);
                case R.layout.layout_subscript_title:
                    return LayoutSubscriptTitleBinding.bind(view, bindingComponent);
                case R.layout.link_entrance:
                    return LinkEntranceBinding.bind(view, bindingComponent);
                // lottery_3d_ball and lottery_3d_ball_zx are distinct ids, each bound with the
                // class whose name matches it.
                case R.layout.lottery_3d_ball:
                    return Lottery3dBallBinding.bind(view, bindingComponent);
                case R.layout.lottery_3d_ball_zx:
                    return Lottery3dBallZxBinding.bind(view, bindingComponent);
                case R.layout.lottery_ball:
                    return LotteryBallBinding.bind(view, bindingComponent);
                case R.layout.lottery_sportery_entrance:
                    return LotterySporteryEntranceBinding.bind(view, bindingComponent);
                case R.layout.main_fragment:
                    return MainFragmentBinding.bind(view, bindingComponent);
                case R.layout.new_chart_header:
                    return NewChartHeaderBinding.bind(view, bindingComponent);
                case R.layout.ssq_trend_history_header_part:
                    return SsqTrendHistoryHeaderPartBinding.bind(view, bindingComponent);
                case R.layout.ssq_trend_history_item:
                    return SsqTrendHistoryItemBinding.bind(view, bindingComponent);
                // The header and header2 variants of the trend history item are separate layouts
                // with separate binding classes.
                case R.layout.ssq_trend_history_item_header:
                    return SsqTrendHistoryItemHeaderBinding.bind(view, bindingComponent);
                case R.layout.ssq_trend_history_item_header2:
                    return SsqTrendHistoryItemHeader2Binding.bind(view, bindingComponent);
                case R.layout.ssq_trend_result_item:
                    return SsqTrendResultItemBinding.bind(view, bindingComponent);
                case R.layout.ssq_trend_result_item_header:
                    return SsqTrendResultItemHeaderBinding.bind(view, bindingComponent);
                case R.layout.subscript_radio_btn:
                    return SubscriptRadioBtnBinding.bind(view, bindingComponent);
                case R.layout.tab_indicator_layout:
                    return TabIndicatorLayoutBinding.bind(view, bindingComponent);
                case R.layout.view_number_lottery_header:
                    return ViewNumberLotteryHeaderBinding.bind(view, bindingComponent);
                // The recommend hot, jc match and lottery entrance views are listed separately.
                // Each returns its own binding type.
                case R.layout.view_recommend_hot:
                    return ViewRecommendHotBinding.bind(view, bindingComponent);
                case R.layout.view_recommend_jc_match:
                    return ViewRecommendJcMatchBinding.bind(view, bindingComponent);
                case R.layout.view_recommend_lottery_entrance:
                    return ViewRecommendLotteryEntranceBinding.bind(view, bindingComponent);
                case R.layout.view_recommendation_header:
                    return ViewRecommendationHeaderBinding.bind(view, bindingComponent);
                case R.layout.view_sport_hot:
                    return ViewSportHotBinding.bind(view, bindingComponent);
                case R.layout.viewstub_3d_for_list_zx:
                    return Viewstub3dForListZxBinding.bind(view, bindingComponent);
                case R.layout.viewstub_3d_item_zx:
                    return Viewstub3dItemZxBinding.bind(view, bindingComponent);
                // viewstub_3d_unit and viewstub_3d_unit_zx are separate ids. A view inflated from
                // either one is bound only with the class of the same name.
                case R.layout.viewstub_3d_unit:
                    return Viewstub3dUnitBinding.bind(view, bindingComponent);
                case R.layout.viewstub_3d_unit_zx:
                    return Viewstub3dUnitZxBinding.bind(view, bindingComponent);
                case R.layout.viewstub_send_3d_for_list:
                    return ViewstubSend3dForListBinding.bind(view, bindingComponent);
                case R.layout.viewstub_send_basketball_plan:
                    return ViewstubSendBasketballPlanBinding.bind(view, bindingComponent);
                case R.layout.viewstub_send_football_plan:
                    return ViewstubSendFootballPlanBinding.bind(view, bindingComponent);
                // This is the last entry. Control leaves the switch without returning only when no
                // label equals layoutId.
                case R.layout.viewstub_ssq_for_list:
                    return ViewstubSsqForListBinding.bind(view, bindingComponent);
        }
        // Reached for any id not listed, such as a layout without data binding or an id of another
        // resource kind. The method returns null instead of throwing, so callers must check before
        // using the result.
        return null;
    }
    /**
     * Multi-root variant: builds one binding over every root view of a single layout. Only
     * layout_subscript_checkbox2 is accepted. Any other id returns null here, even when the
     * single-view method above knows that id. So the caller has to pick the overload that matches
     * how many roots it holds.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        switch(layoutId) {
                // The array goes to the constructor as is, with no length check here. A
                // one-element array takes the same path as the matching case in the single-view
                // method.
                case R.layout.layout_subscript_checkbox2:
                    return new LayoutSubscriptCheckbox2Binding(bindingComponent, views);
        }
        // Any id other than layout_subscript_checkbox2 ends here.
        return null;
    }
    /**
     * Maps a tag of the form "layout/" plus a layout name plus "_0" to the matching R.layout id. A
     * null tag gives 0 immediately. A tag with no exact entry also gives 0, so callers can test
     * the result against 0 to see whether a binding layout was found.
     */
    int getLayoutId(String tag) {
        // This guard must come first, because the hashCode call below would throw
        // NullPointerException on null.
        if (tag == null) {
            return 0;
        }
        // String.hashCode is fixed by the Java specification as a polynomial in 31 over the
        // characters, computed with int overflow. The result is therefore the same on every device
        // and every run, which lets the labels below be written as constants.
        final int code = tag.hashCode();
        // A tag reaches a block only when its hash equals that block's label, and the equals test
        // inside then decides. The test is still needed because different strings can share a
        // hash. On such a collision the block breaks out and the method returns 0, not some other
        // layout's id.
        switch(code) {
            // Labels run in ascending numeric order, negatives first; the order only helps a
            // reader find an entry. To add a layout, add a block whose label is that tag's hash
            // and whose body tests the full tag. Two blocks with the same label would not compile,
            // so tags sharing a hash would have to be tested inside one block.
            case -2111904508:  {
                // The trailing "_0" is part of the exact match. "layout/items_trend_issue_1", or
                // the name without the suffix, falls through to 0.
                if(tag.equals("layout/items_trend_issue_0")) {
                    return R.layout.items_trend_issue;
                }
                // break leaves the switch instead of falling into the next block. So a string that
                // only shares this hash can never match a neighbouring entry.
                break;
            }
            case -2099650717:  {
                if(tag.equals("layout/layout_setting_item_0")) {
                    return R.layout.layout_setting_item;
                }
                break;
            }
            case -2064270517:  {
                if(tag.equals("layout/fragment_web_view_0")) {
                    return R.layout.fragment_web_view;
                }
                break;
            }
            case -2063902388:  {
                if(tag.equals("layout/item_3d_z3_z6_0")) {
                    return R.layout.item_3d_z3_z6;
                }
                break;
            }
            case -2026740285:  {
                if(tag.equals("layout/new_chart_header_0")) {
                    return R.layout.new_chart_header;
                }
                break;
            }
            case -1974347543:  {
                if(tag.equals("layout/checkbox_topic_0")) {
                    return R.layout.checkbox_topic;
                }
                break;
            }
            case -1948856108:  {
                if(tag.equals("layout/layout_circle_match_recommend_0")) {
                    return R.layout.layout_circle_match_recommend;
                }
                break;
            }
            case -1877683958:  {
                // equals is exact, so "layout/ssq_trend_history_item_header2_0", tested in its own
                // block near the end, never matches here despite the shared prefix.
                if(tag.equals("layout/ssq_trend_history_item_header_0")) {
                    return R.layout.ssq_trend_history_item_header;
                }
                break;
            }
            case -1875038933:  {
                // Only the plain lottery ball tag matches here. The 3d ball tags, which contain
                // the same words, are tested in their own blocks.
                if(tag.equals("layout/lottery_ball_0")) {
                    return R.layout.lottery_ball;
                }
                break;
            }
            case -1859743381:  {
                if(tag.equals("layout/layout_paly_back_item_0")) {
                    return R.layout.layout_paly_back_item;
                }
                break;
            }
            case -1836840383:  {
                if(tag.equals("layout/circle_message_reply_solution_0")) {
                    return R.layout.circle_message_reply_solution;
                }
                break;
            }
            case -1818599857:  {
                if(tag.equals("layout/fragment_circle_main_0")) {
                    return R.layout.fragment_circle_main;
                }
                break;
            }
            case -1814644679:  {
                if(tag.equals("layout/circle_sheet_digit_rank_0")) {
                    return R.layout.circle_sheet_digit_rank;
                }
                break;
            }
            case -1770158678:  {
                if(tag.equals("layout/fragment_match_live_layout_0")) {
                    return R.layout.fragment_match_live_layout;
                }
                break;
            }
            case -1757731293:  {
                if(tag.equals("layout/images_9_layout_0")) {
                    return R.layout.images_9_layout;
                }
                break;
            }
            case -1694391471:  {
                if(tag.equals("layout/item_match_detail_bb_live_player_statistics_0")) {
                    return R.layout.item_match_detail_bb_live_player_statistics;
                }
                break;
            }
            case -1587136000:  {
                if(tag.equals("layout/layout_search_item_history_0")) {
                    return R.layout.layout_search_item_history;
                }
                break;
            }
            case -1554768918:  {
                if(tag.equals("layout/circle_plan_header_0")) {
                    return R.layout.circle_plan_header;
                }
                break;
            }
            case -1550266955:  {
                if(tag.equals("layout/view_recommend_lottery_entrance_0")) {
                    return R.layout.view_recommend_lottery_entrance;
                }
                break;
            }
            case -1490474877:  {
                if(tag.equals("layout/viewstub_send_3d_for_list_0")) {
                    return R.layout.viewstub_send_3d_for_list;
                }
                break;
            }
            case -1468618954:  {
                if(tag.equals("layout/ssq_trend_history_header_part_0")) {
                    return R.layout.ssq_trend_history_header_part;
                }
                break;
            }
            case -1463056460:  {
                if(tag.equals("layout/viewstub_3d_item_zx_0")) {
                    return R.layout.viewstub_3d_item_zx;
                }
                break;
            }
            case -1398264693:  {
                if(tag.equals("layout/item_jclq_bet_display_0")) {
                    return R.layout.item_jclq_bet_display;
                }
                break;
            }
            case -1370822782:  {
                // This block accepts only the digit live room tag. The tag without "_digit" is
                // tested separately further down.
                if(tag.equals("layout/activity_live_room_digit_0")) {
                    return R.layout.activity_live_room_digit;
                }
                break;
            }
            case -1368969720:  {
                if(tag.equals("layout/item_trend_top_numbers_0")) {
                    return R.layout.item_trend_top_numbers;
                }
                break;
            }
            case -1365723046:  {
                if(tag.equals("layout/header_article_comment_0")) {
                    return R.layout.header_article_comment;
                }
                break;
            }
            case -1243041820:  {
                if(tag.equals("layout/chart_data_unit_0")) {
                    return R.layout.chart_data_unit;
                }
                break;
            }
            case -1233275363:  {
                if(tag.equals("layout/circle_pro_recommend_header_0")) {
                    return R.layout.circle_pro_recommend_header;
                }
                break;
            }
            case -1187542709:  {
                if(tag.equals("layout/activity_dcsfcresult_lobby_0")) {
                    return R.layout.activity_dcsfcresult_lobby;
                }
                break;
            }
            case -1185757071:  {
                if(tag.equals("layout/item_match_detail_bb_history_future_0")) {
                    return R.layout.item_match_detail_bb_history_future;
                }
                break;
            }
            case -1083690618:  {
                if(tag.equals("layout/circle_advert_item_layout_0")) {
                    return R.layout.circle_advert_item_layout;
                }
                break;
            }
            case -992215917:  {
                if(tag.equals("layout/viewstub_3d_for_list_zx_0")) {
                    return R.layout.viewstub_3d_for_list_zx;
                }
                break;
            }
            case -986431952:  {
                // "layout/fragment_login_edit_0" starts with the same text but fails this equals.
                // It is answered by its own block further down.
                if(tag.equals("layout/fragment_login_0")) {
                    return R.layout.fragment_login;
                }
                break;
            }
            case -956180112:  {
                if(tag.equals("layout/subscript_radio_btn_0")) {
                    return R.layout.subscript_radio_btn;
                }
                break;
            }
            case -952355564:  {
                // This is the plain live room tag. It does not match the digit variant, which has
                // its own block above.
                if(tag.equals("layout/activity_live_room_0")) {
                    return R.layout.activity_live_room;
                }
                break;
            }
            case -801803015:  {
                if(tag.equals("layout/layout_search_item_hot_0")) {
                    return R.layout.layout_search_item_hot;
                }
                break;
            }
            case -784123076:  {
                if(tag.equals("layout/imageview_circle_post_0")) {
                    return R.layout.imageview_circle_post;
                }
                break;
            }
            case -761948420:  {
                // This is the one layout that the array overload of getDataBinder also supports.
                // Its id is therefore usable with both the single-view and the multi-view method.
                if(tag.equals("layout/layout_subscript_checkbox2_0")) {
                    return R.layout.layout_subscript_checkbox2;
                }
                break;
            }
            case -699649988:  {
                // Only the exact "_0" tag of viewstub_3d_unit matches here.
                // "layout/viewstub_3d_unit_zx_0" is a different string with its own block further
                // down.
                if(tag.equals("layout/viewstub_3d_unit_0")) {
                    return R.layout.viewstub_3d_unit;
                }
                break;
            }
            case -656458091:  {
                if(tag.equals("layout/view_number_lottery_header_0")) {
                    return R.layout.view_number_lottery_header;
                }
                break;
            }
            case -642223797:  {
                if(tag.equals("layout/fragment_ssq_trend_history_0")) {
                    return R.layout.fragment_ssq_trend_history;
                }
                break;
            }
            case -640769733:  {
                if(tag.equals("layout/fragment_login_edit_0")) {
                    return R.layout.fragment_login_edit;
                }
                break;
            }
            case -609415742:  {
                if(tag.equals("layout/layout_new_plan_title_0")) {
                    return R.layout.layout_new_plan_title;
                }
                break;
            }
            case -593141182:  {
                if(tag.equals("layout/layout_subscript_header_0")) {
                    return R.layout.layout_subscript_header;
                }
                break;
            }
            case -559237767:  {
                if(tag.equals("layout/circle_post_comment_item_0")) {
                    return R.layout.circle_post_comment_item;
                }
                break;
            }
            case -539907737:  {
                if(tag.equals("layout/link_entrance_0")) {
                    return R.layout.link_entrance;
                }
                break;
            }
            case -537929381:  {
                // layout_my_subscript_item and layout_subscript_item, tested further down, are
                // different strings. Neither tag can satisfy the other's equals.
                if(tag.equals("layout/layout_my_subscript_item_0")) {
                    return R.layout.layout_my_subscript_item;
                }
                break;
            }
            case -531357223:  {
                if(tag.equals("layout/layout_advert_text_0")) {
                    return R.layout.layout_advert_text;
                }
                break;
            }
            case -486764798:  {
                if(tag.equals("layout/fragment_radio_group_0")) {
                    return R.layout.fragment_radio_group;
                }
                break;
            }
            case -442710501:  {
                if(tag.equals("layout/fragment_reg_0")) {
                    return R.layout.fragment_reg;
                }
                break;
            }
            case -344112016:  {
                if(tag.equals("layout/layout_live_lobby_item_0")) {
                    return R.layout.layout_live_lobby_item;
                }
                break;
            }
            case -231490542:  {
                if(tag.equals("layout/circle_sheet_sport_rank_0")) {
                    return R.layout.circle_sheet_sport_rank;
                }
                break;
            }
            case -184388522:  {
                if(tag.equals("layout/activity_send_main_0")) {
                    return R.layout.activity_send_main;
                }
                break;
            }
            case -150638750:  {
                if(tag.equals("layout/main_fragment_0")) {
                    return R.layout.main_fragment;
                }
                break;
            }
            case -88651456:  {
                if(tag.equals("layout/item_3d_zx_sh_0")) {
                    return R.layout.item_3d_zx_sh;
                }
                break;
            }
            case -44735624:  {
                if(tag.equals("layout/circle_plan_footer_0")) {
                    return R.layout.circle_plan_footer;
                }
                break;
            }
            case -14903328:  {
                if(tag.equals("layout/circle_message_reply_chat_0")) {
                    return R.layout.circle_message_reply_chat;
                }
                break;
            }
            // From here on the labels are positive. String hashes spread over the whole int range,
            // so the sign carries no meaning about the tag.
            case 44191421:  {
                if(tag.equals("layout/item_jczq_bet_display_0")) {
                    return R.layout.item_jczq_bet_display;
                }
                break;
            }
            case 52588590:  {
                if(tag.equals("layout/fragment_recycler_view_float_action_0")) {
                    return R.layout.fragment_recycler_view_float_action;
                }
                break;
            }
            case 67640267:  {
                if(tag.equals("layout/item_games_0")) {
                    return R.layout.item_games;
                }
                break;
            }
            case 95067205:  {
                if(tag.equals("layout/layout_subscript_title_0")) {
                    return R.layout.layout_subscript_title;
                }
                break;
            }
            case 102687262:  {
                if(tag.equals("layout/fragment_live_lobby_0")) {
                    return R.layout.fragment_live_lobby;
                }
                break;
            }
            case 160211876:  {
                if(tag.equals("layout/ssq_trend_history_item_0")) {
                    return R.layout.ssq_trend_history_item;
                }
                break;
            }
            case 168066267:  {
                if(tag.equals("layout/circle_message_reply_item_0")) {
                    return R.layout.circle_message_reply_item;
                }
                break;
            }
            case 169139706:  {
                if(tag.equals("layout/tab_indicator_layout_0")) {
                    return R.layout.tab_indicator_layout;
                }
                break;
            }
            case 189945123:  {
                if(tag.equals("layout/activity_land_video_0")) {
                    return R.layout.activity_land_video;
                }
                break;
            }
            case 205817827:  {
                if(tag.equals("layout/viewstub_3d_unit_zx_0")) {
                    return R.layout.viewstub_3d_unit_zx;
                }
                break;
            }
            case 221251121:  {
                if(tag.equals("layout/ssq_trend_result_item_0")) {
                    return R.layout.ssq_trend_result_item;
                }
                break;
            }
            case 247187782:  {
                // endsWith would confuse this tag with "layout/view_recommend_jc_match_0", but
                // equals keeps the two apart. Each maps to its own id.
                if(tag.equals("layout/item_view_recommend_jc_match_0")) {
                    return R.layout.item_view_recommend_jc_match;
                }
                break;
            }
            case 252047944:  {
                // This accepts only the subscript item tag without the "my_" part. The longer name
                // is handled in its own block above.
                if(tag.equals("layout/layout_subscript_item_0")) {
                    return R.layout.layout_subscript_item;
                }
                break;
            }
            case 282316675:  {
                if(tag.equals("layout/item_my_attention_0")) {
                    return R.layout.item_my_attention;
                }
                break;
            }
            case 352942515:  {
                if(tag.equals("layout/activity_circle_post_item_detail_0")) {
                    return R.layout.activity_circle_post_item_detail;
                }
                break;
            }
            case 355632066:  {
                if(tag.equals("layout/circle_sheet_rank_row_0")) {
                    return R.layout.circle_sheet_rank_row;
                }
                break;
            }
            case 420916924:  {
                if(tag.equals("layout/viewstub_send_football_plan_0")) {
                    return R.layout.viewstub_send_football_plan;
                }
                break;
            }
            case 443099293:  {
                if(tag.equals("layout/activity_circle_new_home_page_0")) {
                    return R.layout.activity_circle_new_home_page;
                }
                break;
            }
            case 450254068:  {
                if(tag.equals("layout/item_reccommend_layout_0")) {
                    return R.layout.item_reccommend_layout;
                }
                break;
            }
            case 464525497:  {
                if(tag.equals("layout/layout_images_0")) {
                    return R.layout.layout_images;
                }
                break;
            }
            case 518549177:  {
                if(tag.equals("layout/activity_circle_match_summary_0")) {
                    return R.layout.activity_circle_match_summary;
                }
                break;
            }
            case 526300336:  {
                if(tag.equals("layout/item_websites_0")) {
                    return R.layout.item_websites;
                }
                break;
            }
            case 531932284:  {
                // The "_zx" tag for the 3d ball is checked here. The shorter 3d ball tag is
                // handled in the last block of the switch.
                if(tag.equals("layout/lottery_3d_ball_zx_0")) {
                    return R.layout.lottery_3d_ball_zx;
                }
                break;
            }
            case 582842911:  {
                if(tag.equals("layout/circle_advert_header_0")) {
                    return R.layout.circle_advert_header;
                }
                break;
            }
            case 583492765:  {
                if(tag.equals("layout/item_comment_page_listview_0")) {
                    return R.layout.item_comment_page_listview;
                }
                break;
            }
            case 586542558:  {
                if(tag.equals("layout/view_sport_hot_0")) {
                    return R.layout.view_sport_hot;
                }
                break;
            }
            case 692381149:  {
                if(tag.equals("layout/ssq_trend_result_item_header_0")) {
                    return R.layout.ssq_trend_result_item_header;
                }
                break;
            }
            case 739756282:  {
                if(tag.equals("layout/viewstub_ssq_for_list_0")) {
                    return R.layout.viewstub_ssq_for_list;
                }
                break;
            }
            case 748267474:  {
                if(tag.equals("layout/circle_post_item_layout_0")) {
                    return R.layout.circle_post_item_layout;
                }
                break;
            }
            case 776925003:  {
                if(tag.equals("layout/item_lottery_result_0")) {
                    return R.layout.item_lottery_result;
                }
                break;
            }
            case 892732345:  {
                if(tag.equals("layout/activity_result_detail_0")) {
                    return R.layout.activity_result_detail;
                }
                break;
            }
            case 1053684646:  {
                if(tag.equals("layout/view_recommend_hot_0")) {
                    return R.layout.view_recommend_hot;
                }
                break;
            }
            case 1097778973:  {
                if(tag.equals("layout/item_send_ssq_numbers_0")) {
                    return R.layout.item_send_ssq_numbers;
                }
                break;
            }
            case 1189620316:  {
                if(tag.equals("layout/activity_lottery_result_layout_0")) {
                    return R.layout.activity_lottery_result_layout;
                }
                break;
            }
            case 1257094000:  {
                if(tag.equals("layout/circle_total_comment_count_layout_0")) {
                    return R.layout.circle_total_comment_count_layout;
                }
                break;
            }
            case 1563292143:  {
                if(tag.equals("layout/view_recommendation_header_0")) {
                    return R.layout.view_recommendation_header;
                }
                break;
            }
            case 1655669033:  {
                if(tag.equals("layout/item_match_detail_bb_history_pk_0")) {
                    return R.layout.item_match_detail_bb_history_pk;
                }
                break;
            }
            case 1695596543:  {
                if(tag.equals("layout/fragment_third_party_login_0")) {
                    return R.layout.fragment_third_party_login;
                }
                break;
            }
            case 1712563829:  {
                if(tag.equals("layout/activity_ssq_trend_0")) {
                    return R.layout.activity_ssq_trend;
                }
                break;
            }
            case 1714244124:  {
                if(tag.equals("layout/image_tv_0")) {
                    return R.layout.image_tv;
                }
                break;
            }
            case 1804187236:  {
                if(tag.equals("layout/viewstub_send_basketball_plan_0")) {
                    return R.layout.viewstub_send_basketball_plan;
                }
                break;
            }
            case 1826705736:  {
                // This is the shorter recommend jc match tag. The item_ prefixed version was
                // checked in its own block above.
                if(tag.equals("layout/view_recommend_jc_match_0")) {
                    return R.layout.view_recommend_jc_match;
                }
                break;
            }
            case 1856370355:  {
                if(tag.equals("layout/lottery_sportery_entrance_0")) {
                    return R.layout.lottery_sportery_entrance;
                }
                break;
            }
            case 1868096442:  {
                if(tag.equals("layout/btn_red_0")) {
                    return R.layout.btn_red;
                }
                break;
            }
            case 1921297706:  {
                // The header2 tag is separate from the plain header tag tested near the top. Both
                // map to their own layout ids.
                if(tag.equals("layout/ssq_trend_history_item_header2_0")) {
                    return R.layout.ssq_trend_history_item_header2;
                }
                break;
            }
            case 1946572050:  {
                if(tag.equals("layout/fragment_account_manage_0")) {
                    return R.layout.fragment_account_manage;
                }
                break;
            }
            case 1968107709:  {
                if(tag.equals("layout/item_my_fans_0")) {
                    return R.layout.item_my_fans;
                }
                break;
            }
            case 1993727013:  {
                if(tag.equals("layout/item_recommend_attention_0")) {
                    return R.layout.item_recommend_attention;
                }
                break;
            }
            case 2022754922:  {
                if(tag.equals("layout/layout_live_lobby_header_0")) {
                    return R.layout.layout_live_lobby_header;
                }
                break;
            }
            case 2090357600:  {
                if(tag.equals("layout/comment_action_bar_0")) {
                    return R.layout.comment_action_bar;
                }
                break;
            }
            case 2109080131:  {
                // Only "layout/lottery_3d_ball_0" matches here. The "_zx" variant failed this
                // equals in its own block earlier.
                if(tag.equals("layout/lottery_3d_ball_0")) {
                    return R.layout.lottery_3d_ball;
                }
                break;
            }
        }
        // Reached when no label equals the hash, or when a label matched but the string differed.
        // 0 is never a valid resource id, so it serves as the not-found value.
        return 0;
    }
    /**
     * Turns a numeric property id into its name by using the id as an index into
     * InnerBrLookup.sKeys. With the current table, ids 0 to 82 are valid: 0 gives "_all", 13 gives
     * "data" and 82 gives "userInfo". A negative id, or 83 and above, returns null instead of
     * throwing ArrayIndexOutOfBoundsException.
     */
    String convertBrIdToString(int id) {
        // The upper bound is read from the array itself, so adding names widens the accepted range
        // without touching this check.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            // Null, not an empty string, marks an id outside the table.
            return null;
        }
        // A plain array read. The initializer holds no null entries, so a null result can only
        // come from the range check above.
        return InnerBrLookup.sKeys[id];
    }
    /**
     * Holder class. The JVM initializes it, and so builds the static array, on first use, which
     * here is the first call to convertBrIdToString, not when DataBinderMapper loads.
     */
    private static class InnerBrLookup {
        /**
         * The index of each entry is its id, and the names are kept in ASCII order with uppercase
         * sorting before lowercase, so "isShowRedPoint" comes before "issue". Each position must
         * match the id that callers pass in. Inserting or removing a name shifts every later entry
         * by one. For example, removing "bg" would make id 2 answer "bonus" instead of "blueText".
         */
        static String[] sKeys = new String[]{
            "_all"
            ,"bg"
            ,"blueText"
            ,"bonus"
            ,"bonusVisible"
            ,"bottomIconLeft"
            ,"bottomIconRight"
            ,"btnGone"
            ,"chat"
            ,"chatInfo"
            ,"color"
            ,"commentCount"
            ,"content"
            ,"data"
            ,"dateVisible"
            ,"deleteVisible"
            ,"futureMatch"
            ,"guestTextColor"
            ,"headerVisible"
            ,"homeTextColor"
            ,"hot"
            ,"imageCount"
            ,"imageUrl"
            ,"index"
            ,"info"
            ,"info1"
            ,"info2"
            ,"isEditplanHide"
            ,"isHide"
            ,"isHome"
            ,"isJianHaoEmpty"
            ,"isMySheet"
            ,"isNew"
            ,"isShaHao"
            ,"isShowRedPoint"
            ,"issue"
            ,"issueInfo"
            ,"ivStart"
            ,"listSize"
            ,"loginState"
            ,"match"
            ,"match1"
            ,"match2"
            ,"matchTips"
            ,"maxLines"
            ,"name"
            ,"newFans"
            ,"pk"
            ,"pl3Fc3dBallPosition"
            ,"placeHolder"
            ,"player"
            ,"pos"
            ,"pos2"
            ,"pos3"
            ,"position"
            ,"rank"
            ,"redText"
            ,"replyInfo"
            ,"result"
            ,"resultTextColor"
            ,"showRedLine"
            ,"size"
            ,"solution"
            ,"ssqDltBallData"
            ,"ssqDltBallPosition"
            ,"status"
            ,"tag"
            ,"tagType"
            ,"text"
            ,"text1"
            ,"text1Red"
            ,"text2"
            ,"text3"
            ,"text4"
            ,"text5"
            ,"textRed"
            ,"title"
            ,"titleImage"
            ,"tvEnd"
            ,"tvStart"
            ,"type"
            ,"unit"
            ,"userInfo"
        };
    }
}
