/*
 * Tests the 七乐彩 and 七星彩 trend screens by reading the shown tab's views and, through reflection,
 * the rows its TrendView holds. The 七乐彩 test checks the default 30 charted rows, then chooses 50
 * issues and turns off miss numbers in the settings dialog, and expects all 33 stored draws and
 * hidden misses. The 七星彩 test opens the first three position tabs and checks that each charts its
 * own digit of the newest draw with zero miss.
 */
package cn.pririrex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.entities.TrendViewDataInfo;
import cn.pririrex.www.views.trendviews.TrendView;

import com.app.vipc.R;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The 七乐彩 and 七星彩 trend screens chart the stored draws; the settings dialog's issue count and toggles change the chart. */
@RunWith(RobolectricTestRunner.class)
public class QxcQlcTrendActivityTest {

    /** A view of the tab now shown. */
    private static View shown(TrendBaseActivity a, int id) {
        // The visible tab is the added, unhidden fragment whose view holds the id; null until one
        // is laid out.
        for (Fragment f : a.fragments) {
            if (f.isAdded() && !f.isHidden() && f.getView() != null && f.getView().findViewById(id) != null) {
                return f.getView().findViewById(id);
            }
        }
        return null;
    }

    /** The rows the chart draws. */
    @SuppressWarnings("unchecked")
    private static List<TrendViewDataInfo> chartRows(TrendBaseActivity a) throws Exception {
        // dataInfoList is not reachable from outside TrendView, so it is read through reflection.
        Field f = TrendView.class.getDeclaredField("dataInfoList");
        f.setAccessible(true);
        return (List<TrendViewDataInfo>) f.get(shown(a, R.id.trendView));
    }

    private static ListAdapter issueColumn(TrendBaseActivity a) {
        return ((ListView) shown(a, R.id.lv_number)).getAdapter();
    }

    private static void openTab(TrendBaseActivity a, int tab) {
        ((RadioGroup) a.findViewById(R.id.tabs_rg)).check(tab);
        // Waits up to 5 seconds until both the chart and the issue list of the new tab exist.
        assertTrue(StandIn.idleUntil(() -> shown(a, R.id.trendView) != null && issueColumn(a) != null, 5000));
    }

    @Test
    public void qlcSettingsDialogChartsFiftyIssuesAndHidesTheMisses() throws Exception {
        StandIn.pointApp();
        // as the trend collection's 七乐彩 item opens it
        QlcTrendActivity a = Robolectric.buildActivity(QlcTrendActivity.class).setup().get();
        assertTrue(StandIn.idleUntil(() -> StandIn.screenText(a).contains("2026147"), 10000));
        openTab(a, 1);
        // 30 of the 33 stored draws, and the four summary rows under the issues
        assertEquals(30, chartRows(a).size());
        // The issue list has one entry per charted row plus four summary rows: 30 + 4 = 34.
        assertEquals(34, issueColumn(a).getCount());

        shadowOf(a).clickMenuItem(R.id.action_right1);
        Dialog settings = ShadowDialog.getLatestDialog();
        ((RadioGroup) settings.findViewById(R.id.order2)).check(R.id.issue50);
        ((CheckBox) settings.findViewById(R.id.missNumber)).setChecked(false);
        settings.findViewById(R.id.btPositiveButton).performClick();
        // With 50 issues requested only 33 exist, so the list grows to 33 + 4 = 37.
        assertTrue(StandIn.idleUntil(() -> issueColumn(a).getCount() == 37, 10000));
        assertEquals(33, chartRows(a).size());
        assertTrue(((TrendView) shown(a, R.id.trendView)).isHideMissNumber());
    }

    @Test
    public void qxcPositionTabsChartTheirOwnDigit() throws Exception {
        StandIn.pointApp();
        QxcTrendActivity a = Robolectric.buildActivity(QxcTrendActivity.class).setup().get();
        // Waits for the bundle extra on the activity's intent before opening tabs.
        assertTrue(StandIn.idleUntil(() -> a.getIntent().getBundleExtra("bundle") != null, 10000));
        // the newest draw, 26149: 5 2 9 8 4 1 5
        int[] digits = {5, 2, 9, 8, 4, 1, 5};
        for (int tab : new int[]{1, 2, 3}) {
            openTab(a, tab);
            int row = -1;
            for (int i = 0; i < issueColumn(a).getCount(); i++) {
                // Keeps the last row whose issue text is 26149.
                row = "26149".equals(issueColumn(a).getItem(i).toString()) ? i : row;
            }
            List<Integer> miss = chartRows(a).get(row).getRedMiss();
            // Tab n charts position n, so digits[n - 1] is that position's digit in the newest
            // draw, and its miss must be 0; tab 1 expects miss[5] == 0.
            assertEquals("tab " + tab, 0, (int) miss.get(digits[tab - 1]));
        }
    }
}
