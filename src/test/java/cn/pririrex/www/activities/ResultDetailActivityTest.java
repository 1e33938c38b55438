/*
 * Opens ResultDetailActivity for three games with the extras built by detail() and checks the
 * formatted sums, balls, prize rows and matches on screen. For 双色球 it also presses the bottom
 * bar's second button and expects the 双色球 trend chart with its play code.
 */
package cn.pririrex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import cai88.ssq.TrendChartsSsqActivity;

import cn.pririrex.www.StandIn;

import com.app.vipc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A draw's detail, opened with the extras a lobby card passes, as the stand-in stores it. */
@RunWith(RobolectricTestRunner.class)
public class ResultDetailActivityTest {

    /** The intent a lobby card builds (LotteryResultBaseFragment). */
    static Intent detail(String game, String name, int categrory, String issue) {
        // The categrory key takes 1 for the number and high-frequency draws below and 2 for 胜负彩.
        Bundle bundle = new Bundle();
        bundle.putString("game", game);
        bundle.putString("real_name", name);
        bundle.putInt("categrory", categrory);
        bundle.putString("issue", issue);
        return new Intent(RuntimeEnvironment.getApplication(), ResultDetailActivity.class).putExtras(bundle);
    }

    @Test
    public void detailShowsBallsSalesPoolPrizesAndMatchesAndItsBottomBarOpensTheTrend() {
        StandIn.pointApp();
        ResultDetailActivity ssq = Robolectric.buildActivity(ResultDetailActivity.class,
                detail("ssq", "双色球", 1, "2026146")).setup().get();
        // Waits for the pool figure, formatted with thousands separators and 元, before reading the
        // rest.
        assertTrue(StandIn.idleUntil(() -> StandIn.screenText(ssq).contains("200,000,000 元"), 10000));
        String screen = StandIn.screenText(ssq);
        // Balls and prize rows are matched as consecutive text pieces joined by newlines.
        assertTrue(screen, screen.contains("第2026146期") && screen.contains("50,000,000 元")
                && screen.contains("27\n09") && screen.contains("六等奖") && screen.contains("494"));
        ssq.findViewById(R.id.bottomTwo).performClick();
        Intent trend = shadowOf(ssq).getNextStartedActivity();
        assertEquals(TrendChartsSsqActivity.class.getName(), trend.getComponent().getClassName());
        // The trend intent must carry the play code 001-00-01.
        assertEquals("001-00-01", trend.getStringExtra("playcode"));

        ResultDetailActivity sfc = Robolectric.buildActivity(ResultDetailActivity.class,
                detail("sfc", "胜负彩", 2, "26180")).setup().get();
        // 胜负彩 shows its matches; one fixture confirms they loaded.
        assertTrue(StandIn.idleUntil(() -> StandIn.screenText(sfc).contains("曼城 vs 利物浦"), 10000));
        screen = StandIn.screenText(sfc);
        assertTrue(screen, screen.contains("150,000,000 元") && screen.contains("500000"));

        // a high-frequency draw: its sale, pool and prize table
        ResultDetailActivity gd11x5 = Robolectric.buildActivity(ResultDetailActivity.class,
                detail("gd11x5", "广东11选5", 1, "2026121606")).setup().get();
        assertTrue(StandIn.idleUntil(() -> StandIn.screenText(gd11x5).contains("2,400,000 元"), 10000));
        screen = StandIn.screenText(gd11x5);
        // 任选五\n639\n540 is one prize-table row: the name, then its two figures in order.
        assertTrue(screen, screen.contains("3,900,000 元") && screen.contains("任选五\n639\n540"));
    }
}
