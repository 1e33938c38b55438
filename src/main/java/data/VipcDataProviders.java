/*
 * Declares the app's HTTP API as a Retrofit interface, with one abstract method per endpoint.
 * Retrofit builds the implementation: it fills `{placeholders}` in each relative path from `@Path`
 * arguments and serializes `@Body`, `@Field` and `@FieldMap` arguments into the request. Methods
 * returning `Call` send nothing until executed or enqueued, and each `Call` runs once. Methods
 * returning an RxJava `Observable` send the request on subscription, which needs an RxJava call
 * adapter on the Retrofit instance. Paths are relative, so the base URL set when that instance is
 * built decides the host.
 */
package data;

import android.support.v4.util.ArrayMap;

import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.entities.ArticleCallbackCommentInfo;
import cn.pririrex.www.entities.ArticleCommentInfo;
import cn.pririrex.www.entities.ArticleUnreadInfo;
import cn.pririrex.www.entities.AuthInfo;
import cn.pririrex.www.entities.BannerInfo;
import cn.pririrex.www.entities.BookmarkInfo;
import cn.pririrex.www.entities.ChatRequest;
import cn.pririrex.www.entities.ChatRoomMessageInfoHttp;
import cn.pririrex.www.entities.CheckMobileExistInfo;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.CircleBasePostItemInfos;
import cn.pririrex.www.entities.CircleLeaderBoardInfos;
import cn.pririrex.www.entities.CircleLikeRequestInfo;
import cn.pririrex.www.entities.CircleMatchRecInfos;
import cn.pririrex.www.entities.CircleMessageInfos;
import cn.pririrex.www.entities.CircleMessageManagerInfo;
import cn.pririrex.www.entities.CircleNewChartBaseInfo;
import cn.pririrex.www.entities.CirclePostCommentInfos;
import cn.pririrex.www.entities.CircleProRecommendInfos;
import cn.pririrex.www.entities.CircleRecommendFocusInfo;
import cn.pririrex.www.entities.CircleSendCommentInfo;
import cn.pririrex.www.entities.CircleSheetPlanDigitInfo;
import cn.pririrex.www.entities.CircleSheetPlanInfo;
import cn.pririrex.www.entities.CircleUserInfo;
import cn.pririrex.www.entities.FocusFansInfo;
import cn.pririrex.www.entities.GetCaidouInfo;
import cn.pririrex.www.entities.Kuai3Info;
import cn.pririrex.www.entities.LiveBetCallbackInfo;
import cn.pririrex.www.entities.LiveBetInfo;
import cn.pririrex.www.entities.LiveBetUserInfo;
import cn.pririrex.www.entities.LiveLobbyInfo;
import cn.pririrex.www.entities.LiveMatchInfo;
import cn.pririrex.www.entities.LiveModelInfo;
import cn.pririrex.www.entities.LiveRoomMessageInfoHttp;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.LoginSwitchInfo;
import cn.pririrex.www.entities.LotteryIssueInfo;
import cn.pririrex.www.entities.LotterySkillInfo;
import cn.pririrex.www.entities.MainTopNewsInfo;
import cn.pririrex.www.entities.MatchDetailBbAnalyseInfo;
import cn.pririrex.www.entities.MatchDetailBbHistoryInfo;
import cn.pririrex.www.entities.MatchDetailBbLiveInfo;
import cn.pririrex.www.entities.MatchDetailBbRfsfInfo;
import cn.pririrex.www.entities.MatchDetailBbSfInfo;
import cn.pririrex.www.entities.MatchDetailDxfInfo;
import cn.pririrex.www.entities.MatchDetailOddsDxfInfo;
import cn.pririrex.www.entities.MatchDetailOddsRfsfInfo;
import cn.pririrex.www.entities.MatchDetailOddsSfInfo;
import cn.pririrex.www.entities.MessageInfo;
import cn.pririrex.www.entities.NavigationInfo;
import cn.pririrex.www.entities.NumberLotteryCheckUpInfo;
import cn.pririrex.www.entities.NumberLotteryListInfo;
import cn.pririrex.www.entities.PlayBackInfo;
import cn.pririrex.www.entities.RequestInfo;
import cn.pririrex.www.entities.ResponeseInfo;
import cn.pririrex.www.entities.ResultListInfo;
import cn.pririrex.www.entities.ResultLobbyInfo;
import cn.pririrex.www.entities.SFGGInfo;
import cn.pririrex.www.entities.SearchInfo;
import cn.pririrex.www.entities.SoccerBetListInfo;
import cn.pririrex.www.entities.StatisticsInfo;
import cn.pririrex.www.entities.StatusInfo;
import cn.pririrex.www.entities.SubscribeArticlesInfo;
import cn.pririrex.www.entities.SubscriptRedPointInfo;
import cn.pririrex.www.entities.TrendQxcInfo;
import cn.pririrex.www.entities.TrendSsqInfo;
import cn.pririrex.www.entities.UpdateInfo;
import cn.pririrex.www.entities.UploadAvatarRequest;
import cn.pririrex.www.entities.UploadImageInfo;
import cn.pririrex.www.entities.UploadImagesRequest;
import cn.pririrex.www.entities.VidInfo;
import cn.pririrex.www.entities.WebConfig;
import cn.pririrex.www.entities.WelcomeInfo;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface VipcDataProviders {

    /**
     * The account calls in this block send a Gson `JsonObject` as the body, written out by the
     * converter on the Retrofit instance; the keys inside it are set by the caller.
     */
    @POST("auth/sign")
    Observable<AuthInfo> postRegInfo(@Body JsonObject param);

    @POST("auth/login")
    Observable<AuthInfo> postLoginInfo(@Body JsonObject param);

    /**
     * `third` fills one path segment, so a value of "demo" requests auth/demo/login;
     * `thirdPartyBind` uses the same segment under user/bind.
     */
    @POST("auth/{third}/login")
    Observable<AuthInfo> thirdPartyLogin(@Path("third") String third, @Body JsonObject param);

    @PUT("user/mobile/password")
    Observable<AuthInfo> setPassword(@Body JsonObject param);

    @PUT("user")
    Observable<AuthInfo> modifyUserInfo(@Body JsonObject param);

    @PUT("user/password")
    Observable<AuthInfo> modifyPassword(@Body JsonObject param);

    @POST("user/info")
    Observable<AuthInfo> getUserInfo(@Body JsonObject param);


    /**
     * `sendSMS` and `sendPwdSMS` further down target these same sms paths but send the mobile as a
     * form field, while these two send a JSON body.
     */
    @POST("sms/register")
    Observable<ResponeseInfo> getRegSmsCode(@Body JsonObject param);

    @POST("sms/password")
    Observable<ResponeseInfo> getRetrieveSmsCode(@Body JsonObject param);

    @POST("auth/password/check")
    Observable<ResponeseInfo> checkRetrieveSmsCode(@Body JsonObject param);

    @POST("auth/password")
    Observable<ResponeseInfo> retrievePassword(@Body JsonObject param);


    /**
     * The basketball detail calls all key on one issue string; issue "123" gives
     * basketball/123/history/app here and basketball/123/odds/sf for `getSfData`.
     */
    @GET("basketball/{issue}/history/app")
    Observable<MatchDetailBbHistoryInfo> getHistoryData(@Path("issue") String issue);

    @GET("basketball/{issue}/live/app")
    Observable<MatchDetailBbLiveInfo> getLiveData(@Path("issue") String issue);

    @GET("basketball/{issue}")
    Observable<MatchDetailBbAnalyseInfo> getAnalyseData(@Path("issue") String issue);

    /**
     * An array return type lets the converter map a top-level JSON array straight to
     * `MatchDetailBbSfInfo[]`; a JSON object reply would not convert to it.
     */
    @GET("basketball/{issue}/odds/sf")
    Observable<MatchDetailBbSfInfo[]> getSfData(@Path("issue") String issue);

    @GET("basketball/{issue}/odds/rfsf")
    Observable<MatchDetailBbRfsfInfo[]> getRfsfData(@Path("issue") String issue);

    @GET("basketball/{issue}/odds/dxf")
    Observable<MatchDetailDxfInfo[]> getDxfData(@Path("issue") String issue);

    /**
     * `companyId` is an int written into the path as decimal text, so issue "123" with `companyId`
     * 5 gives basketball/123/odds/sf/5.
     */
    @GET("basketball/{issue}/odds/sf/{companyId}")
    Observable<MatchDetailOddsSfInfo> getCompanySfData(@Path("issue") String issue, @Path("companyId") int companyId);

    @GET("basketball/{issue}/odds/rfsf/{companyId}")
    Observable<MatchDetailOddsRfsfInfo> getCompanyRfsfData(@Path("issue") String issue, @Path("companyId") int companyId);

    @GET("basketball/{issue}/odds/dxf/{companyId}")
    Observable<MatchDetailOddsDxfInfo> getCompanyDxfData(@Path("issue") String issue, @Path("companyId") int companyId);

    //侧边栏
    @GET("games/all")
    Call<List<NavigationInfo>> getGames();

    @GET("sites/all")
    Call<List<NavigationInfo>> getWebsites();

    /**
     * `websiteScore` and `getAppWall` return raw Gson trees, leaving every field lookup and type
     * check to the caller.
     */
    @PUT("sites/scores")
    Call<JsonObject> websiteScore(@Body JsonObject body);

    @GET("settings/apps")
    Call<JsonArray> getAppWall();

    //数字彩竞彩赛事
    @GET("issues/digit/{type}")
    Call<LotteryIssueInfo> getLotteryIssueInfo(@Path("type") String type);

    @GET("bets/digit/{type}/{date}")
    Call<LiveBetInfo> getLotteryBet(@Path("type") String type, @Path("date") String date);


    /**
     * The football and basketball bet lists share `SoccerBetListInfo` as the reply type and differ
     * only in the jczq or jclq segment.
     */
    @GET("issues/jczq")
    Call<SoccerBetListInfo> getSoccerBetList();

    @GET("issues/jclq")
    Call<SoccerBetListInfo> getBasketBallBetList();


    /**
     * The Java parameter is named `id` but binds to `{type}`, because Retrofit matches by the
     * annotation value. The int `page` becomes the last segment, e.g. page 2 ends the path in /2.
     */
    @GET("ranks/{type}/{time}/{page}")
    Observable<CircleNewChartBaseInfo> getCircleChartRankData(@Path("type") String id, @Path("time") String time, @Path("page") int page);

    /**
     * `CircleSendCommentInfo` is serialized field by field as the body, while `postId` selects the
     * target in the path.
     */
    @POST("comments/{postId}")
    Observable<RequestInfo> sendComment(@Path("postId") String postId, @Body CircleSendCommentInfo body);

    @GET("betinfos/jczq/{date}")
    Observable<CircleMatchRecInfos> getCircleMatchRecInfo(@Path("date") String date);

    @GET("recommend/digit")
    Observable<CircleProRecommendInfos> getCircleProRecommendDigit();

    @GET("recommend/sport")
    Observable<CircleProRecommendInfos> getCircleProRecommendSport();

    /**
     * Next-page calls take an id after next/ that their first-page sibling does not need; the
     * caller supplies it from data already loaded.
     */
    @GET("recommend/next/{planId}")
    Observable<CircleProRecommendInfos> getCircleProRecommendNext(@Path("planId") String planId);

    @GET("ranks/main")
    Observable<CircleLeaderBoardInfos> getCircleLeaderBoardData();

    /**
     * The four solution list calls split along digit/sport and first/next, so the path segment,
     * not the id, chooses the category; paging sport plans must use the sport next call.
     */
    @GET("solutions/digit")
    Observable<CircleBasePostItemInfos> getCirclePlanDigitPageOneData();

    @GET("solutions/sport")
    Observable<CircleBasePostItemInfos> getCirclePlanSportPageOneData();

    @GET("solutions/digit/next/{planId}")
    Observable<CircleBasePostItemInfos> getCirclePlanDigitNextPageData(@Path("planId") String planId);

    @GET("solutions/sport/next/{planId}")
    Observable<CircleBasePostItemInfos> getCirclePlanSportNextPageData(@Path("planId") String planId);

    @GET("games/{category}/articles/experts/first")
    Call<NumberLotteryListInfo> getLotteryNewsFirst(@Path("category") String category);

    /**
     * Expert news pages by category plus an `articleId` after next/; the `getCategoryNews` pair
     * below has the same shape under articles/query.
     */
    @GET("games/{category}/articles/experts/next/{articleId}")
    Call<NumberLotteryListInfo> getLotteryNewsNext(@Path("category") String category, @Path("articleId") String articleId);

    @GET("articles/query/{category}/first")
    Call<NumberLotteryListInfo> getCategoryNewsFirst(@Path("category") String category);

    @GET("articles/query/{category}/next/{articleId}")
    Call<NumberLotteryListInfo> getCategoryNewsNext(@Path("category") String category, @Path("articleId") String articleId);

    @GET("lottery/skills")
    Call<List<LotterySkillInfo>> getSkillNews();

    //    赛事相关
    @GET("article_index/index")
    Call<MainTopNewsInfo> getMainTopNewsFirst();

    /**
     * Main and sports news each pair a first call with a next call that appends the given id.
     */
    @GET("article_index/index/next/{nextId}")
    Call<MainTopNewsInfo> getMainTopNewsNext(@Path("nextId") String nextId);

    @GET("article_index/sport")
    Call<MainTopNewsInfo> getMainSportsNews();

    @GET("article_index/sport/next/{id}")
    Call<MainTopNewsInfo> getMainSportsNewsNext(@Path("id") String id);

    /**
     * `app` and `channel` fill the two variable segments before the fixed banner list suffix.
     */
    @GET("advert/{app}/{channel}/vipcbanner/list")
    Call<List<BannerInfo>> getMainTopBanner(@Path("app") String app, @Path("channel") String channel);

    /**
     * `type` is the first path segment, so it picks the top-level collection the match is read
     * from. `getLiveRoomData2` adds /live to the same pair and maps to `LiveModelInfo`, while the
     * digit variant prefixes digit/.
     */
    @GET("{type}/{matchId}")
    Observable<LiveMatchInfo> getLiveRoomData(@Path("type") String type, @Path("matchId") String matchId);

    @GET("{type}/{matchId}/live")
    Observable<LiveModelInfo> getLiveRoomData2(@Path("type") String type, @Path("matchId") String matchId);

    @GET("digit/{type}/{matchId}")
    Observable<LiveMatchInfo> getLiveRoomDigitData(@Path("type") String type, @Path("matchId") String matchId);

    /**
     * Chat and live history are page-numbered per room, with the int page as the last segment.
     */
    @GET("room/{roomId}/chat/page/{page}")
    Call<ChatRoomMessageInfoHttp> getChatMessagesFromHttp(@Path("roomId") String roomId, @Path("page") int page);

    @GET("room/{roomId}/live/page/{page}")
    Call<LiveRoomMessageInfoHttp> getLiveMessagesFromHttp(@Path("roomId") String roomId, @Path("page") int page);

    /**
     * No body parameter is declared on this POST, so Retrofit sends an empty body. `getVid` below
     * hits the same visitor path but converts the reply into `VidInfo` instead of a raw
     * `JsonObject`.
     */
    @POST("visitor")
    Call<JsonObject> initVid();


//    个人中心
    @GET("users/info")
    Call<LiveBetUserInfo> getBetUserInfo();

    /**
     * Each map entry becomes one form field. Retrofit throws `IllegalArgumentException` if the
     * map, a key or a value is null.
     */
    @PUT("statistics/android")
    @FormUrlEncoded
    Call<StatisticsInfo> sendStatistics(@FieldMap HashMap<String, String> data);

    /**
     * This PUT has no body parameter, so an empty body is sent.
     */
    @PUT("users/sign")
    Call<LiveBetCallbackInfo> dailySign();

    @GET("settings/global/android/{ChannelId}")
    Call<UpdateInfo> checkUpdate(@Path("ChannelId") String ChannelId);

    /**
     * `time` is appended as ?time=…, so every distinct value makes a distinct URL, which a
     * URL-keyed HTTP cache cannot answer from an earlier entry.
     */
    @GET("v4/domain.json")
    Call<WebConfig> getWebConfig(@Query("time") long time);

    @GET("welcome")
    Call<WelcomeInfo[]> getWelcomeImage();

    /**
     * The mobile number goes into the path, not into a query or body.
     */
    @GET("users/mobile/{mobile}")
    Call<CheckMobileExistInfo> checkMobile(@Path("mobile") String mobile);

    @POST("suggests")
    Call<JsonObject> feedBack(@Body JsonObject body);

//    开奖页

    @GET("lottery/{game}/first")
    Call<ResultListInfo> getRsultListFirst(@Path("game") String game);

    /**
     * Result lists page by issue: the next call takes the game and the issue to continue from.
     */
    @GET("lottery/{game}/next/{issue}")
    Call<ResultListInfo> getRsultListNext(@Path("game") String game, @Path("issue") String issue);

    @GET("lottery/hall4")
    Call<ResultLobbyInfo> getResultLobby();

    /**
     * `getKuai3` requests this same v2 date path; the two differ only in the type the reply is
     * converted to.
     */
    @GET("v2/lottery/{game}/date/{date}")
    Call<ResultListInfo> getHighFrequencyLottery(@Path("game") String game, @Path("date") String date);

    //开奖详情
    @GET("lottery/{game}/issue/{issue}")
    Call<JsonObject> getResultDetail(@Path("game") String game, @Path("issue") String issue);

    //竞彩开奖
    @GET("lottery/{type}/date/{date}")
    Call<JsonArray> getResultSport(@Path("type") String type, @Path("date") String date);

    //DC竞彩开奖
    @GET("lottery/{type}/date/{date}")
    Call<JsonObject> getResultSportDC(@Path("type") String type, @Path("date") String date);

    /**
     * `getResultSport` and `getResultSportDC` above share one path. The caller must pick the one
     * whose `JsonArray` or `JsonObject` return type matches the reply, since Gson cannot read an
     * array as an object or the reverse.
     */
    @GET("lottery/dcsfgg/date/{time}")
    Call<SFGGInfo> getDCSFC(@Path("time") String time);

    //高频彩开奖
    @GET("v2/lottery/{game}/date/{date}")
    Call<Kuai3Info> getKuai3(@Path("game") String kuai3, @Path("date") String date);

    /**
     * `type` picks the lottery in the path, and the numbers to check travel in the `JsonObject`
     * body.
     */
    @POST("lottery/{type}/checkup")
    Call<NumberLotteryCheckUpInfo> sendCheckUp(@Path("type") String type, @Body JsonObject param);

    /**
     * Deletes use PUT on a …/delete path rather than DELETE, with an empty body because none is
     * declared.
     */
    @PUT("chats/{id}/delete")
    Observable<RequestInfo> deleteChat(@Path("id") String id);

    @PUT("solutions/{id}/delete")
    Observable<RequestInfo> deleteSolution(@Path("id") String id);

    @GET("chats")
    Observable<CircleBasePostItemInfos> getCircleChatPageOneData();

    @GET("chats/next/{chatId}")
    Observable<CircleBasePostItemInfos> getCircleChatNextPageData(@Path("chatId") String id);

    @GET("chats/{chatId}")
    Observable<CircleBasePostItemInfo> getChatDetail(@Path("chatId") String id);

    /**
     * Posting a chat returns a `Call` while reading chats returns `Observable`, so creating this
     * `Call` sends nothing until it is executed or enqueued.
     */
    @POST("chats")
    Call<StatusInfo> sendChat(@Body ChatRequest request);

    /**
     * Topic chats use POST so the filter can travel in the body; the next variant takes both the
     * body and a `chatId` in the path.
     */
    @POST("topic/chats")
    Observable<CircleBasePostItemInfos> getChatTopic(@Body JsonObject param);

    @POST("topic/chats/next/{chatId}")
    Observable<CircleBasePostItemInfos> getChatTopicNext(@Path("chatId") String id, @Body JsonObject param);

    @GET("solutions/{id}")
    Observable<CircleBasePostItemInfo> getSolutionDetail(@Path("id") String id);

    @GET("comments/{postId}")
    Observable<CirclePostCommentInfos> getPostCommentInfo(@Path("postId") String postId);

    @GET("comments/{postId}/next/{commentId}")
    Observable<CirclePostCommentInfos> getPostCommentInfoNext(@Path("postId") String postId, @Path("commentId") String commentId);

    /**
     * The same `CircleLikeRequestInfo` type serves as the body and as the reply.
     */
    @PUT("posts/{postId}/wonderful")
    Observable<CircleLikeRequestInfo> setCircleLike(@Path("postId") String id, @Body CircleLikeRequestInfo body);

    /**
     * Upload keys come back as a `List<UploadImageInfo>`; `getAvatarUploadKey` returns the same
     * list shape for a different request type and path.
     */
    @POST("file/community/image/token")
    Call<List<UploadImageInfo>> getUploadKey(@Body UploadImagesRequest param);


    //新用户体系
    @GET("auth/setting")
    Observable<LoginSwitchInfo> getLoginSwitch();

    /**
     * These binding calls send a JSON body and read a `ResponeseInfo`, like the register and
     * password SMS calls near the top.
     */
    @POST("user/bind/{third}")
    Observable<ResponeseInfo> thirdPartyBind(@Path("third") String third, @Body JsonObject param);

    @PUT("user/mobile")
    Observable<ResponeseInfo> bindPhoneNumber(@Body JsonObject param);

    @POST("sms/bind")
    Observable<ResponeseInfo> getBindPhoneSms(@Body JsonObject param);

    @PUT("user/nickname")
    Observable<ResponeseInfo> rename(@Body JsonObject param);

    @GET
    Call<JsonObject> getOriginalArticles(@Url String url);

    @GET
    Call<JsonArray> getOriginalArticlesArray(@Url String url);

    /**
     * `getQxcLikeTrend` uses the same trend path; the return type decides whether the reply is
     * read as `TrendSsqInfo` or `TrendQxcInfo`.
     */
    @GET("v2/lottery/{game}/trend/{issue}")
    Observable<TrendSsqInfo> getSsqLikeTrend(@Path("game") String game, @Path("issue") String issue);

    //获取vid
    @POST("visitor")
    Call<VidInfo> getVid();

    @GET("v2/lottery/{game}/trend/{issue}")
    Observable<TrendQxcInfo> getQxcLikeTrend(@Path("game") String game, @Path("issue") String issue);

    /**
     * Push calls key the device by the imei path segment. `bindPush` sends a JSON body,
     * `bindPushLogin` a single form field and `bindPushLogout` an empty body.
     */
    @POST("pushBind/imei/{imei}")
    Call<StatusInfo> bindPush(@Path("imei") String imei, @Body JsonObject param);

    @FormUrlEncoded
    @POST("pushRelation/imei/{imei}")
    Call<StatusInfo> bindPushLogin(@Path("imei") String imei, @Field("memberId") String memberId);

    @POST("pushUnRelation/imei/{imei}")
    Call<StatusInfo> bindPushLogout(@Path("imei") String imei);

    @GET("users/news")
    Observable<CircleMessageManagerInfo> checkRedPoint();

    @GET("notices/{type}")
    Observable<CircleMessageInfos> getCircleMessageInfo(@Path("type") String type);

    @GET("notices/{type}/next/{id}")
    Observable<CircleMessageInfos> getCircleMessageInfoNext(@Path("type") String type, @Path("id") String id);

    @GET("users/{uid}/info")
    Observable<CircleUserInfo> getCircleUserInfo(@Path("uid") String uid);

    /**
     * Focus and unfocus differ only by the /cancel suffix, and both PUT an empty body.
     */
    @PUT("users/interests/{uid}")
    Observable<RequestInfo> focus(@Path("uid") String uid);

    @PUT("users/interests/{uid}/cancel")
    Observable<RequestInfo> unFocus(@Path("uid") String uid);

    @GET("users/{uid}/{type}")
    Observable<FocusFansInfo> getFocusFansList(@Path("uid") String uid, @Path("type") String type);

    /**
     * The parameter order (`uid`, `lastId`, `type`) differs from the path order, but binding is by
     * name. `uid` "1", `lastId` "9" and `type` "t" yield users/1/t/next/9.
     */
    @GET("users/{uid}/{type}/next/{lastId}")
    Observable<FocusFansInfo> getFocusFansNextList(@Path("uid") String uid, @Path("lastId") String lastId, @Path("type") String type);

    //重置密码
    @PUT("users/password")
    @FormUrlEncoded
    Call<StatusInfo> resetPwd(@FieldMap HashMap<String, String> data);

    /**
     * A root-level `{type}/{id}` path lets one method read any detail whose URL has that
     * two-segment shape, with `type` choosing the collection.
     */
    @GET("{type}/{id}")
    Call<JsonObject> webAndGameDetail(@Path("type") String type, @Path("id") String id);

    @GET
    Call<JsonObject> getWebAndGameNewsList(@Url String url);

    /**
     * The reply is converted straight to a `String` array, so it must be a top-level JSON array of
     * strings.
     */
    @GET("topic/{type}")
    Call<String[]> getTopic(@Path("type") String id);

    /**
     * Article comments page by topic, with the next call adding a `commentId` to continue from.
     */
    @GET("topic/{topicId}/first")
    Call<ArticleCommentInfo> getFirstComments(@Path("topicId") String id);

    @GET("topic/{topicId}/next/{commentId}")
    Call<ArticleCommentInfo> getNextComments(@Path("topicId") String id, @Path("commentId") String commentId);

    /**
     * Only `channel` and `space` vary here, while the app segment is fixed in the path, unlike
     * `getMainTopBanner`.
     */
    @GET("advert/vipc-android/{channel}/{space}")
    Observable<AdvertInfo> getAdvert(@Path("channel") String channel, @Path("space") String space);

    @GET("signals/{type}/prev")
    Observable<PlayBackInfo> getDigitPlayBack(@Path("type") String type);

    @GET("settings/keywords")
    Observable<SearchInfo> getSearchInfo();

    /**
     * An `Observable` of a `List` emits the whole converted array as one item, not one item per
     * element.
     */
    @GET("users/interests/recommend")
    Observable<List<CircleRecommendFocusInfo>> getRecommendFocus();

    /**
     * A user's digit plans, sport plans and chats each have a first call keyed by `uid` and a next
     * call adding an id after next/.
     */
    @GET("users/{uid}/solutions/digit")
    Observable<CircleSheetPlanDigitInfo> getCircleSheetDigitFirst(@Path("uid") String uid);

    @GET("users/{uid}/solutions/digit/next/{lastId}")
    Observable<CircleSheetPlanDigitInfo> getCircleSheetDigitPlanNext(@Path("uid") String uid, @Path("lastId") String lastId);

    @GET("users/{uid}/solutions/sport")
    Observable<CircleSheetPlanInfo> getCircleSheetSportFirst(@Path("uid") String uid);

    @GET("users/{uid}/solutions/sport/next/{lastId}")
    Observable<CircleSheetPlanInfo> getCircleSheetSportPlanNext(@Path("uid") String uid, @Path("lastId") String lastId);

    @GET("users/{uid}/chats")
    Observable<CircleBasePostItemInfos> getCircleSheetChatFirst(@Path("uid") String uid);

    @GET("users/{uid}/chats/next/{chatId}")
    Observable<CircleBasePostItemInfos> getCircleSheetChatNext(@Path("uid") String uid, @Path("chatId") String chatId);

    /**
     * Subscribed articles page with a first call and a next call keyed by `articleId`.
     */
    @GET("user_subscriptions/article/first")
    Observable<SubscribeArticlesInfo> getSubscriptArticles();

    @GET("user_subscriptions/article/next/{articleId}")
    Observable<SubscribeArticlesInfo> getSubscriptArticlesNext(@Path("articleId") String id);

    @GET("user_subscriptions/redpoint")
    Observable<SubscriptRedPointInfo> getSubscriptRedpoint();

    @GET("user_subscriptions/subscriptions/list")
    Observable<SubscribeArticlesInfo> getMySubscriptArticles();

    /**
     * POST and PUT hit the same subscriptions path but read different replies:
     * `SubscribeArticlesInfo` for POST, `RequestInfo` for PUT.
     */
    @POST("user_subscriptions/subscriptions")
    Observable<SubscribeArticlesInfo> postSubscriptions(@Body JsonObject param);

    @PUT("user_subscriptions/subscriptions")
    Observable<RequestInfo> putSubscriptions(@Body JsonObject param);
    //新竟彩相关接口

    @POST("bets/{betType}")
    Call<LiveBetCallbackInfo> sendBet(@Path("betType") String betType, @Body JsonObject param);

    //投注列表
    @GET("bets/{type}/{matchId}")
    Call<LiveBetInfo> getLiveBetList(@Path("type") String type, @Path("matchId") String matchId);

    //新竟彩详情首页
    @GET("home/{tag}/date/{date}/{prevNext}")
    Observable<LiveLobbyInfo> getLiveLobbyData(@Path("tag") String tag, @Path("date") String date, @Path("prevNext") String prevNext);

    //新竟彩详情首页
    @GET("home/{tag}/status")
    Observable<LiveLobbyInfo> getLiveLobbyStatus(@Path("tag") String tag);

    //新竟彩 全部内容 收藏
    @POST("home/bookmark/status")
    Observable<LiveLobbyInfo> postLiveLobbyBookmarkStatus();

    //新竟彩 全部内容 收藏
    @POST("home/bookmark/date/{date}/{prevNext}")
    Observable<LiveLobbyInfo> postLiveLobbyBookmark(@Path("date") String date, @Path("prevNext") String prevNext);

    //关注
    @POST("bookmark/{type}/{key}")
    Observable<BookmarkInfo> postBookMarkMatch(@Path("type") String type, @Path("key") String key, @Body JsonObject param);

    /**
     * The v2/ prefix is resolved against the same base URL as the other paths.
     */
    @POST("v2/fangan")
    Call<JsonObject> savePlan(@Body JsonObject body);


    /**
     * Editing, login and the registration call `userInfo` all send a `HashMap` as form fields and
     * read a `LoginState`; a null key or value in the map makes Retrofit throw.
     */
    @FormUrlEncoded
    @PUT("users")
    Call<LoginState> userInfoEdit(@FieldMap HashMap<String, String> data);

    @FormUrlEncoded
    @POST("login")
    Call<LoginState> login(@FieldMap HashMap<String, String> data);

    //获取验证码
    @FormUrlEncoded
    @POST("sms/register")
    Call<StatusInfo> sendSMS(@Field("mobile") String mobile);

    //获取验证码
    @FormUrlEncoded
    @POST("sms/password")
    Call<StatusInfo> sendPwdSMS(@Field("mobile") String mobile);

    //注册
    @FormUrlEncoded
    @POST("users")
    Call<LoginState> userInfo(@FieldMap HashMap<String, String> data);

    //提交方案
    @POST("solutions")
    Call<StatusInfo> sendSolution(@Body Object body);


    /**
     * A plain GET with no parameters that reads a `GetCaidouInfo`.
     */
    @GET("sign_prizes")
    Call<GetCaidouInfo> getSign();


    /**
     * The avatar token request posts an `UploadAvatarRequest` and reads a list of
     * `UploadImageInfo`, like `getUploadKey`.
     */
    @POST("file/main/avatar/token")
    Call<List<UploadImageInfo>> getAvatarUploadKey(@Body UploadAvatarRequest param);

    //新闻评论

    //获取评论
    @FormUrlEncoded
    @POST("comment/unread")
    Call<ArticleUnreadInfo> getArticleUnread(@FieldMap HashMap<String, Object> param);


    /**
     * This like call sits under comment/ with a JSON body, apart from the posts/…/wonderful path
     * that `setCircleLike` uses.
     */
    @POST("comment/{commentId}/wonderful")
    Call<JsonObject> articleCommentSupport(@Path("commentId") String commentId, @Body JsonObject param);

    //发表评论
    @FormUrlEncoded
    @POST("comment")
    Call<ArticleCallbackCommentInfo> sendArticleComment(@FieldMap HashMap<String, String> data);

    @FormUrlEncoded
    @POST("comment/reply/comments/first")
    Call<MessageInfo> getOtherReplyFirst(@FieldMap ArrayMap<String, String> data);

    @FormUrlEncoded
    @POST("comment/reply/comments/next/{id}")
    Call<MessageInfo> getOtherReplyNext(@Path("id") String id, @FieldMap ArrayMap<String, String> data);

    @FormUrlEncoded
    @POST("comment/mine/comments/first")
    Call<MessageInfo> getMineReplyFirst(@FieldMap ArrayMap<String, String> data);

    @FormUrlEncoded
    @POST("comment/mine/comments/next/{id}")
    Call<MessageInfo> getMineReplyNext(@Path("id") String id, @FieldMap ArrayMap<String, String> data);


    /**
     * Followed posts page with a first call and a next call that appends a `postId`.
     */
    @GET("users/interests/posts")
    Observable<CircleBasePostItemInfos> getMyFocusPlan();

    @GET("users/interests/posts/next/{postId}")
    Observable<CircleBasePostItemInfos> getMyFocusPlanNext(@Path("postId") String id);

    /**
     * `getSolutionList` is overloaded, and Java picks by argument count. The one-argument form
     * reads the first page for an issue; the two-argument form adds /next/{lastId}.
     */
    @GET("solutions/list/jczq/{issue}")
    Observable<CircleBasePostItemInfos> getSolutionList(@Path("issue") String issue);

    @GET("solutions/list/jczq/{issue}/next/{lastId}")
    Observable<CircleBasePostItemInfos> getSolutionList(@Path("issue") String issue, @Path("lastId") String lastId);

    /**
     * These two return `Call`, so they run only when executed or enqueued, and a `Call` that has
     * already run must be cloned to repeat it.
     */
    @GET("solutions/list/{type}")
    Call<CircleBasePostItemInfos> getLotteryColectionList(@Path("type") String type);

    @GET("solutions/list/{type}/next/{id}")
    Call<CircleBasePostItemInfos> getLotteryColectionNextList(@Path("type") String type, @Path("id") String id);

}
