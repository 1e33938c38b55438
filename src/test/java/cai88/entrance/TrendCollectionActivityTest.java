package cai88.entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cai88.ssq.TrendChartsSsqActivity;

import cn.pririrex.www.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The trend collection lists the national lotteries from its assets; an item opens its chart. */
@RunWith(RobolectricTestRunner.class)
public class TrendCollectionActivityTest {

    /**
     * Depth-first search of the view tree for the first ListView whose adapter already holds at
     * least the given number of rows. It returns null when none does yet, which lets the caller
     * poll it until the list has loaded.
     */
    static ListView listWithRows(View view, int rows) {
        if (view instanceof ListView && ((ListView) view).getAdapter() != null && ((ListView) view).getAdapter().getCount() >= rows) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listWithRows(((ViewGroup) view).getChildAt(i), rows);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void nationalListOpensTheSsqChartWithItsCodes() {
        // This has to run before the activity is built, as pointApp's own comment requires.
        StandIn.pointApp();
        TrendCollectionActivity activity = Robolectric.buildActivity(TrendCollectionActivity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        assertTrue(StandIn.idleUntil(() -> listWithRows(decor, 7) != null, 5000));
        assertTrue(StandIn.screenText(activity).contains("双色球"));
        // The search is repeated here because the polling lambda keeps no result; seven is the
        // least row count the test waits for.
        ListView list = listWithRows(decor, 7);
        // the first row under the list's headers (the pull-to-refresh one) is item 0 of national.json
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        Intent chart = shadowOf(activity).getNextStartedActivity();
        assertNotNull(chart);
        assertEquals(TrendChartsSsqActivity.class.getName(), chart.getComponent().getClassName());
        assertEquals("ssq", chart.getStringExtra("gamecode"));
        assertEquals("001-00-01", chart.getStringExtra("playcode"));
    }
}
