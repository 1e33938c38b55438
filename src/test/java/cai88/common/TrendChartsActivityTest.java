package cai88.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;

import cai88.entities.ApiAddressHelper;
import cai88.ssq.TrendChartsSsqActivity;

import cn.pririrex.www.StandIn;

import com.app.vipc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/**
 * A chart screen opened as a draw's detail opens it asks the trend server (ApiAddressHelper's
 * address, pointed by its setting at the stand-in) for the current issue and the omission data
 * counted from the stored 双色球 history (2026135..2026146), and draws what comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class TrendChartsActivityTest {

    @Test
    public void chartDrawsTheIssuesAndTheOmissionCountsOfTheHistory() {
        StubServer server = StandIn.pointApp();
        // as ResultDetailActivity opens the chart
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrendChartsSsqActivity.class)
                .putExtra("gamecode", "ssq").putExtra("playcode", "001-00-01");
        TrendChartsSsqActivity activity = Robolectric.buildActivity(TrendChartsSsqActivity.class, intent).setup().get();
        assertEquals("双色球", activity.getSupportActionBar().getTitle());
        assertEquals(server.url() + "/" + StubServer.CAI88 + "/api/currentgamedata", ApiAddressHelper.getCurrentGameData());

        TextView issueTv = (TextView) activity.findViewById(R.id.issueTv);
        assertTrue(StandIn.idleUntil(() -> activity.issueList.size() == 12 && "147期".equals(issueTv.getText().toString()), 10000));
        // oldest first; the newest draw is marked new (no draw is in progress)
        assertEquals("135期", activity.issueList.get(0));
        assertEquals("146期新", activity.issueList.get(11));
        assertEquals(View.GONE, activity.findViewById(R.id.chart_load_failed).getVisibility());

        // misses after the newest draw: red 01 was drawn (0), red 04 last in 2026137 (9),
        // red 07 last in 2026138 (8), blue 09 drawn (0), blue 01 never in the twelve (12)
        String[] c = activity.omissionList.get(11).c.split(",");
        assertEquals("2026146", activity.omissionList.get(11).issue);
        assertEquals(49, c.length);
        assertEquals("0", c[0]);
        assertEquals("9", c[3]);
        assertEquals("8", c[6]);
        assertEquals("0", c[33 + 8]);
        assertEquals("12", c[33]);
    }

    /** 横竖屏 turns the chart to landscape, which hides the issue line; turning back shows it again. */
    @Test
    public void issueLineShowsAgainAfterLandscapeAndBack() {
        StandIn.pointApp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrendChartsSsqActivity.class)
                .putExtra("gamecode", "ssq").putExtra("playcode", "001-00-01");
        ActivityController<TrendChartsSsqActivity> controller = Robolectric.buildActivity(TrendChartsSsqActivity.class, intent).setup();
        TrendChartsSsqActivity activity = controller.get();
        TextView issueTv = (TextView) activity.findViewById(R.id.issueTv);
        assertTrue(StandIn.idleUntil(() -> "147期".equals(issueTv.getText().toString()), 10000));

        shadowOf(activity).clickMenuItem(R.id.action_right1);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        Configuration turned = new Configuration(activity.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(turned);
        assertEquals(View.GONE, activity.findViewById(R.id.issuePnl).getVisibility());

        activity.findViewById(R.id.orientationBtn).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        Configuration back = new Configuration(activity.getResources().getConfiguration());
        back.orientation = Configuration.ORIENTATION_PORTRAIT;
        controller.configurationChange(back);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.issuePnl).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.remainTimePb).getVisibility());
    }
}
