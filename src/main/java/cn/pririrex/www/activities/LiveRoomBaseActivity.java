/*
 * Hosts a live room screen. onCreate gets the subclass's binding and player, puts the comment bar
 * at the bottom, builds the chat, bet and text-live fragments, and registers with EventBus. Once a
 * subclass knows the room, initDataCenter opens a LiveDataCenter that reads over a socket or over
 * http, depending on isGetFromSocket, which has to be set before that call. The data center
 * reports back through the LiveDataSourceManager methods, which pass lists and single messages to
 * whichever fragment is attached. The fragments call back through LiveChatListener to page,
 * refresh or vote. isGetFromSocket and isChatRoomShutDown together decide whether the bottom bar
 * offers input or the ended notice, and whether a comment may be sent.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.ChatRoomMessageInfo;
import cn.pririrex.www.entities.FirstVisitLiveDataInfo;
import cn.pririrex.www.entities.LiveRoomMessageInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.fragments.ChatRoomFragment;
import cn.pririrex.www.fragments.ChatRoomLotteryRoom;
import cn.pririrex.www.fragments.LiveBetFragment;
import cn.pririrex.www.fragments.LiveBetLotteryFragment;
import cn.pririrex.www.fragments.LiveChatBaseFragment;
import cn.pririrex.www.fragments.LiveRoomFragment;
import cn.pririrex.www.manager.LiveDataSourceManager;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.LiveDataCenter;
import cn.pririrex.www.utils.ToastUtils;
import cn.pririrex.www.video.LandLayoutVideo;

import com.app.vipc.R;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播间基类：聊天、竞猜两个 tab 的 fragment，底部评论栏，LiveDataCenter（socket / http）的数据分发，视频播放器。
 * 子类提供布局(getDataBinding)、播放器(getDetailPlayer)并加载房间数据(getLiveRoomData)，
 * 房间 id 到手后调用 initDataCenter / initCommentBar。
 */
public abstract class LiveRoomBaseActivity extends BaseActivity implements LiveDataSourceManager, LiveChatBaseFragment.LiveChatListener {

    /** LiveChatBaseFragment.getType() of the text-live tab and of the chat tab */
    private static final int TYPE_LIVE = 1;
    /**
     * Only TYPE_CHAT is compared below, so any other type value, TYPE_LIVE included, is routed to
     * the text-live list.
     */
    private static final int TYPE_CHAT = 2;

    protected ChatRoomFragment chatRoomFragment;
    protected LiveBetFragment liveBetFragment;
    /** 文字直播 tab，只有体育直播间有 */
    protected LiveRoomFragment liveRoomFragment;
    protected LandLayoutVideo detailPlayer;
    /**
     * Replaced on each initDataCenter and set to null in onDestroy. The listener methods check it
     * for null because fragments can call back before a room is loaded.
     */
    protected LiveDataCenter liveDataCenter;

    /**
     * Guards showCommentBar: until initCommentBar has run, a shutdown notice from the data center
     * leaves the bar untouched.
     */
    protected boolean commentBarHasInit;
    protected boolean dataCenterHasInit;
    protected boolean liveAndChatHasInit;
    /** 房间还在直播（没有结束时间）时数据走 socket，否则走 http */
    protected boolean isGetFromSocket;
    /**
     * Written by chatRoomShutDown on the UI thread. When true, the bar shows the ended notice and
     * sendComment refuses, even in socket mode.
     */
    protected boolean isChatRoomShutDown;

    /**
     * Filled into the rid field of each outgoing comment; both initDataCenter and initCommentBar
     * set it.
     */
    private String roomId;

    /**
     * Called first in onCreate and again by addCommentBar, which casts the root to ViewGroup and
     * adds a view with FrameLayout params, so the layout root has to be a ViewGroup.
     */
    public abstract ViewDataBinding getDataBinding();

    public abstract LandLayoutVideo getDetailPlayer();

    protected abstract void getLiveRoomData(Intent intent);

    @Override
    public abstract void onCommentSuccessful();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and player come first because addCommentBar and later lookups search the
        // activity's views.
        getDataBinding();
        getDetailPlayer();
        addCommentBar();
        initChatBetTabs();
        EventBus.getDefault().register(this);
    }

    /**
     * 数字彩（福彩/体彩）直播间没有主客队：聊天室不带投票，竞猜按日期取
     */
    protected boolean isDigitRoom() {
        // Example: type "fucai" or "ticai" gives true. Any other value, including a missing extra,
        // gives false, because equals is called on the literal.
        String type = getIntent().getStringExtra("type");
        return "fucai".equals(type) || "ticai".equals(type);
    }

    /**
     * 新建聊天、竞猜 fragment（重新加载房间时也会调用）
     */
    protected void initChatBetTabs() {
        // Type and matchId come from the launching intent, and the bundle is handed to the bet
        // fragment.
        Bundle bundle = new Bundle();
        bundle.putString("type", getIntent().getStringExtra("type"));
        bundle.putString("matchId", getIntent().getStringExtra("matchId"));

        // Digit rooms get the lottery variants of the chat and bet fragments; the text-live
        // fragment is the same class for every room.
        chatRoomFragment = isDigitRoom() ? new ChatRoomLotteryRoom() : new ChatRoomFragment();
        chatRoomFragment.setLiveChatListener(this);

        liveBetFragment = isDigitRoom() ? new LiveBetLotteryFragment() : new LiveBetFragment();
        liveBetFragment.setArguments(bundle);

        liveRoomFragment = new LiveRoomFragment();
        liveRoomFragment.setLiveChatListener(this);
    }

    /**
     * 连接房间的数据：在直播的房间用 socket，结束了的从 http 取第一页
     */
    protected void initDataCenter(String roomId) {
        this.roomId = roomId;
        // The earlier data center is disconnected before it is replaced, so reloading a room does
        // not leave two connections feeding the fragments.
        if (liveDataCenter != null) {
            liveDataCenter.disconnect();
        }
        // isGetFromSocket is read here and fixed into the new data center, so it has to be set
        // before this call.
        liveDataCenter = new LiveDataCenter(this, roomId, isGetFromSocket);
        if (isGetFromSocket) {
            liveDataCenter.dataFromSocket();
        } else {
            // Passing true requests the first page of each list. onRefresh later passes false for
            // older pages, and loadMore passes true to reload.
            liveDataCenter.chatDataFromHttp(true);
            liveDataCenter.liveDataFromHttp(true);
        }
        dataCenterHasInit = true;
    }

    /**
     * 评论栏：直播中可以发言，结束后显示“直播已结束”
     */
    protected void initCommentBar(String roomId) {
        this.roomId = roomId;
        // The bar was put into the view tree by addCommentBar during onCreate, so these lookups
        // find it. The click listener keeps this EditText.
        final EditText editText = (EditText) findViewById(R.id.commentEdit);
        findViewById(R.id.commentSend).setOnClickListener(v -> sendComment(editText));
        commentBarHasInit = true;
        showCommentBar();
    }

    /**
     * 评论栏（含“直播已结束”提示）加在页面底部；布局里只占位的 commentBar / matchEnd 换成它
     */
    private void addCommentBar() {
        // If the layout already has a comment input, the page is left as is and its own commentBar
        // and matchEnd views are used.
        if (findViewById(R.id.commentEdit) != null) {
            return;
        }
        // Placeholders are removed first, so the commentBar and matchEnd ids that findViewById
        // finds later belong to the inflated bar.
        removePlaceholder(R.id.commentBar);
        removePlaceholder(R.id.matchEnd);
        ViewGroup root = (ViewGroup) getDataBinding().getRoot();
        View bar = LayoutInflater.from(this).inflate(R.layout.view_live_comment_bar, root, false);
        // Bottom gravity in the FrameLayout params pins the bar to the bottom edge of the root.
        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private void removePlaceholder(int id) {
        View view = findViewById(id);
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private void showCommentBar() {
        if (!commentBarHasInit) {
            return;
        }
        // Ended when the room reads over http or the socket reported shutdown. Example:
        // isGetFromSocket true, then chatRoomShutDown(true), gives ended true, so the input hides
        // and the end notice shows.
        boolean ended = !isGetFromSocket || isChatRoomShutDown;
        findViewById(R.id.commentBar).setVisibility(View.VISIBLE);
        findViewById(R.id.matchEnd).setVisibility(ended ? View.VISIBLE : View.GONE);
        findViewById(R.id.commentInput).setVisibility(ended ? View.GONE : View.VISIBLE);
    }

    private void sendComment(EditText editText) {
        // The text is trimmed, so whitespace-only input is dropped without any message.
        String content = editText.getText().toString().trim();
        if (content.length() == 0) {
            return;
        }
        // A logged-out user is sent to the login screen, and the typed text stays in the box.
        if (!StateManager.getDefaultInstance().isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // Comments only go out through the socket. Http-read rooms and shut rooms show a closed
        // notice instead.
        if (liveDataCenter == null || !isGetFromSocket || isChatRoomShutDown) {
            ToastUtils.show(MyApplication.context, "聊天室已关闭");
            return;
        }
        LoginState loginState = (LoginState) StateManager.getDefaultInstance().getCurState();
        // Message shape: rid is the room id, t is 0, n is the nickname, and c is an object whose m
        // holds the text.
        JSONObject object = new JSONObject();
        try {
            JSONObject c = new JSONObject();
            c.put("m", content);
            object.put("rid", roomId);
            object.put("t", 0);
            object.put("n", loginState.getNickname());
            object.put("c", c);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        liveDataCenter.sendComment(object);
        editText.setText("");
        Common.showIM(false, editText);
    }

    /**
     * 投票时主客队是否左右对调（子类按比赛决定）
     */
    protected boolean isNeedReverse() {
        return false;
    }

    /**
     * Fragments are created in initChatBetTabs but may not be attached yet. Data arriving while a
     * fragment is not attached is dropped instead of being delivered.
     */
    private boolean isReady(LiveChatBaseFragment fragment) {
        return fragment != null && fragment.isAdded() && fragment.getActivity() != null;
    }

    // ---- LiveChatBaseFragment.LiveChatListener ----

    @Override
    public void vote(JSONObject jsonObject) {
        // Votes are sent only in socket mode; otherwise they are ignored without notice.
        if (liveDataCenter != null && isGetFromSocket) {
            liveDataCenter.vote(jsonObject);
        }
    }

    /**
     * 列表底部上拉：取 index 之前更早的消息
     */
    @Override
    public void onRefresh(int type, int index) {
        // With no data center, both fragments get onError and a toast shows.
        if (liveDataCenter == null) {
            onError("loadMore", "暂无数据");
            return;
        }
        // Socket mode asks for messages older than index; http mode asks for the next page with
        // false. Example: type 2 in socket mode calls getMoreChatMessage(index), and type 1 in
        // http mode calls liveDataFromHttp(false).
        if (isGetFromSocket) {
            if (type == TYPE_CHAT) {
                liveDataCenter.getMoreChatMessage(index);
            } else {
                liveDataCenter.getMoreLiveMessage(index);
            }
        } else {
            if (type == TYPE_CHAT) {
                liveDataCenter.chatDataFromHttp(false);
            } else {
                liveDataCenter.liveDataFromHttp(false);
            }
        }
    }

    /**
     * 列表顶部下拉：socket 会推送新消息，只收起刷新；http 重新取第一页
     */
    @Override
    public void loadMore(int type) {
        // Any type other than TYPE_CHAT picks the text-live fragment.
        LiveChatBaseFragment fragment = type == TYPE_CHAT ? chatRoomFragment : liveRoomFragment;
        // A missing data center is treated like socket mode, so the fragment only gets
        // socketLoadMore.
        if (liveDataCenter == null || isGetFromSocket) {
            if (isReady(fragment)) {
                fragment.socketLoadMore();
            }
        } else if (type == TYPE_CHAT) {
            liveDataCenter.chatDataFromHttp(true);
        } else {
            liveDataCenter.liveDataFromHttp(true);
        }
    }

    // ---- LiveDataSourceManager ----

    @Override
    public void receiveChatList(List<ChatRoomMessageInfo> list, boolean isFromSocket) {
        // A list is passed on only when the target fragment is attached and the list is non-null;
        // isFromSocket travels through unchanged.
        if (isReady(chatRoomFragment) && list != null) {
            chatRoomFragment.receiveList(list, isFromSocket);
        }
    }

    @Override
    public void receiveLiveList(List<LiveRoomMessageInfo> list, boolean isFromSocket) {
        if (isReady(liveRoomFragment) && list != null) {
            liveRoomFragment.receiveList(list, isFromSocket);
        }
    }

    @Override
    public void loadMoreChatList(List<ChatRoomMessageInfo> list, boolean isFromSocket) {
        if (isReady(chatRoomFragment) && list != null) {
            chatRoomFragment.loadMoreList(list, isFromSocket);
        }
    }

    @Override
    public void loadMoreLiveList(List<LiveRoomMessageInfo> list, boolean isFromSocket) {
        if (isReady(liveRoomFragment) && list != null) {
            liveRoomFragment.loadMoreList(list, isFromSocket);
        }
    }

    @Override
    public void listenToChat(ChatRoomMessageInfo info) {
        if (isReady(chatRoomFragment)) {
            chatRoomFragment.newMessage(info);
        }
    }

    @Override
    public void listenToLive(LiveRoomMessageInfo info) {
        if (isReady(liveRoomFragment)) {
            liveRoomFragment.newMessage(info);
        }
    }

    @Override
    public void voteData(FirstVisitLiveDataInfo.RoomEntity roomEntity) {
        // Runs on the UI thread. Digit rooms, a detached chat fragment, and a null entity or null
        // vote are all skipped.
        runOnUiThread(() -> {
            if (!isDigitRoom() && isReady(chatRoomFragment) && roomEntity != null && roomEntity.getVote() != null) {
                chatRoomFragment.initVoteData(roomEntity, isNeedReverse());
            }
        });
    }

    @Override
    public void chatRoomShutDown(boolean isShutDown) {
        runOnUiThread(() -> {
            // The flag write and the bar refresh both happen on the UI thread, where sendComment
            // also reads the flag.
            isChatRoomShutDown = isShutDown;
            showCommentBar();
        });
    }

    @Override
    public void onError(String event, String message) {
        // Every attached list fragment gets onError whichever request failed. The event name is
        // not used, and a null message suppresses the toast.
        runOnUiThread(() -> {
            if (isReady(chatRoomFragment)) {
                chatRoomFragment.onError();
            }
            if (isReady(liveRoomFragment)) {
                liveRoomFragment.onError();
            }
            if (message != null) {
                ToastUtils.show(MyApplication.context, message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate. The data center is disconnected and dropped,
        // so later null checks see it gone.
        EventBus.getDefault().unregister(this);
        if (liveDataCenter != null) {
            liveDataCenter.disconnect();
            liveDataCenter = null;
        }
    }
}
