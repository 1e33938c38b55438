package cai88.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import cai88.dlt.TrendChartsDaletouActivity;
import cai88.entities.ChartOptModel;
import cai88.entities.PlayCodeModel;
import cai88.fc3d.TrendCharts3DActivity;
import cai88.klsf.TrendChartsKlsfActivity;
import cai88.kuai3.TrendChartsKuai3Activity;
import cai88.pl3.TrendChartsPaiLieSanActivity;
import cai88.pl5.TrendChartsPaiLieWuActivity;
import cai88.shishicai.TrendChartsShiShiCaiActivity;
import cai88.xuan5.TrendCharts11xuan5Activity;

import cn.pririrex.www.StandIn;

import com.app.vipc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Each of the other chart screens, opened with the codes the trend collection passes,
 * loads its current issue and the omission rows counted from the stand-in's stored history,
 * switches play code, and "完成" broadcasts the numbers picked in its first choose row.
 */
@RunWith(RobolectricTestRunner.class)
public class TrendChartsGamesTest {

    private static TrendChartsActivity open(Class<?> cls, String gameCode, String playCode) {
        StandIn.pointApp();
        // as after the play-code panel's first opening: no endless title hint animation, whose
        // frames (each advancing the clock) would keep the main looper of many open charts from idling
        Common.SetCache(RuntimeEnvironment.getApplication(), "cache_fristplaycodepnl", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("gamecode", gameCode).putExtra("playcode", playCode);
        @SuppressWarnings("unchecked")
        TrendChartsActivity a = Robolectric.buildActivity((Class<TrendChartsActivity>) cls, intent).setup().get();
        assertTrue(gameCode, StandIn.idleUntil(() -> a.omissionList.size() > 0 && a.issueList.size() > 0, 10000));
        return a;
    }

    @Test
    public void eachChartLoadsSwitchesPlayAndSendsThePick() {
        // screen, game code, play code, next issue shown, stored draws, tab with a choose row, pick broadcast
        Object[][] games = {
                {TrendChartsDaletouActivity.class, "ChaoJiDaLeTou", "113-00-01", "152期", 12, 1, "01,03|"},
                {TrendCharts3DActivity.class, "3d", "002-01-01", "338期", 8, 0, "0,2||"},
                {TrendChartsPaiLieSanActivity.class, "PaiLieSan", "108-01-01", "338期", 8, 0, "0,2||"},
                {TrendChartsPaiLieWuActivity.class, "PaiLieWu", "109-00-01", "336期", 6, 0, "0,2||||"},
                {TrendCharts11xuan5Activity.class, "bozhong31", "31-02-S-01", "距07期截止:", 6, 0, "01,03"},
                {TrendChartsShiShiCaiActivity.class, "018", "018-08-01", "距007期截止:", 6, 0, "0,2"},
                {TrendChartsKlsfActivity.class, "klsf", "025-03-01", "距07期截止:", 6, 0, "03"},
                {TrendChartsKuai3Activity.class, "k3", "k3-01-01", "距007期截止:", 6, -1, ""},
        };
        for (Object[] g : games) {
            String code = (String) g[1];
            TrendChartsActivity a = open((Class<?>) g[0], code, (String) g[2]);
            TextView issueTv = (TextView) a.findViewById(R.id.issueTv);
            assertTrue(code, StandIn.idleUntil(() -> issueTv.getText().toString().equals(g[3]), 5000));
            assertEquals(code, (int) g[4], a.omissionList.size());
            assertTrue(code, a.issueList.get(a.issueList.size() - 1).endsWith("新"));
            assertEquals(code, View.GONE, a.findViewById(R.id.chart_load_failed).getVisibility());

            int tab = (int) g[5];
            if (tab >= 0) {
                if (tab > 0) {
                    a.findViewById(R.id.tabView).findViewWithTag(tab).performClick();
                }
                ViewGroup row = (ViewGroup) a.findViewById(R.id.choosePnl01);
                row.getChildAt(0).performClick();
                row.getChildAt(2).performClick();
            }
            String picked = a.playCode;
            a.findViewById(R.id.completeBtn).performClick();
            List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
            Intent b = sent.get(sent.size() - 1);
            assertEquals("com.toujiang.lottery.msg", b.getAction());
            assertEquals("ballviewchoose", b.getStringExtra("action"));
            assertEquals(code, g[6], b.getStringExtra("number"));
            assertEquals(picked, b.getStringExtra("playcode"));
            assertTrue(a.isFinishing());
        }
        // the 地方 list's other games, opened as the list opens them: their own stored histories
        Object[][] local = {
                {TrendCharts11xuan5Activity.class, "xj115", "xj115-02-01", "距05期截止:"},
                {TrendCharts11xuan5Activity.class, "106", "106-02-01", "距05期截止:"},
                {TrendChartsKlsfActivity.class, "cqklsf", "cqklsf-03-01", "距005期截止:"},
                {TrendChartsKuai3Activity.class, "024", "024-01-01", "距05期截止:"},
                {TrendChartsKuai3Activity.class, "022", "022-01-01", "距005期截止:"},
                {TrendChartsKuai3Activity.class, "gxk3", "gxk3-01-01", "距005期截止:"},
        };
        for (Object[] g : local) {
            TrendChartsActivity a = open((Class<?>) g[0], (String) g[1], (String) g[2]);
            TextView issueTv = (TextView) a.findViewById(R.id.issueTv);
            assertTrue((String) g[1], StandIn.idleUntil(() -> issueTv.getText().toString().equals(g[3]), 5000));
            assertEquals((String) g[1], 4, a.omissionList.size());
        }
        // 福彩3D's 开奖号码 tab: the newest row shows its drawn number (2026337: 9,2,0) as 组六
        TrendChartsActivity d = open(TrendCharts3DActivity.class, "3d", "002-01-01");
        List<List<ChartOptModel>> rows = ReflectionHelpers.getField(d.drawView, "views");
        List<ChartOptModel> newest = rows.get(rows.size() - 1);
        assertEquals("9 2 0", newest.get(0).getInfo());
        assertEquals("组六", newest.get(2).getInfo());

        // 前二直选 redraws the chart by position, with a choose row for each of the two
        TrendChartsActivity a = open(TrendCharts11xuan5Activity.class, "bozhong31", "31-02-S-01");
        ((GridView) a.findViewById(R.id.playCodeGv)).performItemClick(null, 8, 8);
        assertEquals("31-02-S-03", a.playCode);
        assertTrue(StandIn.idleUntil(() -> "第二位".equals(a.tabArray[1]) && a.issueList.size() >= 6, 3000));
        assertEquals(11, ((ViewGroup) a.findViewById(R.id.choosePnl02)).getChildCount());
    }

    /** 快3's omission row: the sums 3..18, then each face drawn, drawn twice, drawn three times. */
    @Test
    public void kuai3MissesCountSumsFacesPairsAndTriples() {
        TrendChartsActivity a = open(TrendChartsKuai3Activity.class, "k3", "k3-01-01");
        // stored 江苏快3: ...03 (2,3,3), 04 (5,2,1), 05 (6,4,4), 06 (4,6,5)
        String[] c = a.omissionList.get(a.omissionList.size() - 1).c.split(",");
        assertEquals(34, c.length);
        assertEquals("0", c[15 - 3]);
        assertEquals("6", c[3 - 3]);
        assertEquals("2", c[16 + 0]);
        assertEquals("0", c[16 + 3]);
        assertEquals("1", c[22 + 3]);
        assertEquals("3", c[22 + 2]);
        assertEquals("6", c[28 + 0]);
    }

    /** 快乐十分's 选一红投 takes only 19 and 20: the pick it sends carries the tapped number alone. */
    @Test
    public void klsfRedPickSendsOnlyTheTappedNumber() {
        TrendChartsActivity a = open(TrendChartsKlsfActivity.class, "klsf", "025-02-01");
        ((ViewGroup) a.findViewById(R.id.choosePnl01)).getChildAt(18).performClick();
        a.findViewById(R.id.completeBtn).performClick();
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("19", sent.get(sent.size() - 1).getStringExtra("number"));
    }

    /** 快3's play grid: a row that showed 三同号通选 and is then reused for 和值 shows the dice and the plus again. */
    @Test
    public void kuai3PlayRowReusedForAnotherPlayShowsItsOwnDice() {
        TrendChartsActivity a = open(TrendChartsKuai3Activity.class, "k3", "k3-01-01");
        GridView grid = (GridView) a.findViewById(R.id.playCodeGv);
        int triples = -1;
        int sum = -1;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            String code = ((PlayCodeModel) grid.getAdapter().getItem(i)).playCode;
            triples = PlayCodeHelper.isKuai3_SanTongT(code) ? i : triples;
            sum = PlayCodeHelper.isKuai3_HeZhi_D_F(code) ? i : sum;
        }
        View row = grid.getAdapter().getView(triples, null, grid);
        row = grid.getAdapter().getView(sum, row, grid);
        assertEquals("+", ((TextView) row.findViewById(R.id.operator1Tv)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.dice1).getVisibility());
    }
}
