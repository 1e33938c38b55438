/*
 * Opens three article lists and checks which titles each shows. A page command decoded by
 * VIPCUrlDecoder must start the column screen for c1. The expert lists are opened with a game
 * extra and must show only that game's titles. The skill list is opened with no extras.
 */
package cn.pririrex.www.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.webviewcomunicators.VIPCUrlDecoder;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 原创栏目(页面命令 column), 彩种专家文章列表, 技巧文章
 */
@RunWith(RobolectricTestRunner.class)
public class NewsListsTest {

    @Test
    public void columnCommandOpensColumnArticles() {
        MainActivity main = StandIn.launch().get();
        // Drains the splash start, so the next started activity is the one the command opens.
        shadowOf(main).getNextStartedActivity();
        // A page command of type column whose item0 argument is c1; startDecode starts the
        // activity from main.
        new VIPCUrlDecoder("{\"action\":\"page\",\"type\":\"column\",\"arguments\":{\"item0\":\"c1\"}}", main, null, 0).startDecode();
        PictureColumnActivity column = Robolectric.buildActivity(PictureColumnActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(StandIn.idleUntil(() -> StandIn.screenText(column).contains("体彩公益金助力全民健身"), 10000));
        assertTrue(StandIn.screenText(column).contains("全国彩票销量月度报告"));
        // A title from elsewhere must be absent, which shows the list is filtered by column.
        assertFalse(StandIn.screenText(column).contains("英超第16轮综述"));
    }

    @Test
    public void lotteryExpertListShowsThatLotteryOnly() {
        StandIn.pointApp();
        // game carries the id dlt and game_name the label shown.
        MoreNumberLotteryNewsActivity list = Robolectric.buildActivity(MoreNumberLotteryNewsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MoreNumberLotteryNewsActivity.class)
                        .putExtra("game", "dlt").putExtra("game_name", "大乐透")).setup().get();
        assertTrue(StandIn.idleUntil(() -> StandIn.screenText(list).contains("大乐透第26151期专家推荐"), 10000));
        assertFalse(StandIn.screenText(list).contains("双色球"));
        // The empty-state text must not show, so the list actually loaded.
        assertFalse(StandIn.screenText(list).contains("暂无数据，点击刷新"));
        // the query list's "game" extra is a game id as well
        CommonNewsListActivity query = Robolectric.buildActivity(CommonNewsListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommonNewsListActivity.class)
                        .putExtra("game", "ssq").putExtra("game_name", "双色球")).setup().get();
        assertTrue(StandIn.idleUntil(() -> StandIn.screenText(query).contains("双色球蓝球走势分析"), 10000));
        // No 大乐透 title may leak into the 双色球 list.
        assertFalse(StandIn.screenText(query).contains("大乐透"));
    }

    @Test
    public void skillArticlesAreListed() {
        StandIn.pointApp();
        NumberLotterySkillActivity skills = Robolectric.buildActivity(NumberLotterySkillActivity.class).setup().get();
        assertTrue(StandIn.idleUntil(() -> StandIn.screenText(skills).contains("双色球胆拖投注怎么算")
                && StandIn.screenText(skills).contains("福彩3D选号技巧：和值与跨度"), 10000));
    }
}
