/*
 * Feeds a sticky-header RecyclerView list of live matches, where rows of item type 1 are matches
 * and types 2 and 3 are section headers. On construction and whenever rows are prepended or
 * appended, each match's reservation mark is restored from preferences (or forced on for the
 * bookmark tab), and todayPos is recomputed so callers know which row to scroll to. Static
 * data-binding adapters render status, time and score text from the match state. Tapping a
 * pre-match status reserves or cancels: the mark is flipped locally at once, sent to the server,
 * and reverted on failure, with EventBus events telling lists to redraw. Matches are identified
 * across lists, preferences and events by getKey, the match id joined with the type.
 */
package cn.pririrex.www.adapters;

import android.content.Intent;
import android.databinding.BindingAdapter;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.pririrex.www.activities.LiveRoomActivity;
import cn.pririrex.www.activities.LiveRoomDigitLotteryActivity;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.BookmarkInfo;
import cn.pririrex.www.entities.LiveMatchInfo;
import cn.pririrex.www.entities.StickyHeadEntity;
import cn.pririrex.www.event.BookMatchChanged;
import cn.pririrex.www.event.NotificationSwitchSettingEvent;
import cn.pririrex.www.event.NotifyDataSetChange;
import cn.pririrex.www.holders.RecyclerViewHolder;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.PreferencesUtils;
import cn.pririrex.www.utils.ToastUtils;

import com.app.vipc.R;
import com.app.vipc.databinding.LayoutLiveLobbyHeaderBinding;
import com.app.vipc.databinding.LayoutLiveLobbyItemBinding;
import com.google.gson.JsonObject;
import com.ixtaro.stickyitemdecoration.FullSpanUtil;

import data.VipcDataClient;

import de.greenrobot.event.EventBus;

import java.util.List;

import rx.SubscriberImpl;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LiveLobbyTabAdapter extends RecyclerViewAdapter<LiveMatchInfo, StickyHeadEntity<LiveMatchInfo>, LayoutLiveLobbyItemBinding, LayoutLiveLobbyHeaderBinding> {
    /**
     * Index in mData of the row picked by findPos; if no match row qualifies it keeps its previous
     * value, which starts at 0.
     */
    private int todayPos;

    public int getTodayPos() {
        return todayPos;
    }

    /**
     * Both setMark and findPos read mData, so they run after the superclass constructor has taken
     * the list.
     */
    public LiveLobbyTabAdapter(List<StickyHeadEntity<LiveMatchInfo>> data) {
        super(data);
        setMark(mData);
        findPos();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The same FullSpanUtil value is passed in onViewAttachedToWindow, so the two calls must
        // stay in step.
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, 2);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        FullSpanUtil.onViewAttachedToWindow(holder, this, 2);
    }

    /**
     * Runs synchronously because no scheduler is set, so every mark is set before the caller adds
     * or binds the rows. Rows without data, model or match id, such as headers, are skipped.
     * Outside the bookmark tab a match is marked when the preference under its key equals its
     * match id, which markMatch stores on success: id "123" of type "football" is looked up under
     * "123football".
     */
    private void setMark(List<StickyHeadEntity<LiveMatchInfo>> toAddData) {
        rx.Observable.from(toAddData)
                .subscribe(liveMatchInfoStickyHeadEntity -> {
                    LiveMatchInfo data = liveMatchInfoStickyHeadEntity.getData();
                    if (data == null || data.getModel() == null || data.getModel().getMatchId() == null) {
                        return;
                    }
                    data.getModel().setMark(
                            data.getTabTag().equalsIgnoreCase("bookmark") ? true :
                                    PreferencesUtils.getString(MyApplication.context, getKey(data), "").equalsIgnoreCase(data.getModel().getMatchId()));
                });
    }

    /**
     * Copies the mark from info onto every row sharing its key, so a reservation changed elsewhere
     * shows here too; notifyDataSetChanged runs once per matching row.
     */
    public void updateBookMark(LiveMatchInfo info) {
        if (info == null) {
            return;
        }
        rx.Observable.from(mData)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(liveMatchInfoStickyHeadEntity -> getKey(info).equalsIgnoreCase(getKey(liveMatchInfoStickyHeadEntity.getData())))
                .subscribe(new SubscriberImpl<StickyHeadEntity<LiveMatchInfo>>() {
                    @Override
                    public void onNext(StickyHeadEntity<LiveMatchInfo> liveMatchInfoStickyHeadEntity) {
                        liveMatchInfoStickyHeadEntity.getData().getModel().setMark(info.getModel().isMark());
                        notifyDataSetChanged();
                    }
                });
    }

    @NonNull
    public static String getKey(LiveMatchInfo data) {
        // Plain concatenation, so match id "123" and type "football" give "123football"; null data
        // or a null model gives "", which markMatch and updateBookMark also use as a key.
        return (data != null && data.getModel() != null) ? data.getModel().getMatchId() + data.getType() : "";
    }

    // Position of the first match in play, otherwise of the last finished match.
    private void findPos() {
        // One-element array because the anonymous subscriber cannot assign a local variable
        // declared outside it.
        final boolean find[] = {false};
        // First pass: only match rows with a positive state are considered.
        rx.Observable.from(mData)
                .filter(o -> o.getItemType() == 1)
                .filter(new Func1<StickyHeadEntity<LiveMatchInfo>, Boolean>() {
                    @Override
                    public Boolean call(StickyHeadEntity<LiveMatchInfo> liveMatchInfoStickyHeadEntity) {
                        LiveMatchInfo matchInfo = liveMatchInfoStickyHeadEntity.getData();
                        return matchInfo.getModel().getMatchState() > 0;
                    }
                })
                .subscribe(new SubscriberImpl<StickyHeadEntity<LiveMatchInfo>>() {
                    @Override
                    public void onNext(StickyHeadEntity<LiveMatchInfo> liveMatchInfoStickyHeadEntity) {
                        todayPos = mData.indexOf(liveMatchInfoStickyHeadEntity);
                        // Unsubscribing stops the synchronous emission from the list, so only the
                        // first qualifying row sets todayPos.
                        unsubscribe();
                        find[0] = true;
                    }
                });
        // Second pass, used only when no positive state was found; it never unsubscribes, so each
        // finished row (state -1) overwrites todayPos and the last one wins.
        if (!find[0]) {
            rx.Observable.from(mData)
                    .filter(o -> o.getItemType() == 1)
                    .filter(new Func1<StickyHeadEntity<LiveMatchInfo>, Boolean>() {
                        @Override
                        public Boolean call(StickyHeadEntity<LiveMatchInfo> liveMatchInfoStickyHeadEntity) {
                            LiveMatchInfo matchInfo = liveMatchInfoStickyHeadEntity.getData();
                            return matchInfo.getModel().getMatchState() == -1;
                        }
                    })
                    .subscribe(new SubscriberImpl<StickyHeadEntity<LiveMatchInfo>>() {
                        @Override
                        public void onNext(StickyHeadEntity<LiveMatchInfo> liveMatchInfoStickyHeadEntity) {
                            todayPos = mData.indexOf(liveMatchInfoStickyHeadEntity);
                        }
                    });
        }
    }

    /**
     * Inserting at index 0 shifts every existing row, so findPos must run after the insert, not
     * before.
     */
    public void addPrevData(List<StickyHeadEntity<LiveMatchInfo>> toAddData) {
        setMark(toAddData);
        addAllData(0, toAddData);
        findPos();
    }

    /**
     * Marks are restored before the rows join the list, then todayPos is recomputed over the
     * longer list.
     */
    public void addNextData(List<StickyHeadEntity<LiveMatchInfo>> toAddData) {
        setMark(toAddData);
        addMoreData(toAddData);
        findPos();
    }

    /**
     * Compares every match row with every incoming update, so the cost grows with rows times
     * updates. Score, display state and time are copied from an update with the same key; the
     * local mark is left alone so reservations survive a refresh.
     */
    public void refreshData(final List<LiveMatchInfo> data) {
        rx.Observable.from(mData)
                .filter(o -> o.getItemType() == 1)
                .subscribe(new SubscriberImpl<StickyHeadEntity<LiveMatchInfo>>() {
                    @Override
                    public void onNext(final StickyHeadEntity<LiveMatchInfo> liveMatchInfoStickyHeadEntity) {
                        rx.Observable.from(data)
                                .subscribe(new SubscriberImpl<LiveMatchInfo>() {
                                    @Override
                                    public void onNext(LiveMatchInfo o2) {
                                        LiveMatchInfo data = liveMatchInfoStickyHeadEntity.getData();
                                        if (getKey(o2).equals(getKey(data))) {
                                            data.getModel().setHomeScore(o2.getModel().getHomeScore());
                                            data.getModel().setGuestScore(o2.getModel().getGuestScore());
                                            data.getModel().setDisplayState(o2.getModel().getDisplayState());
                                            data.getModel().setTime(o2.getModel().getTime());
                                            // todayPos can only move when a state changes, so
                                            // findPos runs only then rather than for every update.
                                            if (data.getModel().getMatchState() != o2.getModel().getMatchState()) {
                                                data.getModel().setMatchState(o2.getModel().getMatchState());
                                                findPos();
                                            }
                                        }
                                    }
                                });
                    }
                });
        // One full redraw after all rows are patched, instead of one per change.
        notifyDataSetChanged();
    }

    /**
     * Lottery types "ticai" and "fucai" open the digit lottery room; every other type opens the
     * general live room.
     */
    private static void startLiveRoom(LiveMatchInfo liveMatchInfo) {
        Intent intent;
        switch (liveMatchInfo.getType()) {
            case "ticai":
            case "fucai":
                intent = new Intent(MyApplication.context, LiveRoomDigitLotteryActivity.class);
                break;
            default:
                intent = new Intent(MyApplication.context, LiveRoomActivity.class);
        }
        intent.putExtra("matchId", liveMatchInfo.getModel().getMatchId());
        intent.putExtra("type", liveMatchInfo.getType());
        intent.putExtra("mark", liveMatchInfo.getModel().isMark());
        // The activity is started from the application context rather than an activity, which
        // Android only allows with FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.context.startActivity(intent);
    }

    /**
     * Views are recycled, so text, drawable, colour, background and click action are all reset
     * first, and the switch then only changes what differs for the current state.
     */
    @BindingAdapter({"bind:liveMatch"})
    public static void setLiveStatus(TextView textView, final LiveMatchInfo matchInfo) {
        if (matchInfo == null || matchInfo.getModel() == null) {
            return;
        }
        textView.setText(matchInfo.getModel().getDisplayState());
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        textView.setTextColor(MyApplication.context.getResources().getColor(R.color.white));
        textView.setBackgroundResource(R.drawable.shape_live_status_white_bg);
        Common.setRxClicks(textView, o -> {
            startLiveRoom(matchInfo);
        });
        // State -1 shows the fixed finished text in black; state 0 is the reservation toggle; the
        // listed negative codes keep the display-state text in red; any other value, including
        // positive states, gets the red background.
        switch (matchInfo.getModel().getMatchState()) {
            case -1:
                textView.setText("已结束");
                textView.setTextColor(MyApplication.context.getResources().getColor(R.color.black));
                break;
            case 0:
                if (matchInfo.getModel().isMark()) {
                    setMark(textView);
                    Common.setRxClicks(textView, o -> {
                        unMarkMatch(matchInfo);
                    });
                } else {
                    setUnMark(textView);
                    Common.setRxClicks(textView, o -> {
                        // When notifications are off, no reservation is sent; an event is posted
                        // so another screen can ask the user to turn them on.
                        if (!Common.isNotifyEnabled()) {
                            EventBus.getDefault().post(new NotificationSwitchSettingEvent());
                        } else {
                            markMatch(matchInfo);
                        }
                    });
                }
                break;

            case -14:
            case -5:
            case -13:
            case -4:
            case -12:
            case -3:
            case -11:
            case -2:
            case -10:
                textView.setTextColor(MyApplication.context.getResources().getColor(R.color.textNewRed));
                break;
            default:
                textView.setBackgroundResource(R.drawable.shape_live_status_red_bg);
                break;
        }

    }

    /**
     * Optimistic update: the mark is set and a redraw is requested before the request, so the tap
     * shows at once. The server's "remove" flag is sent as the string "false".
     */
    public static void markMatch(final LiveMatchInfo matchInfo) {
        JsonObject params = new JsonObject();
        params.addProperty("imei", Common.getIMEI(MyApplication.context));
        params.addProperty("remove", "false");
        matchInfo.getModel().setMark(true);
        EventBus.getDefault().post(new NotifyDataSetChange());
        VipcDataClient.getLive().postBookMarkMatch(matchInfo.getType(), matchInfo.getModel().getMatchId(), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberImpl<BookmarkInfo>() {
                    @Override
                    public void onNext(BookmarkInfo bookmarkInfo) {
                        // Only ok == 1 counts as success; it stores the match id under the match
                        // key so setMark restores the mark on the next load, and posts
                        // BookMatchChanged so other lists can call updateBookMark.
                        switch (bookmarkInfo.getOk()) {
                            case 1:
                                PreferencesUtils.putString(MyApplication.context, getKey(matchInfo), matchInfo.getModel().getMatchId());
                                BookMatchChanged bookMatchChanged = new BookMatchChanged();
                                bookMatchChanged.setMatchInfo(matchInfo);
                                EventBus.getDefault().post(bookMatchChanged);
                                break;
                            default:
                                setMatchUnMark();
                                break;
                        }
                    }

                    // Undoes the optimistic mark on any other ok value or on an error, then
                    // redraws and shows a failure toast.
                    private void setMatchUnMark() {
                        matchInfo.getModel().setMark(false);
                        EventBus.getDefault().post(new NotifyDataSetChange());
                        ToastUtils.show(MyApplication.context, "预约失败");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        setMatchUnMark();
                    }
                });
    }

    /**
     * Mirror of markMatch: clears the mark at once, and on success removes the preference so
     * setMark no longer restores it; any failure puts the mark back.
     */
    public static void unMarkMatch(final LiveMatchInfo matchInfo) {
        JsonObject params = new JsonObject();
        params.addProperty("imei", Common.getIMEI(MyApplication.context));
        params.addProperty("remove", "true");
        matchInfo.getModel().setMark(false);
        EventBus.getDefault().post(new NotifyDataSetChange());
        VipcDataClient.getLive().postBookMarkMatch(matchInfo.getType(), matchInfo.getModel().getMatchId(), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberImpl<BookmarkInfo>() {
                    @Override
                    public void onNext(BookmarkInfo bookmarkInfo) {
                        switch (bookmarkInfo.getOk()) {
                            case 1:
                                PreferencesUtils.remove(MyApplication.context, getKey(matchInfo));
                                BookMatchChanged bookMatchChanged = new BookMatchChanged();
                                bookMatchChanged.setMatchInfo(matchInfo);
                                EventBus.getDefault().post(bookMatchChanged);
                                break;
                            default:
                                setMatchMark();
                                break;
                        }
                    }

                    private void setMatchMark() {
                        matchInfo.getModel().setMark(true);
                        EventBus.getDefault().post(new NotifyDataSetChange());
                        ToastUtils.show(MyApplication.context, "取消失败");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        setMatchMark();
                    }
                });
    }

    /**
     * Changes only text, left icon and colour; the background set earlier in setLiveStatus is
     * kept.
     */
    private static void setMark(TextView textView) {
        textView.setText("已预约");
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.subscript_icon_red_28, 0, 0, 0);
        textView.setTextColor(MyApplication.context.getResources().getColor(R.color.textNewRed));
    }

    private static void setUnMark(TextView textView) {
        textView.setText("预约");
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.subscript_icon_black_28, 0, 0, 0);
        textView.setTextColor(MyApplication.context.getResources().getColor(R.color.textGrey));
    }

    /**
     * The time text in grey is the default, which the cases below replace or recolour.
     */
    @BindingAdapter({"bind:liveTime"})
    public static void setLiveTime(final TextView textView, final LiveMatchInfo matchInfo) {
        if (matchInfo == null || matchInfo.getModel() == null) {
            return;
        }
        textView.setText(matchInfo.getModel().getTime());
        textView.setTextColor(MyApplication.context.getResources().getColor(R.color.textGrey));
        switch (matchInfo.getModel().getMatchState()) {
            case -1:
                // The clock time is written first; for football it is then replaced by the
                // half-time score ("1:0") and for basketball by the total, so home 98 and guest
                // 102 show "总分:200". These observables are synchronous, so the last setText wins.
                getSubMatchTime(textView, matchInfo);
                rx.Observable.just(matchInfo.getType())
                        .filter(s -> "football".equalsIgnoreCase(s))
                        .subscribe(new SubscriberImpl<String>() {
                            @Override
                            public void onNext(String o) {
                                textView.setText(matchInfo.getModel().getHomeHalfScore() + ":" + matchInfo.getModel().getGuestHalfScore());
                            }
                        });
                rx.Observable.just(matchInfo.getType())
                        .filter(s -> "basketball".equalsIgnoreCase(s))
                        .subscribe(new SubscriberImpl<String>() {
                            @Override
                            public void onNext(String o) {
                                textView.setText("总分:" + (matchInfo.getModel().getHomeScore() + matchInfo.getModel().getGuestScore()));
                            }
                        });
                break;
            case 0:
                getSubMatchTime(textView, matchInfo);
                break;

            case -14:
            case -5:
            case -13:
            case -4:
            case -12:
            case -3:
            case -11:
            case -2:
            case -10:
                // For the listed negative codes the time is replaced by "--:--".
                textView.setText("--:--");
                break;
            default:
                // Any other state, including positive ones, keeps the time text and turns it red.
                textView.setTextColor(MyApplication.context.getResources().getColor(R.color.textNewRed));
                break;
        }
    }

    /**
     * Expects a "yyyy-MM-dd HH:mm..." string: indices 10 to 15 are the space and "HH:mm", so the
     * text becomes " HH:mm" with a leading space. A null or shorter value leaves the text as it
     * was.
     */
    private static void getSubMatchTime(TextView textView, LiveMatchInfo matchInfo) {
        if (matchInfo.getModel().getMatchTime() != null &&
                matchInfo.getModel().getMatchTime().length() >= 16) {
            textView.setText(matchInfo.getModel().getMatchTime().substring(10, 16));
        }
    }

    @BindingAdapter({"bind:liveBf", "bind:hint"})
    public static void setBf(TextView textView, LiveMatchInfo matchInfo, String hint) {
        if (matchInfo == null || matchInfo.getModel() == null) {
            return;
        }
        // Lottery rows show their display name in every state; sports rows show the hint before
        // the score exists and the score afterwards.
        switch (matchInfo.getType()) {
            case "ticai":
            case "fucai":
                textView.setText(matchInfo.getModel().getDisplayName());
                break;
            default:
                switch (matchInfo.getModel().getMatchState()) {
                    case 0:
                    case -14:
                    case -5:
                    case -13:
                    case -4:
                    case -12:
                    case -3:
                    case -11:
                    case -2:
                    case -10:
                        textView.setText(hint);
                        break;
                    default:
                        // Score order follows isHome: with home 2 and guest 1, a home-first match
                        // shows "2 : 1" and any other shows "1 : 2".
                        textView.setText(!isHome(matchInfo) ?
                                matchInfo.getModel().getGuestScore() + " : " + matchInfo.getModel().getHomeScore()
                                : matchInfo.getModel().getHomeScore() + " : " + matchInfo.getModel().getGuestScore());
                        break;
                }
        }
    }

    /**
     * False for null input; true for football and lottery types, and for any type whose league is
     * CBA.
     */
    public static boolean isHome(LiveMatchInfo liveMatchInfo) {
        return liveMatchInfo != null
                && liveMatchInfo.getModel() != null
                && ("football".equalsIgnoreCase(liveMatchInfo.getType())
                || "CBA".equalsIgnoreCase(liveMatchInfo.getModel().getLeague())
                || "ticai".equalsIgnoreCase(liveMatchInfo.getType())
                || "fucai".equalsIgnoreCase(liveMatchInfo.getType()));

    }

    /**
     * Headers of type 2 and 3 share one layout; an unknown view type returns 0.
     */
    @Override
    public int getItemLayoutId(int viewType) {
        int layoutId = 0;
        switch (viewType) {
            case 1:
                layoutId = R.layout.layout_live_lobby_item;
                break;
            case 2:
            case 3:
                layoutId = R.layout.layout_live_lobby_header;
                break;
        }
        return layoutId;
    }

    @Override
    public void bindData(RecyclerViewHolder<LayoutLiveLobbyItemBinding, LayoutLiveLobbyHeaderBinding> holder, int viewType, int position, StickyHeadEntity<LiveMatchInfo> item) {
        switch (viewType) {
            // Type 3 falls through to type 2 on purpose: it first turns the header grey, then
            // shares the text binding.
            case 3:
                holder.headerDataBinding.tvHeader.setTextColor(MyApplication.context.getResources().getColor(R.color.textGrey));
            case 2:
                holder.headerDataBinding.tvHeader.setText(item.getStickyHeadName());
                holder.headerDataBinding.executePendingBindings();
                break;
            case 1:
                holder.itemDataBinding.setInfo(item.getData());
                // Bindings are applied now rather than on the next frame, so the row has its final
                // content before it is measured.
                holder.itemDataBinding.executePendingBindings();
                // The click captures this row's item, so a recycled holder gets a new click action
                // each time it is bound.
                Common.setRxClicks(holder.itemDataBinding.getRoot(), o -> {
                    startLiveRoom(item.getData());
                });
                break;
        }
    }
}
