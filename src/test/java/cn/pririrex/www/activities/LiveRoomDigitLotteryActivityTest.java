/*
 * Opens the digit-lottery draw room from the lobby or from a built intent. Its video state is
 * checked through the player's URL: null means nothing is playing, an rtmp live URL means the live
 * signal is playing, and a vod URL means a playback is playing. The tests cover ended, countdown,
 * past-draw-time and playback-row cases, each keyed by a match id in the stub server's store.
 */
package cn.pririrex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.video.LandLayoutVideo;

import com.app.vipc.R;
import com.google.gson.JsonObject;
import com.marshalchen.ultimaterecyclerview.uiUtils.CacheFragmentStatePagerAdapter;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * 开奖直播间（大厅数字彩 tab 打开）的 tab、三种直播状态（-1 结束显示结果，0 倒计时，1 播放信号），
 * 回放列表的一行在房间的播放器里播放
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomDigitLotteryActivityTest {

    private static LiveRoomDigitLotteryActivity open(String type, String matchId) {
        // Builds the same extras as LiveRoomActivityTest.openRoom, aimed at the draw room.
        StandIn.pointApp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveRoomDigitLotteryActivity.class)
                .putExtra("matchId", matchId).putExtra("type", type).putExtra("mark", false);
        return Robolectric.buildActivity(LiveRoomDigitLotteryActivity.class, intent).setup().get();
    }

    private static String url(LiveRoomDigitLotteryActivity room) {
        LandLayoutVideo player = (LandLayoutVideo) room.findViewById(R.id.detail_player);
        // Reads the player's mUrl field by reflection; the tests treat null as no source given to
        // the player.
        return ReflectionHelpers.getField(player, "mUrl");
    }

    @Test
    public void lobbyDigitRowOpensDrawRoomWithItsTabs() {
        // Tab 4 is the lobby's digit-lottery tab; openFromLobby accepts this room because its
        // class name also contains LiveRoom.
        Intent intent = LiveRoomActivityTest.openFromLobby(4, "d2");
        assertEquals(LiveRoomDigitLotteryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("ticai", intent.getStringExtra("type"));
        LiveRoomDigitLotteryActivity room = Robolectric.buildActivity(LiveRoomDigitLotteryActivity.class, intent).setup().get();
        // d2 is in state 1, so its live URL is handed straight to the player.
        assertTrue(StandIn.idleUntil(() -> "rtmp://127.0.0.1/live/d2".equals(url(room)), 10000));
        String screen = StandIn.screenText(room);
        for (String s : new String[]{"聊天", "竞猜", "工具", "预测", "回放"}) {
            assertTrue(s, screen.contains(s));
        }
    }

    /** -1：显示直播结束和开奖结果；0：离开奖（明天）还有时间，倒计时，不播放（1 直接播放见上） */
    @Test
    public void videoStateDecidesCountdownPlayOrResult() {
        // d3 is in state -1: the ended text is shown and the player gets no URL.
        LiveRoomDigitLotteryActivity ended = open("fucai", "d3");
        TextView over = (TextView) ended.findViewById(R.id.tv_over);
        assertTrue(StandIn.idleUntil(() -> over.getText().toString().startsWith("直播结束"), 10000));
        assertEquals(null, url(ended));

        LiveRoomDigitLotteryActivity countdown = open("fucai", "d1");
        TextView second = (TextView) countdown.findViewById(R.id.tv_second);
        TextView hour = (TextView) countdown.findViewById(R.id.tv_hour);
        TextView min = (TextView) countdown.findViewById(R.id.tv_min);
        // HH:MM:SS，天数只折进小时
        assertTrue(StandIn.idleUntil(() -> second.getText().length() == 2, 10000));
        assertEquals(2, min.getText().length());
        // Days are folded into the hours, so with the draw tomorrow the hour field reads at least
        // 1 and below 48.
        int hours = Integer.parseInt(hour.getText().toString());
        assertTrue(hours > 0 && hours < 48);
        assertEquals(null, url(countdown));
        // 竞猜 tab：这个房间（福彩 d1）存着的竞猜
        assertTrue(StandIn.idleUntil(() -> StandIn.screenText(countdown).contains("双色球 蓝球大小"), 10000));
    }

    /** 0 但开奖时间（昨天）已过：倒计时不再等，直接播放信号 */
    @Test
    public void countdownPastDrawTimeStartsTheStream() {
        // d1's date is moved to yesterday so its draw time has already passed when the room opens.
        // finally writes the original date back onto the same stored object.
        JsonObject d1 = StandIn.server().store.find("matches", "_id", "d1");
        String date = d1.get("date").getAsString();
        d1.addProperty("date", LocalDate.now().minusDays(1).toString());
        try {
            LiveRoomDigitLotteryActivity room = open("fucai", "d1");
            assertTrue(StandIn.idleUntil(() -> "rtmp://127.0.0.1/live/d1".equals(url(room)), 10000));
        } finally {
            d1.addProperty("date", date);
        }
    }

    @Test
    public void playBackRowPlaysInTheRoomPlayer() {
        LiveRoomDigitLotteryActivity room = open("fucai", "d3");
        ViewPager pager = (ViewPager) room.findViewById(R.id.viewPager);
        // The result is not asserted; the wait below fails anyway if the adapter never appears.
        StandIn.idleUntil(() -> pager.getAdapter() != null, 5000);
        // Page 4 is the playback list, the fifth of the tab titles checked in the lobby test.
        pager.setCurrentItem(4);
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(StandIn.idleUntil(() -> {
            android.support.v4.app.Fragment f = ((CacheFragmentStatePagerAdapter) pager.getAdapter()).getItemAt(4);
            list[0] = f == null || f.getView() == null ? null : (RecyclerView) f.getView().findViewById(R.id.recyclerView);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0;
        }, 10000));
        RecyclerView.Adapter adapter = list[0].getAdapter();
        // As in openFromLobby, row 0 is bound into a fresh holder and clicked without scrolling.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list[0], adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        holder.itemView.performClick();
        // Clicking a playback row hands d3's vod URL to the room's own player instead of starting
        // another activity.
        assertTrue(StandIn.idleUntil(() -> "rtmp://127.0.0.1/vod/d3".equals(url(room)), 5000));
    }
}
