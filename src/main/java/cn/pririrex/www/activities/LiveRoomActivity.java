/*
 * Runs a sports match live room. onCreate loads match data for the type and matchId extras and
 * binds it to the header. It then plays the first video signal, if one exists, and 500 ms later
 * sets up the chat and bet fragments. The ViewPager holds four pages. Chat, live text and bet use
 * fragments held by LiveRoomBaseActivity, and a data page loads a web URL. The menu bookmark is
 * shown only for matches whose state is 0, and toggles the mark through LiveLobbyTabAdapter. A
 * login event jumps to the bet tab. Two static helpers fill header TextViews from the match info.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import cn.pririrex.www.adapters.LiveLobbyTabAdapter;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.LiveMatchInfo;
import cn.pririrex.www.entities.LiveModelInfo;
import cn.pririrex.www.event.LoginSuccessEvent;
import cn.pririrex.www.fragments.BaseFragment;
import cn.pririrex.www.fragments.LiveTabWebViewFragment;
import cn.pririrex.www.utils.CircleCommonMethod;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.PreferencesUtils;
import cn.pririrex.www.video.LandLayoutVideo;

import com.app.vipc.R;
import com.app.vipc.databinding.ActivityLiveRoomBinding;
import com.marshalchen.ultimaterecyclerview.uiUtils.CacheFragmentStatePagerAdapter;

import data.VipcDataClient;

import rx.SubscriberImpl;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 体育比赛直播间：比分头部、视频、聊天(投票)、文字直播、竞猜、数据
 */
public class LiveRoomActivity extends LiveRoomBaseActivity {

    /**
     * Created on the first getDataBinding call, which also sets the content view. onCreate uses it
     * straight after super.onCreate, so it must exist by then.
     */
    private ActivityLiveRoomBinding binding;
    private MenuItem mMenuItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A limit of 10 is above the 4 pages, so once created every tab fragment stays alive while
        // swiping.
        binding.viewPager.setOffscreenPageLimit(10);
        binding.viewPager.setAdapter(new LivePagerAdapter(getSupportFragmentManager()));
        // 评论栏只属于聊天 tab
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Chat is page 0. The comment bar is only toggled after the base class marks it
                // initialized.
                if (commentBarHasInit) {
                    findViewById(R.id.commentBar).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                }
                // Page 2 is the bet tab. It refreshes the user info each time it is selected, but
                // only while the fragment is attached.
                if (position == 2 && liveBetFragment.isAdded()) {
                    liveBetFragment.getUserInfoFromLiveRoomActivity();
                }
            }
        });
        // Posted so the sliding tabs bind after the pager and its adapter are in place.
        binding.viewPager.post(() -> binding.indicator.slidingTabs.setViewPager(binding.viewPager));
        getLiveRoomData(getIntent());
    }

    @Override
    public ViewDataBinding getDataBinding() {
        // Returns the same binding on every later call.
        return binding != null ? binding : (binding = DataBindingUtil.setContentView(this, R.layout.activity_live_room));
    }

    @Override
    public LandLayoutVideo getDetailPlayer() {
        // Also stores the player in the inherited detailPlayer field, which getLiveRoomData uses
        // to play or hide the video.
        return this.detailPlayer = binding.detailPlayer;
    }

    @Override
    protected boolean isNeedReverse() {
        // Left and right are swapped when LiveLobbyTabAdapter.isHome is false for the bound info.
        // This reverse flag picks which team's logo and name go on each side of the chat and bet
        // fragments.
        return !LiveLobbyTabAdapter.isHome(binding.getInfo());
    }

    @Override
    protected void getLiveRoomData(Intent intent) {
        VipcDataClient.getLive()
                .getLiveRoomData(intent.getStringExtra("type"), intent.getStringExtra("matchId"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberImpl<LiveMatchInfo>() {
                    @Override
                    public void onNext(LiveMatchInfo liveMatchInfo) {
                        // A response without a type takes the type from the intent, so later
                        // lookups such as getKey have one.
                        if (liveMatchInfo.getType() == null) {
                            liveMatchInfo.setType(intent.getStringExtra("type"));
                        }
                        LiveModelInfo model = liveMatchInfo.getModel();
                        if (model != null) {
                            model.setMatchId(intent.getStringExtra("matchId"));
                            // Marked means the stored preference under this match's key equals the
                            // matchId, ignoring case. The default "" means not marked.
                            model.setMark(PreferencesUtils.getString(getApplicationContext(), LiveLobbyTabAdapter.getKey(liveMatchInfo), "").equalsIgnoreCase(model.getMatchId()));
                            binding.tvMatchDate.setText(model.getMatchTime());
                        }
                        binding.setInfo(liveMatchInfo);
                        binding.executePendingBindings();
                        // updateMenu reads binding.getInfo(), so it must run after setInfo.
                        // onCreateOptionsMenu also calls it, which covers a menu created before or
                        // after this response.
                        updateMenu();

                        // 有直播信号就播放视频，否则只显示比分头部
                        if (liveMatchInfo.getSignals() != null && liveMatchInfo.getSignals().size() > 0
                                && liveMatchInfo.getSignals().get(0).getSignal() != null) {
                            detailPlayer.setVisibility(View.VISIBLE);
                            detailPlayer.setUp(liveMatchInfo.getSignals().get(0).getSignal(), false);
                            detailPlayer.startPlayLogic();
                        } else {
                            detailPlayer.setVisibility(View.GONE);
                        }

                        // Fragment setup runs 500 ms later on the pager's handler.
                        // initLiveChatRoom checks isAdded before touching either fragment, and
                        // initLiveBet skips the bet fragment if it is not attached.
                        binding.viewPager.postDelayed(() -> {
                            initLiveChatRoom(liveMatchInfo);
                            initLiveBet(liveMatchInfo);
                        }, 500);
                    }
                });
    }

    private void initLiveChatRoom(LiveMatchInfo liveMatchInfo) {
        // Runs once per activity. The flag is set at the end of both branches, so even an empty
        // room is not retried.
        if (liveAndChatHasInit) {
            return;
        }
        if (liveMatchInfo.getRoom() != null && liveMatchInfo.getRoom().get_id() != null) {
            // A room with no end time is still open, so isGetFromSocket is set true.
            isGetFromSocket = liveMatchInfo.getRoom().getEndTime() == null;
            if (chatRoomFragment.isAdded() && liveMatchInfo.getModel() != null) {
                boolean reverse = isNeedReverse();
                chatRoomFragment.setLeftLogo(reverse ? liveMatchInfo.getModel().getGuestLogo() : liveMatchInfo.getModel().getHomeLogo());
                chatRoomFragment.setRightLogo(reverse ? liveMatchInfo.getModel().getHomeLogo() : liveMatchInfo.getModel().getGuestLogo());
            }
            initDataCenter(liveMatchInfo.getRoom().get_id());
            initCommentBar(liveMatchInfo.getRoom().get_id());
        } else {
            if (chatRoomFragment.isAdded()) {
                chatRoomFragment.roomEmpty();
            }
            if (liveRoomFragment.isAdded()) {
                liveRoomFragment.roomEmpty();
            }
        }
        liveAndChatHasInit = true;
    }

    private void initLiveBet(LiveMatchInfo liveMatchInfo) {
        // Skipped unless the fragment is attached and both sides are still null, so a repeated
        // response does not reinitialize the bet.
        if (liveBetFragment.isAdded() && liveBetFragment.getLeft() == null && liveBetFragment.getRight() == null) {
            if (liveMatchInfo.getModel() != null) {
                boolean reverse = isNeedReverse();
                liveBetFragment.setLeft(reverse ? liveMatchInfo.getModel().getGuest() : liveMatchInfo.getModel().getHome());
                liveBetFragment.setRight(reverse ? liveMatchInfo.getModel().getHome() : liveMatchInfo.getModel().getGuest());
            }
            // 房间已结束时竞猜也结束
            liveBetFragment.initData(liveMatchInfo.getRoom() != null && liveMatchInfo.getRoom().getEndTime() != null);
        }
    }

    @Override
    public void onCommentSuccessful() {
        // Moves to the UI thread before touching the chat fragment.
        runOnUiThread(() -> {
            if (chatRoomFragment.isAdded()) {
                chatRoomFragment.commentSuccessful();
            }
        });
    }

    /**
     * 登录后跳到竞猜 tab
     */
    public void onEventMainThread(LoginSuccessEvent loginSuccessEvent) {
        // Page 2 is the bet tab.
        if (binding.viewPager.getCurrentItem() != 2) {
            binding.viewPager.setCurrentItem(2);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_live_room, menu);
        mMenuItem = menu.getItem(0);
        updateMenu();
        return true;
    }

    /**
     * 只有未开始的比赛可以预约
     */
    private void updateMenu() {
        LiveMatchInfo info = binding.getInfo();
        if (mMenuItem == null || info == null || info.getModel() == null) {
            return;
        }
        // Visible only for match state 0. The icon is red when the match is marked.
        mMenuItem.setVisible(info.getModel().getMatchState() == 0);
        mMenuItem.setIcon(info.getModel().isMark() ? R.drawable.live_bookmark_icon_48_red : R.drawable.live_bookmark_icon_48);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        // Until match info and its model are loaded, the bookmark action is left to the
        // superclass.
        if (binding.getInfo() == null || binding.getInfo().getModel() == null) {
            return super.onOptionsItemSelected(item);
        }
        if (item.getItemId() == R.id.action_right1) {
            // A marked match is unmarked. An unmarked match with notifications disabled gets the
            // settings dialog and stays unmarked. Otherwise the match is marked. Only the icon is
            // changed here.
            if (binding.getInfo().getModel().isMark()) {
                LiveLobbyTabAdapter.unMarkMatch(binding.getInfo());
                mMenuItem.setIcon(R.drawable.live_bookmark_icon_48);
            } else if (!Common.isNotifyEnabled()) {
                CircleCommonMethod.settingDialog(this);
            } else {
                LiveLobbyTabAdapter.markMatch(binding.getInfo());
                mMenuItem.setIcon(R.drawable.live_bookmark_icon_48_red);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 头部的联赛和比赛时间
     */
    public static void setLiveRoomTime(TextView textView, LiveMatchInfo info) {
        if (info == null || info.getModel() == null) {
            return;
        }
        LiveModelInfo model = info.getModel();
        // League "A" with time "20:00" gives "A 20:00". A null league gives just "20:00", and both
        // null give "".
        textView.setText((model.getLeague() == null ? "" : model.getLeague() + " ") + (model.getMatchTime() == null ? "" : model.getMatchTime()));
    }

    /**
     * 头部的比赛状态（未开始 / 进行中的时间 / 完场）
     */
    public static void setLiveRoomState(TextView textView, LiveMatchInfo info) {
        if (info == null || info.getModel() == null) {
            return;
        }
        LiveModelInfo model = info.getModel();
        // A state above 0 with a time shows that time. State 0, or a null time, shows the display
        // state text instead.
        if (model.getMatchState() > 0 && model.getTime() != null) {
            textView.setText(model.getTime());
        } else {
            textView.setText(model.getDisplayState());
        }
    }

    public class LivePagerAdapter extends CacheFragmentStatePagerAdapter {
        public LivePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        protected Fragment createItem(int position) {
            // Positions 0 to 2 return the shared fragments from the base class. Position 3 builds
            // a web fragment whose URL is LIVE_ROOM_NESTED_URL + type + "/" + matchId.
            switch (position) {
                case 0:
                    return chatRoomFragment;
                case 1:
                    return liveRoomFragment;
                case 2:
                    return liveBetFragment;
                default:
                    BaseFragment baseFragment = new LiveTabWebViewFragment();
                    Bundle b = new Bundle();
                    b.putString("webview_params", APIParams.LIVE_ROOM_NESTED_URL + getIntent().getStringExtra("type") + "/" + getIntent().getStringExtra("matchId"));
                    baseFragment.setArguments(b);
                    return baseFragment;
            }
        }

        @Override
        public int getCount() {
            // Fixed at four pages, matching the cases in createItem and getPageTitle.
            return 4;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "聊天";
                case 1:
                    return "直播";
                case 2:
                    return "竞猜";
                default:
                    return "数据";
            }
        }
    }
}
