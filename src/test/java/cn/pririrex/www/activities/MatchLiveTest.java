/*
 * Reaches three screens from the sport result pages' bottom bars via SportResultsTest.openCard.
 * These are the single-match recommendations with a date picker, the live scores with a 30-second
 * refresh, and the league filter. A match added to the stub server's store appears after the
 * refresh. The filter then keeps only its league, and the added match is removed again in finally.
 */
package cn.pririrex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.utils.Common;

import com.app.vipc.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/**
 * 单场推荐, 比分直播(30 秒刷新) 与按联赛筛选, 都从赛果页底栏进入
 */
@RunWith(RobolectricTestRunner.class)
public class MatchLiveTest {

    @Test
    public void recommendationsOfADayPickedInTheCalendar() {
        SoccerLotteryResultActivity results = SportResultsTest.openCard("竞彩足球", SoccerLotteryResultActivity.class);
        results.findViewById(R.id.bottomThree).performClick();
        // bottomThree on the football result page starts the recommendation screen, which is built
        // from that started intent.
        MatchRecommendActivity activity = Robolectric.buildActivity(MatchRecommendActivity.class,
                shadowOf(results).getNextStartedActivity()).setup().get();
        // 早上显示昨天, 之后显示今天: 两天都有英超
        assertTrue(StandIn.idleUntil(() -> StandIn.screenText(activity).contains("英超"), 15000));
        assertTrue(StandIn.screenText(activity).contains("未开始"));

        activity.getSupportActionBar().getCustomView().findViewById(R.id.date).performClick();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        // onDateSelected is called directly with tomorrow, as a picker would after the date tap.
        // Tomorrow's list and week label are then checked.
        activity.onDateSelected(day.getTime());
        assertTrue(StandIn.idleUntil(() -> StandIn.screenText(activity).contains("巴黎"), 10000));
        assertTrue(StandIn.screenText(activity).contains("拜仁"));
        TextView week = (TextView) activity.getSupportActionBar().getCustomView().findViewById(R.id.week);
        assertEquals(Common.getWeekOfDate(day.getTime()), week.getText().toString());
    }

    @Test
    public void dateTappedBeforeTheMatchDaysArriveOpensNothing() {
        SoccerLotteryResultActivity results = SportResultsTest.openCard("竞彩足球", SoccerLotteryResultActivity.class);
        results.findViewById(R.id.bottomThree).performClick();
        // Only create() has run, so the match-day answer has not arrived when the date is tapped.
        // The rest of the lifecycle runs afterwards.
        ActivityController<MatchRecommendActivity> controller = Robolectric.buildActivity(MatchRecommendActivity.class,
                shadowOf(results).getNextStartedActivity()).create();
        // 比赛日的答复还没到时点日期: 什么也不打开, 之后照常显示推荐
        controller.get().getSupportActionBar().getCustomView().findViewById(R.id.date).performClick();
        MatchRecommendActivity activity = controller.start().postCreate(null).resume().visible().get();
        assertTrue(StandIn.idleUntil(() -> StandIn.screenText(activity).contains("英超"), 15000));
    }

    @Test
    public void liveScoresRefreshEvery30sAndFilterByLeague() {
        BasketBallLotteryResultActivity results = SportResultsTest.openCard("竞彩篮球", BasketBallLotteryResultActivity.class);
        // bottomTwo on the basketball result page starts the live score screen.
        results.findViewById(R.id.bottomTwo).performClick();
        MatchLiveActivity activity = Robolectric.buildActivity(MatchLiveActivity.class,
                shadowOf(results).getNextStartedActivity()).setup().get();
        assertTrue(StandIn.idleUntil(() -> StandIn.screenText(activity).contains("广东"), 15000));

        // 服务器上今天多了一场 NBA: 30 秒后的刷新带出它
        StubServer server = StandIn.server();
        // m9 is copied by turning it into text and parsing it again, so the edits below leave the
        // stored m9 unchanged.
        JsonObject added = new JsonParser().parse(server.store.find("matches", "_id", "m9").toString()).getAsJsonObject();
        added.addProperty("_id", "m9x");
        added.addProperty("league", "NBA");
        added.addProperty("home", "雄鹿");
        added.addProperty("name", "雄鹿VS辽宁");
        server.store.add("matches", added);
        try {
            // Advancing the main looper's clock by 30 seconds fires the periodic refresh that
            // brings in the added match.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            assertTrue(StandIn.idleUntil(() -> StandIn.screenText(activity).contains("雄鹿"), 10000));

            // 筛选只留 NBA
            Menu menu = shadowOf(activity).getOptionsMenu();
            MenuItem filter = null;
            // Looks for the visible item titled with the filter text; if several match, the last
            // visible one is kept.
            for (int i = 0; i < menu.size(); i++) {
                if ("筛选".contentEquals(menu.getItem(i).getTitle()) && menu.getItem(i).isVisible()) {
                    filter = menu.getItem(i);
                }
            }
            // The item is passed in as the options panel would, which starts MatchFilterActivity.
            activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, filter);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(MatchFilterActivity.class.getName(), intent.getComponent().getClassName());
            MatchFilterActivity filterActivity = Robolectric.buildActivity(MatchFilterActivity.class, intent).setup().get();
            ListView leagues = (ListView) filterActivity.findViewById(R.id.matchFilterList);
            // The click on the CBA row turns that league off; the wait below then shows that row's
            // matches disappear while the NBA match stays.
            for (int i = 0; i < leagues.getCount(); i++) {
                if ("CBA".equals(leagues.getItemAtPosition(i))) {
                    leagues.performItemClick(leagues.getChildAt(i), i, i);
                }
            }
            filterActivity.findViewById(R.id.filterOk).performClick();
            assertTrue(StandIn.idleUntil(() -> !StandIn.screenText(activity).contains("广东"), 10000));
            assertTrue(StandIn.screenText(activity).contains("雄鹿"));
        } finally {
            // The added match is removed even if an assertion fails, so later tests see the
            // store's original matches.
            server.store.remove("matches", "m9x");
        }
    }
}
