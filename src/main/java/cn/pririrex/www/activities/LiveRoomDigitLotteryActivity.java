/*
 * Shows a live room for a digit lottery draw: it loads match info using the "type" and "matchId"
 * intent extras, binds it to the layout, and then either shows the final result, runs a per-second
 * countdown, or starts playback at once. Playback starts by posting a DigitLotteryPlayBackEvent,
 * which onEventMainThread handles by loading the URL into the player. A five-page ViewPager holds
 * chat, betting, two web pages and a playback list, and page changes toggle the comment bar. The
 * countdown lives in the subscription field; stopCountDown ends it before a reload, on a radio
 * change and on destroy.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import cai88.common.TimeHelper;

import cn.pririrex.www.adapters.LiveLobbyTabAdapter;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.LiveMatchInfo;
import cn.pririrex.www.event.DigitLotteryPlayBackEvent;
import cn.pririrex.www.event.LoginSuccessEvent;
import cn.pririrex.www.fragments.BaseFragment;
import cn.pririrex.www.fragments.DigitLotteryPlayBackFragment;
import cn.pririrex.www.fragments.LiveTabWebViewFragment;
import cn.pririrex.www.utils.CircleCommonMethod;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.PreferencesUtils;
import cn.pririrex.www.utils.ToastUtils;
import cn.pririrex.www.video.LandLayoutVideo;

import com.app.vipc.R;
import com.app.vipc.databinding.ActivityLiveRoomDigitBinding;
import com.marshalchen.ultimaterecyclerview.uiUtils.CacheFragmentStatePagerAdapter;

import data.VipcDataClient;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.SubscriberImpl;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LiveRoomDigitLotteryActivity extends LiveRoomBaseActivity implements RadioGroup.OnCheckedChangeListener{
    /**
     * Created on the first getDataBinding call, which also sets the content view. Later calls
     * return the same instance, and every other method assumes it is non-null.
     */
    private ActivityLiveRoomDigitBinding binding;
    private MenuItem mMenuItem;
    /**
     * Holds the running countdown, or null when none is active.
     */
    private Subscription subscription;
    /**
     * Kept so that initViewPager can remove the previous listener. initViewPager runs again on
     * every radio change, and without the removal the listeners would pile up and each would
     * repeat the visibility logic.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onNext is delivered through the main-thread scheduler, so it runs after this method
        // returns, and by then the pager has been set up.
        getLiveRoomData(getIntent());
        initViewPager();
    }

    @Override
    public ViewDataBinding getDataBinding() {
        return binding!=null?binding:(binding= DataBindingUtil.setContentView(this, R.layout.activity_live_room_digit));
    }

    private void initViewPager(){
        // The limit of 10 is above the five pages, so no page is ever destroyed. The shared chat
        // and bet fragments stay attached while other pages are shown.
        binding.viewPager.setOffscreenPageLimit(10);
        binding.viewPager.setAdapter(new LivePagerAdapter(getSupportFragmentManager()));
        if (pageChangeListener != null) {
            binding.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        binding.viewPager.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the chat page (index 0) shows the match-end notice and the comment bar.
                // Every other page hides both.
                if(position > 0){
                    mAq.id(R.id.matchEnd).visibility(View.GONE);
                    mAq.id(R.id.commentBar).visibility(View.GONE);
                }else {
                    if(commentBarHasInit){
                        // The match-end notice appears only when the room is not socket-fed (its
                        // end time was set) or the chat room has shut down. It also waits until
                        // the comment bar exists.
                        if (!isGetFromSocket || isChatRoomShutDown) {
                            mAq.id(R.id.matchEnd).visibility(View.VISIBLE);
                        }
                        mAq.id(R.id.commentBar).visibility(View.VISIBLE);
                    }
                }
                // The bet page refreshes user info each time it is selected, but only while its
                // fragment is attached.
                if(position == 1 && liveBetFragment!=null && liveBetFragment.isAdded()){
                    liveBetFragment.getUserInfoFromLiveRoomActivity();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Posted so that the sliding tabs attach after the pager has its new adapter.
        binding.viewPager.post(() -> binding.indicator.slidingTabs.setViewPager(binding.viewPager));
    }

    @Override
    public LandLayoutVideo getDetailPlayer() {
        // Also stores the view in the inherited detailPlayer field, which the playback event
        // handler uses.
        return this.detailPlayer = binding.detailPlayer;
    }

    /**
     * Shows the player, loads the event's URL, hides the bookmark menu item and starts playback.
     */
    public void onEventMainThread(DigitLotteryPlayBackEvent event){
        detailPlayer.setVisibility(View.VISIBLE);
        detailPlayer.setUp(event.getUrl(),false);
        mMenuItem.setVisible(false);
        detailPlayer.startPlayLogic();
    }

    @Override
    protected void getLiveRoomData(Intent intent) {
        // Requests the room data by type and matchId. The result is observed on the main thread,
        // because onNext touches views.
        VipcDataClient.getLive()
                .getLiveRoomDigitData(intent.getStringExtra("type"),intent.getStringExtra("matchId"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberImpl<LiveMatchInfo>(){
                    @Override
                    public void onNext(LiveMatchInfo liveMatchInfo) {

                        // Chat-room and bet setup run 500 ms later on the main thread, through the
                        // pager's handler.
                        binding.viewPager.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startInitLiveChatRoom(liveMatchInfo);
                                starInitLiveBet(liveMatchInfo);
                            }
                        },500);

                        liveMatchInfo.getModel().setMatchId(intent.getStringExtra("matchId"));
                        // The match counts as marked when the preference stored under the
                        // adapter's key for this match equals its id, ignoring case.
                        liveMatchInfo.getModel().setMark(PreferencesUtils.getString(getApplicationContext(), LiveLobbyTabAdapter.getKey(liveMatchInfo), "").equalsIgnoreCase(liveMatchInfo.getModel().getMatchId()));

                        binding.setInfo(liveMatchInfo);
                        // Applies the new info to the views at once, before the state-specific
                        // changes below adjust them.
                        binding.executePendingBindings();
                        // The video state selects the mode: -1 ended, 0 countdown, 1 live. Any
                        // other value changes nothing.
                        switch (liveMatchInfo.getModel().getVideoState()) {
                            case -1://直播结束
                                binding.header.setVisibility(View.INVISIBLE);
                                SpannableString spanAll = new SpannableString("直播结束 \n" + liveMatchInfo.getModel().getResult());
                                // The span covers the first five characters, which are the label
                                // and its trailing space, at 18dip. The result on the next line
                                // keeps the default size.
                                spanAll.setSpan(new AbsoluteSizeSpan(18, true), 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置字体大小 true表示前面的字体大小单位为dip
                                binding.tvOver.setText(spanAll);
                                break;

                            case 0://直播开始倒计时
                                // The match time is parsed with minute precision.
                                Date date = TimeHelper.commonStrToDate(liveMatchInfo.getModel().getMatchTime(), "yyyy-MM-dd HH:mm");


                                // Cancels any earlier timer, so a reload never leaves two
                                // countdowns updating the same views.
                                stopCountDown();
                                // Ticks once per second on the computation scheduler, and the take
                                // count is the remaining whole seconds plus one, floored at zero.
                                // Example: a match 90.4 s away gives 90400/1000 + 1 = 91 ticks. A
                                // time already past gives take(0), which completes at once and
                                // starts the live stream immediately.
                                subscription = Observable.interval(1, TimeUnit.SECONDS, Schedulers.computation())
                                        .take((int) Math.max(0, (date.getTime() - System.currentTimeMillis()) / 1000 + 1))
                                        .map(new Func1<Long, Long>() {
                                            @Override
                                            public Long call(Long aLong) {
                                                // Emits the remaining milliseconds measured fresh on
                                                // each tick, not the tick index, so the display
                                                // follows the real clock.
                                                long distance = date.getTime() - System.currentTimeMillis();
                                                return distance;
                                            }
                                        })
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Observer<Long>() {
                                            @Override
                                            public void onCompleted() {
                                                // 时间到-获取链接开始直播
                                                startLive(liveMatchInfo);
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                e.printStackTrace();
                                            }

                                            @Override
                                            public void onNext(Long aLong) {
                                                // Days are folded into hours. Example: 90061000 ms
                                                // gives day 1, hour 1 + 24 = 25, min 1, second 1, so
                                                // the display reads 25:01:01.
                                                int day = (int) (aLong / (24 * 60 * 60 * 1000));
                                                int hour = (int) (aLong % (24 * 60 * 60 * 1000) / (60 * 60 * 1000) + day * 24);
                                                int min = (int) (aLong % (24 * 60 * 60 * 1000) % (60 * 60 * 1000) / (60 * 1000));
                                                int second = (int) (aLong % (24 * 60 * 60 * 1000) % (60 * 60 * 1000) % (60 * 1000) / 1000);

                                                // Each field is zero-padded to two digits.
                                                binding.tvHour.setText(hour < 10 ? "0" + hour : "" + hour);
                                                binding.tvMin.setText(min < 10 ? "0" + min : "" + min);
                                                binding.tvSecond.setText(second < 10 ? "0" + second : "" + second);
                                            }
                                        });
                                break;

                            case 1://正在直播
                                startLive(liveMatchInfo);
                                break;
                        }

                        // Only match state 0 updates the bookmark icon: red when marked, plain
                        // otherwise.
                        switch (liveMatchInfo.getModel().getMatchState()) {
                            case 0:
                                // The menu may not exist yet. In that case onCreateOptionsMenu
                                // applies the mark once it is created.
                                if (mMenuItem != null) {
                                    if (liveMatchInfo.getModel().isMark()) {
                                        mMenuItem.setIcon(R.drawable.live_bookmark_icon_48_red);
                                    } else {
                                        mMenuItem.setIcon(R.drawable.live_bookmark_icon_48);
                                    }
                                }
                                break;
                        }
                    }
                });
    }

    private void startLive(LiveMatchInfo liveMatchInfo) {
        // Scheduled on a main-thread worker because the countdown can call this method. Only the
        // first signal is used. A toast is shown when the list is empty or the first signal is
        // null.
        AndroidSchedulers.mainThread().createWorker().schedule(() -> {
            if(liveMatchInfo.getSignals().size() > 0 && liveMatchInfo.getSignals().get(0).getSignal()!=null) {
                EventBus.getDefault().post(new DigitLotteryPlayBackEvent(liveMatchInfo.getSignals().get(0).getSignal()));
            }else {
                ToastUtils.show(MyApplication.context,"获取直播地址失败");
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_live_room, menu);
        // The bookmark is the first menu item. It is made visible and gets its mark icon only if
        // data has already arrived, and otherwise the data callback sets the icon.
        mMenuItem = menu.getItem(0);
        if(binding.getInfo()!=null) {
            LiveMatchInfo liveMatchInfo = binding.getInfo();
            liveMatchInfo.getModel().getMatchState();
            mMenuItem.setVisible(true);
            if(liveMatchInfo.getModel().isMark())
                mMenuItem.setIcon(R.drawable.live_bookmark_icon_48_red);

        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Until data has loaded, every item goes to the default handling.
        if(binding.getInfo()==null)
            return super.onOptionsItemSelected(item);

        switch (item.getItemId()) {
            case R.id.action_right1:
                // Unmarking always succeeds. Marking needs notifications enabled. Otherwise a
                // settings dialog opens, and the match and icon stay unchanged.
                if (binding.getInfo().getModel().isMark()) {
                    LiveLobbyTabAdapter.unMarkMatch(binding.getInfo());
                    mMenuItem.setIcon(R.drawable.live_bookmark_icon_48);
                } else {
                    if(!Common.isNotifyEnabled()){
                        CircleCommonMethod.settingDialog(this);
                    }else {
                        LiveLobbyTabAdapter.markMatch(binding.getInfo());
                        mMenuItem.setIcon(R.drawable.live_bookmark_icon_48_red);
                    }
                }
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the interval so it cannot update views or start playback after the activity is
        // destroyed.
        stopCountDown();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
        // A radio change resets the data-center flag, stops the old timer so it cannot fire
        // startLive, rebuilds the tabs and pager, and reloads with the same intent.
        dataCenterHasInit = false;
        Intent intent = getIntent();
        stopCountDown();
        initChatBetTabs();
        initViewPager();
        getLiveRoomData(intent);
}

    private void stopCountDown() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    /**
     * Pages 0 and 1 reuse the chat and bet fragments held by the base activity and return them
     * without arguments. Pages 2 to 4 are created fresh with their arguments.
     */
    public class LivePagerAdapter extends CacheFragmentStatePagerAdapter {
        public LivePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        protected Fragment createItem(int position) {
            BaseFragment baseFragment = null;
            Bundle b = new Bundle();
            // Example: type "x" and matchId "123" give the constant followed by "x/123". Pages 2
            // and 3 append "#/gj" and "#/yc".
            String baseUrl = APIParams.LIVE_ROOM_NESTED_URL+getType() + "/" + getMatchId();
            switch (position) {
                case 0:
                    baseFragment = chatRoomFragment;
                    return baseFragment;
                case 1:
                    baseFragment = liveBetFragment;
                    return baseFragment;
                case 2:
                    baseFragment = new LiveTabWebViewFragment();
                    b.putString("webview_params", baseUrl + "#/gj");
                    break;
                case 3:
                    baseFragment = new LiveTabWebViewFragment();
                    b.putString("webview_params", baseUrl + "#/yc");
                    break;
                case 4:
                    baseFragment = new DigitLotteryPlayBackFragment();
                    b.putString("type",getIntent().getStringExtra("type"));
                    break;
            }
            // Reached only for pages 2 to 4, because the first two cases return early.
            baseFragment.setArguments(b);
            return baseFragment;
        }

        @Override
        public int getCount() {
            return 5;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String s = null;
            switch(position){
                case 0:
                    s = "聊天";
                    break;
                case 1:
                    s = "竞猜";
                    break;
                case 2:
                    s = "工具";
                    break;
                case 3:
                    s = "预测";
                    break;
                case 4:
                    s = "回放";
                    break;

            }
            return s;
        }
    }

    private String getMatchId(){
        // Reads from the current intent, and gives an empty string when there is none.
        return getIntent()!=null?getIntent().getStringExtra("matchId"):"";
    }

    private String getType(){
        return getIntent() != null?getIntent().getStringExtra("type"):"";
    }

    private void startInitLiveChatRoom(LiveMatchInfo liveMatchInfo){
        // Runs once, guarded by liveAndChatHasInit, which is set even when the room is missing, so
        // later data does not retry. A room with no end time is treated as socket-fed.
        if (!liveAndChatHasInit) {
            if (liveMatchInfo.getRoom() != null && liveMatchInfo.getRoom().get_id() != null) {
                isGetFromSocket = liveMatchInfo.getRoom().getEndTime() == null;
                if (!commentBarHasInit) {
                    initDataCenter(liveMatchInfo.getRoom().get_id());
                    initCommentBar(liveMatchInfo.getRoom().get_id());
                }
                if (!dataCenterHasInit) {
                    initDataCenter(liveMatchInfo.getRoom().get_id());
                }
            } else {
                // Without a room id, the chat page is told the room is empty, but only while it is
                // attached.
                if (chatRoomFragment.isAdded()) {
                    chatRoomFragment.roomEmpty();
                }
            }
            liveAndChatHasInit = true;
        }
    }

    private void starInitLiveBet(LiveMatchInfo liveMatchInfo){
        // The bet fragment loads its data only when attached and both sides are still null, so
        // repeated responses do not reload it.
        if (liveBetFragment != null && liveBetFragment.isAdded() && liveBetFragment.getLeft() == null && liveBetFragment.getRight() == null) {
            liveBetFragment.initData(false);
        }
    }

    @Override
    public void onCommentSuccessful() {

    }

    public void onEventMainThread(LoginSuccessEvent loginSuccessEvent) {
        // After a login, the pager moves to the bet page (index 1) unless it is already there.
        if(binding.viewPager.getCurrentItem() != 1)
            binding.viewPager.setCurrentItem(1);
    }
}
