package cn.pririrex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;

import cn.pririrex.www.StandIn;

import com.app.vipc.R;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The 双色球 trend screen: the draws tab, then the red-ball chart counted from the stored history. */
@RunWith(RobolectricTestRunner.class)
public class SsqTrendActivityTest {

    @Test
    public void drawsTabThenRedTabShowTheStoredIssues() {
        StandIn.pointApp();
        SsqTrendActivity activity = Robolectric.buildActivity(SsqTrendActivity.class).setup().get();
        assertTrue(StandIn.idleUntil(() -> StandIn.screenText(activity).contains("2026146"), 10000));

        // 红球: the left column lists the twelve stored issues (fewer than the 30 asked) and four summary rows
        ((RadioGroup) activity.findViewById(R.id.tabs_rg)).check(1);
        assertTrue(StandIn.idleUntil(() -> activity.findViewById(R.id.lv_number) != null, 5000));
        ListAdapter issues = ((ListView) activity.findViewById(R.id.lv_number)).getAdapter();
        assertEquals(16, issues.getCount());
        // each of the twelve stored issues once
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < 12; i++) {
            shown.add(issues.getItem(i).toString());
        }
        assertTrue(shown.toString(), shown.contains("2026135") && shown.contains("2026146") && shown.size() == 12);
    }

    /** The draws tab turns round its own copy, so the red chart still runs from the oldest draw down to the newest. */
    @Test
    public void redTabListsTheIssuesOldestFirstAfterTheDrawsTab() {
        StandIn.pointApp();
        SsqTrendActivity activity = Robolectric.buildActivity(SsqTrendActivity.class).setup().get();
        assertTrue(StandIn.idleUntil(() -> StandIn.screenText(activity).contains("2026146"), 10000));

        ((RadioGroup) activity.findViewById(R.id.tabs_rg)).check(1);
        assertTrue(StandIn.idleUntil(() -> activity.findViewById(R.id.lv_number) != null, 5000));
        ListAdapter issues = ((ListView) activity.findViewById(R.id.lv_number)).getAdapter();
        assertEquals("2026135", issues.getItem(0).toString());
        assertEquals("2026146", issues.getItem(11).toString());
    }

    /** A trend screen closed while its request is out gets no data afterwards. */
    @Test
    public void closedScreenIgnoresTheLateAnswer() {
        StandIn.pointApp();
        ActivityController<SsqTrendActivity> controller = Robolectric.buildActivity(SsqTrendActivity.class).create();
        controller.destroy();
        assertFalse(StandIn.idleUntil(() -> controller.get().getIntent().hasExtra(TrendBaseActivity.BUNDLE_KEY), 3000));
    }
}
