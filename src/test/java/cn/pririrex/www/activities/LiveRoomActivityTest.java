/*
 * Drives the sports live room two ways: openFromLobby clicks a match row in the lobby and hands
 * back the intent the app started, and openRoom builds the same kind of intent directly. count
 * reads a fragment's list size, so the tests can wait for the room's chat and text-live fragments
 * to fill from the socket or from http. The stub server's store is then read to check comments and
 * votes. Login state in the StateManager default instance is reset after every test.
 */
package cn.pririrex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.adapters.LiveChatBaseAdapter;
import cn.pririrex.www.adapters.LiveLobbyTabAdapter;
import cn.pririrex.www.entities.ChatRoomMessageInfo;
import cn.pririrex.www.entities.LiveMatchInfo;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.entities.StickyHeadEntity;
import cn.pririrex.www.state.StateManager;

import com.app.vipc.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.marshalchen.ultimaterecyclerview.uiUtils.CacheFragmentStatePagerAdapter;


import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

/**
 * 直播大厅的比赛行打开体育直播间；房间连上 socket.io，进房快照填满文字直播和聊天，
 * 评论经 socket 到达服务器并广播回聊天列表；投票按 needReverse 选 h/g
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomActivityTest {

    /**
     * The StateManager default instance outlives a single test, so a login made in one test would
     * otherwise carry into the next.
     */
    @After
    public void logout() {
        StateManager.getDefaultInstance().post(new LogoutState());
    }

    /** 从启动进入直播大厅，切到第 tab 个 tab，点 matchId 那一行，返回 app 启动直播间的 intent */
    public static Intent openFromLobby(int tab, String matchId) {
        // tab_rb_b is the bottom tab that shows the live lobby fragment.
        MainActivity main = StandIn.launch().get();
        main.findViewById(R.id.tab_rb_b).performClick();
        Fragment lobby = main.getSupportFragmentManager().findFragmentById(R.id.liveLobbyFragment);
        ViewPager pager = (ViewPager) lobby.getView().findViewById(R.id.viewPager);
        // setCurrentItem is called only once the pager has an adapter, which is awaited here for
        // up to 5000 ms.
        assertTrue(StandIn.idleUntil(() -> pager.getAdapter() != null, 5000));
        pager.setCurrentItem(tab);
        // Lambdas may capture only effectively final locals, so the list and the found row
        // position leave the polling lambda through one-element arrays.
        RecyclerView[] list = new RecyclerView[1];
        int[] pos = {-1};
        // Polls until the tab's fragment has a view containing a RecyclerView with a
        // LiveLobbyTabAdapter, and that adapter's data holds a row for matchId. Rows without data
        // or model are skipped. If several rows match, the last index is kept.
        assertTrue(StandIn.idleUntil(() -> {
            Fragment child = ((CacheFragmentStatePagerAdapter) pager.getAdapter()).getItemAt(tab);
            list[0] = child == null || child.getView() == null ? null : find(child.getView(), RecyclerView.class);
            if (list[0] == null || !(list[0].getAdapter() instanceof LiveLobbyTabAdapter)) {
                return false;
            }
            List<StickyHeadEntity<LiveMatchInfo>> rows = ((LiveLobbyTabAdapter) list[0].getAdapter()).getData();
            for (int i = 0; i < rows.size(); i++) {
                LiveMatchInfo info = rows.get(i).getData();
                if (info != null && info.getModel() != null && matchId.equals(info.getModel().getMatchId())) {
                    pos[0] = i;
                }
            }
            return pos[0] >= 0;
        }, 10000));
        RecyclerView.Adapter adapter = list[0].getAdapter();
        // Instead of scrolling the list, a fresh holder is created and bound at the found
        // position, so the click goes through the adapter's own binding whether or not the row is
        // on screen.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list[0], adapter.getItemViewType(pos[0]));
        adapter.bindViewHolder(holder, pos[0]);
        holder.itemView.performClick();
        Intent intent;
        // Drains the application's queue of started activities and discards those whose class name
        // lacks LiveRoom. Both the sports room and the digit-lottery room are therefore accepted.
        // If the queue runs dry first, intent is null and the assertion fails.
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && !intent.getComponent().getClassName().contains("LiveRoom"));
        assertNotNull(intent);
        return intent;
    }

    /** 体育直播间，用 app 建的 intent（与大厅的一行相同） */
    public static LiveRoomActivity openRoom(String type, String matchId) {
        StandIn.pointApp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveRoomActivity.class)
                .putExtra("matchId", matchId).putExtra("type", type).putExtra("mark", false);
        return Robolectric.buildActivity(LiveRoomActivity.class, intent).setup().get();
    }

    /**
     * Pre-order depth-first search: the view itself is tested before its children, and the first
     * match in child order wins. Returns null when nothing in the tree has the type.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns 0 while the fragment has no view, no recyclerView or no adapter, so callers can poll
     * it before the fragment is laid out.
     */
    private static int count(Fragment fragment) {
        RecyclerView list = fragment.getView() == null ? null : (RecyclerView) fragment.getView().findViewById(R.id.recyclerView);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void lobbyRowOpensMatchRoomWithHeaderAndTabs() {
        Intent intent = openFromLobby(1, "m7");
        assertEquals(LiveRoomActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("football", intent.getStringExtra("type"));
        LiveRoomActivity room = Robolectric.buildActivity(LiveRoomActivity.class, intent).setup().get();
        // The header text arrives only once the room's data has loaded, so the whole screen is
        // read after waiting for it.
        assertTrue(StandIn.idleUntil(() -> StandIn.screenText(room).contains("塞维利亚"), 10000));
        String screen = StandIn.screenText(room);
        // Each expected string is also the assertion message, so a failure names the text that was
        // missing.
        for (String s : new String[]{"马竞", "聊天", "直播", "竞猜", "数据"}) {
            assertTrue(s, screen.contains(s));
        }
    }

    @Test
    public void commentFromRoomReachesStandInAndComesBackToChatList() {
        // Sending a comment needs a logged-in user; that account's nickname is what the stored
        // message must carry in field n.
        StandIn.login("13800000001");
        LiveRoomActivity room = openRoom("football", "m7");
        // The entry snapshot must fill at least 6 chat rows and some text-live rows over the
        // socket before the comment box is used.
        assertTrue(StandIn.idleUntil(() -> count(room.chatRoomFragment) >= 6 && count(room.liveRoomFragment) > 0, 10000));
        assertTrue(room.isGetFromSocket);
        assertEquals(View.VISIBLE, room.findViewById(R.id.commentInput).getVisibility());
        // The chat count is taken before sending so the broadcast comment shows up as exactly one
        // more row.
        int before = count(room.chatRoomFragment);

        ((EditText) room.findViewById(R.id.commentEdit)).setText("好球");
        room.findViewById(R.id.commentSend).performClick();
        Store store = StandIn.server().store;
        assertTrue(StandIn.idleUntil(() -> count(room.chatRoomFragment) == before + 1, 10000));
        // Exactly one stored message for room roomm7 has the text and the logged-in nickname. This
        // shows the comment reached the server once, and the extra chat row is its broadcast.
        assertEquals(1, store.where("roomMessages", m -> "roomm7".equals(Store.str(m, "rid"))
                && m.toString().contains("好球") && "足球老张".equals(Store.str(m, "n"))).size());
    }

    /** 文字直播上拉取更早的一页（socket ack） */
    @Test
    public void olderLiveMessagesArePulledOverTheSocket() {
        LiveRoomActivity room = openRoom("football", "m7");
        // The room's first text-live page holds 20 rows. loadMore pulls the older page over the
        // socket, which adds 2 rows for 22 in all.
        assertTrue(StandIn.idleUntil(() -> count(room.liveRoomFragment) == 20, 10000));
        room.liveRoomFragment.loadMore();
        assertTrue(StandIn.idleUntil(() -> count(room.liveRoomFragment) == 22, 10000));
    }

    /** 已结束的房间不连 socket：聊天和文字直播从 http 分页取，评论栏显示“直播已结束” */
    @Test
    public void endedRoomReadsMessagesOverHttp() {
        LiveRoomActivity room = openRoom("football", "m1");
        // m1 is an ended match, so its 2 chat rows and 1 text-live row come over http, and
        // isGetFromSocket stays false.
        assertTrue(StandIn.idleUntil(() -> count(room.chatRoomFragment) == 2 && count(room.liveRoomFragment) == 1, 10000));
        assertTrue(!room.isGetFromSocket);
        assertEquals(View.VISIBLE, room.findViewById(R.id.matchEnd).getVisibility());
    }

    /** 主持人的彩色文字（#f00 这种短写颜色）照样显示 */
    @Test
    public void coloredLiveMessageIsShown() {
        // The message is stored before the room opens, so it is part of m1's http page. Its h
        // value is the short colour form named in the Javadoc.
        JsonObject message = StandIn.server().store.add("roomMessages", new Gson().fromJson("{\"rid\": \"roomm1\", \"kind\": \"live\", "
                + "\"t\": 0, \"i\": 2, \"n\": \"主持人\", \"d\": \"2026-12-15 21:25\", \"c\": {\"m\": \"全场最佳：皮尔洛\", \"h\": \"#f00\"}}", JsonObject.class));
        try {
            LiveRoomActivity room = openRoom("football", "m1");
            assertTrue(StandIn.idleUntil(() -> StandIn.screenText(room).contains("全场最佳：皮尔洛"), 10000));
        } finally {
            // Removing the message by its generated _id restores m1's original message counts,
            // which endedRoomReadsMessagesOverHttp checks.
            StandIn.server().store.remove("roomMessages", message.get("_id").getAsString());
        }
    }

    /** 左边投票：主队在左（不对调）送 h，客队在左（NBA 对调）送 g */
    @Test
    public void leftVoteSendsKeyByNeedReverse() {
        // m7 is football and not reversed, so the left side is the home team and sends voteH. m12
        // is basketball and reversed, so the left side is the guest and sends voteG.
        assertEquals("voteH", voteLeft("football", "m7"));
        assertEquals("voteG", voteLeft("basketball", "m12"));
    }

    private String voteLeft(String type, String matchId) {
        LiveRoomActivity room = openRoom(type, matchId);
        TextView[] left = new TextView[1];
        // The assignment inside the condition keeps the found button in left[0]. The wait also
        // requires the button to show text, so the room has loaded the match before the click.
        assertTrue(StandIn.idleUntil(() -> room.chatRoomFragment.getView() != null
                && (left[0] = (TextView) room.chatRoomFragment.getView().findViewById(R.id.voteForLeft)) != null
                && left[0].getText().length() > 0, 10000));
        JsonObject match = StandIn.server().store.find("matches", "_id", matchId);
        // Both counters are read before the click; the wait below re-reads the same object until
        // their sum has grown by exactly one.
        int h = Store.num(match, "voteH");
        int g = Store.num(match, "voteG");
        left[0].performClick();
        assertTrue(StandIn.idleUntil(() -> Store.num(match, "voteH") + Store.num(match, "voteG") == h + g + 1, 10000));
        // Whichever counter rose names the key sent. For example, voteH 10 and voteG 4 before the
        // click, and voteH 11 after, returns voteH.
        return Store.num(match, "voteH") == h + 1 ? "voteH" : "voteG";
    }

    /** The room's full chat list from the socket's thread: the rows change only on the main thread, and then all at once. */
    @Test
    public void chatListFromTheSocketThreadIsSwappedOnTheMainThread() throws InterruptedException {
        // Checks that a chat list received on the socket's thread reaches the adapter's list only
        // after the main looper runs.
        LiveRoomActivity room = openRoom("football", "m7");
        assertTrue(StandIn.idleUntil(() -> count(room.chatRoomFragment) >= 6, 10000));
        RecyclerView list = (RecyclerView) room.chatRoomFragment.getView().findViewById(R.id.recyclerView);
        // shown is the adapter's own data list, so the later checks watch that list change in
        // place.
        List<ChatRoomMessageInfo> shown = ((LiveChatBaseAdapter<ChatRoomMessageInfo>) list.getAdapter()).getData();
        int before = shown.size();
        // A copy of the first two rows is passed, so the argument is not a view of the adapter's
        // list that would change along with it.
        List<ChatRoomMessageInfo> two = new ArrayList<>(shown.subList(0, 2));
        Thread socket = new Thread(() -> room.receiveChatList(two, true));
        socket.start();
        // join lets the background call finish first; the size still equals before because the
        // main looper has not been idled since.
        socket.join();
        assertEquals(before, shown.size());
        // Once the main looper runs, the list holds only the two rows passed in.
        assertTrue(StandIn.idleUntil(() -> shown.size() == 2, 5000));
    }
}
