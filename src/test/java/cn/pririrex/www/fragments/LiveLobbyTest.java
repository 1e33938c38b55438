/*
 * Tests the live lobby: the hot tab and its refresh and polling, booking and unbooking matches,
 * the back-to-today button under a pinned date header, paging in the football tab, and a booking
 * the server refuses. The data is the StandIn server's matches. The helpers do the view work: find
 * searches visible views depth-first for an exact text, row climbs to a view's list row, tab finds
 * a child tab fragment by its "tag" argument, and live finds a match's card in the top-news feed.
 * The class runs at h2000dp, and one test overrides that with h480dp.
 */
package cn.pririrex.www.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.activities.LiveRoomActivity;
import cn.pririrex.www.activities.MainActivity;
import cn.pririrex.www.adapters.LiveLobbyTabAdapter;
import cn.pririrex.www.entities.LiveMatchInfo;
import cn.pririrex.www.entities.MainTopNewsInfo;
import cn.pririrex.www.entities.StickyHeadEntity;
import cn.pririrex.www.utils.PreferencesUtils;

import com.app.vipc.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * 直播大厅与预约: 从底栏"直播大厅"进入, 数据来自替身服务器的比赛
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class LiveLobbyTest {

    static View find(View view, String text) {
        // A match needs the whole text, compared with contentEquals, on a visible TextView; the
        // children of hidden groups are never searched.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The search goes depth-first in child order and returns the first match.
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Starts the app and opens the 直播大厅 tab; returns it once the hot tab shows today's m8. */
    static MainActivity openLobby() {
        MainActivity main = StandIn.launch().get();
        main.findViewById(R.id.tab_rb_b).performClick();
        assertTrue(StandIn.idleUntil(() -> StandIn.screenText(main).contains("马赛"), 15000));
        return main;
    }

    static View row(View inRow) {
        View v = inRow;
        // The climb stops at the view whose parent is the RecyclerView, which is the row itself.
        // inRow must therefore sit inside a RecyclerView.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    static LiveLobbyChildTabFragment tab(MainActivity main, String tag) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            // getFragments() is checked for null before the child fragments are looped over.
            if (f instanceof LiveLobbyFragment && f.getChildFragmentManager().getFragments() != null) {
                for (android.support.v4.app.Fragment c : f.getChildFragmentManager().getFragments()) {
                    // Child tabs are told apart by the "tag" in their arguments, for example
                    // "hot", "football" or "bookmark".
                    if (c instanceof LiveLobbyChildTabFragment && tag.equals(c.getArguments().getString("tag"))) {
                        return (LiveLobbyChildTabFragment) c;
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void hotTabShowsTodayPullsEarlierDayAndOpensTheRoom() {
        MainActivity main = openLobby();
        // The list that holds m8's row, found through its 马赛 text, is the hot tab's list.
        RecyclerView list = (RecyclerView) row(find(main.getWindow().getDecorView(), "马赛")).getParent();
        int today = list.getAdapter().getItemCount();
        // 下拉: 前一天(只有 m4 是热门)的一组插到前面, 带它的日期头
        tab(main, "hot").onRefresh();
        // The earlier day adds 2 items: its date header and m4.
        assertTrue(StandIn.idleUntil(() -> list.getAdapter().getItemCount() == today + 2, 10000));

        // 每 5 秒问一次当前页的状态: 服务器上 m8 开赛后, 它的行随之改变
        JsonObject m8 = StandIn.server().store.find("matches", "_id", "m8");
        // The match is changed in the server store, and the finally block puts it back to 0 for
        // later tests.
        m8.addProperty("matchState", 1);
        try {
            // The main looper's clock moves forward 5 seconds so the periodic status request
            // fires.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            // Once the match has started, its row no longer shows the 预约 badge.
            assertTrue(StandIn.idleUntil(() -> find(row(find(main.getWindow().getDecorView(), "马赛")), "预约") == null, 10000));
        } finally {
            m8.addProperty("matchState", 0);
        }

        row(find(main.getWindow().getDecorView(), "马赛")).performClick();
        Intent room = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LiveRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("m8", room.getStringExtra("matchId"));
        assertEquals("football", room.getStringExtra("type"));
        // The default is true, so false here means the intent carries mark=false.
        assertFalse(room.getBooleanExtra("mark", true));
    }

    @Test
    public void bookingAndUnbookingAMatchIsKeptByTheServerAndStored() {
        MainActivity main = openLobby();
        MainTopNewsFragment top = MainFragmentPagesTest.page(main, MainTopNewsFragment.class);
        assertTrue(StandIn.idleUntil(() -> live(top, "m8") != null, 10000));
        // 另一台设备的预约不算这台的
        StandIn.server().store.add("bookmarks", new Gson().fromJson("{\"matchId\":\"m7\",\"type\":\"football\",\"imei\":\"another\"}", JsonObject.class));
        View badge = find(row(find(main.getWindow().getDecorView(), "马赛")), "预约");
        assertNotNull(badge);
        badge.performClick();
        // The local key is the matchId followed by the type, "m8" + "football" = "m8football", and
        // it stores the matchId.
        assertTrue(StandIn.idleUntil(() -> "m8".equals(PreferencesUtils.getString(main, "m8football")), 10000));
        assertNotNull(StandIn.server().store.find("bookmarks", "matchId", "m8"));
        View booked = find(row(find(main.getWindow().getDecorView(), "马赛")), "已预约");
        // 头条的直播卡片随之标为已预约
        assertTrue(live(top, "m8").getModel().isBooked());
        // 预约页列出服务器为这个用户记下的比赛
        find(main.getWindow().getDecorView(), "预约").performClick();
        LiveLobbyChildTabFragment bookmarks = tab(main, "bookmark");
        assertTrue(StandIn.idleUntil(() -> bookmarks.recyclerView.getAdapter() != null
                && bookmarks.recyclerView.getAdapter().getItemCount() == 2, 10000));
        assertNotNull(find(bookmarks.recyclerView, "马赛"));

        booked.performClick();
        assertTrue(StandIn.idleUntil(() -> PreferencesUtils.getString(main, "m8football") == null, 10000));
        assertNull(StandIn.server().store.find("bookmarks", "matchId", "m8"));
        assertNotNull(find(row(find(main.getWindow().getDecorView(), "马赛")), "预约"));
        assertFalse(live(top, "m8").getModel().isBooked());
        // All bookmarks are cleared, including the other device's, so none carry into later tests.
        StandIn.server().store.all("bookmarks").clear();
    }

    static MainTopNewsInfo.LivesEntity live(MainTopNewsFragment top, String matchId) {
        // The feed's data mixes several item types, so only LivesEntity items are checked against
        // the matchId.
        for (Object o : top.adapter.getData()) {
            if (o instanceof MainTopNewsInfo.LivesEntity && matchId.equals(((MainTopNewsInfo.LivesEntity) o).getModel().getMatchId())) {
                return (MainTopNewsInfo.LivesEntity) o;
            }
        }
        return null;
    }

    /** 回到今天: 翻到前一天后, 按钮滚回今天第一场进行中的比赛(m7), 吸顶的日期头随首行而变 */
    @Test
    @Config(qualifiers = "h480dp")
    public void backToTodayScrollsTodayUnderThePinnedDayHeader() {
        MainActivity main = StandIn.launch().get();
        main.findViewById(R.id.tab_rb_b).performClick();
        assertTrue(StandIn.idleUntil(() -> tab(main, "hot") != null && tab(main, "hot").recyclerView.getAdapter() != null, 30000));
        LiveLobbyChildTabFragment hot = tab(main, "hot");
        RecyclerView list = hot.recyclerView;
        LiveLobbyTabAdapter adapter = (LiveLobbyTabAdapter) list.getAdapter();
        hot.onRefresh();
        // todayPos rises above 0 once the refresh puts the earlier day in front of today.
        assertTrue(StandIn.idleUntil(() -> adapter.getTodayPos() > 0, 10000));
        TextView header = hot.binding.header.tvHeader;
        // The large negative scroll reaches the top of the list.
        list.scrollBy(0, -10000);
        // The pinned header is checked only after drawing into an off-screen bitmap, since its
        // text follows the rows drawn.
        list.draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
        assertEquals(((StickyHeadEntity) adapter.getData().get(0)).getStickyHeadName(), header.getText().toString());

        hot.binding.tvBack.performClick();
        StandIn.idleUntil(() -> false, 500);
        // 今天的那一行正好在吸顶头下面
        assertEquals(header.getHeight(), list.getLayoutManager().findViewByPosition(adapter.getTodayPos()).getTop());
        // A second draw is done so the header follows the new first row, which is today's m7.
        list.draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
        assertEquals(StandIn.server().store.find("matches", "_id", "m7").get("date").getAsString(), header.getText().toString());
    }

    @Test
    public void footballTabPagesLaterDaysToTheEndAndEarlierDaysToTheFirst() {
        MainActivity main = openLobby();
        View title = find(main.getWindow().getDecorView(), "足球");
        // The search climbs from the 足球 text to the first ancestor that takes clicks, which is the
        // tab itself.
        while (!title.isClickable()) {
            title = (View) title.getParent();
        }
        title.performClick();
        LiveLobbyChildTabFragment football = tab(main, "football");
        RecyclerView list = football.recyclerView;
        // 每天: 日期头 + 两场
        assertTrue(StandIn.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3, 10000));
        // Each later day adds a date header and two matches, so the count goes 3, 6, 9. The next
        // day has one match and brings it to 10, and a further page adds nothing.
        int[] counts = {6, 9, 10, 10};
        for (int count : counts) {
            football.getNextPageData(false);
            assertTrue(StandIn.idleUntil(() -> list.getAdapter().getItemCount() == count, 10000));
        }
        football.onRefresh();
        // Each refresh adds an earlier day of 3 items, giving 13 and then 16. The third refresh
        // adds nothing, which shows the first day has been reached.
        assertTrue(StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 13, 10000));
        football.onRefresh();
        assertTrue(StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 16, 10000));
        football.onRefresh();
        // There is no condition to wait for here, so the test waits a fixed 2 s before checking
        // that the count is still 16.
        StandIn.idleUntil(() -> false, 2000);
        assertEquals(16, list.getAdapter().getItemCount());
    }

    @Test
    public void aRefusedBookingRevertsTheMark() {
        StandIn.pointApp();
        LiveMatchInfo info = new Gson().fromJson("{\"type\":\"football\",\"model\":{\"matchId\":\"nosuch\",\"matchState\":0}}",
                LiveMatchInfo.class);
        // markMatch sets the mark at once. The server refuses the unknown match "nosuch", and the
        // mark is then taken back with a 预约失败 toast.
        LiveLobbyTabAdapter.markMatch(info);
        assertTrue(info.getModel().isMark());
        assertTrue(StandIn.idleUntil(() -> !info.getModel().isMark(), 10000));
        assertEquals("预约失败", ShadowToast.getTextOfLatestToast());
    }
}
