/*
 * Opens the match summary screen with no type extra and checks how today's matches are split
 * between two fragment lists. The expected counts come from the server's store. Today's records
 * that carry "jczq" are split by their matchState into waiting and others. Each list shows one
 * date header row plus its matches. The test then checks the win/draw/loss shares that one started
 * match shows, worked out from its only stored plan.
 */
package cn.pririrex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.fragments.CircleMatchRecLiveFragment;
import cn.pririrex.www.fragments.CircleMatchRecOffLiveFragment;

import com.app.vipc.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class CircleMatchSummaryActivityTest {

    /**
     * Returns the recycler view of the first attached fragment of the given class that already has
     * a view. It returns null until such a fragment is created and laid out, which is why the
     * waits below test it for null first.
     */
    private static RecyclerView listOf(CircleMatchSummaryActivity a, Class<?> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return (RecyclerView) f.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }

    @Test
    public void todaysMatchesSplitIntoNotStartedAndStarted() {
        StandIn.pointApp();
        // 汇总格子 0（胜平负）建的 intent：不带 type
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleMatchSummaryActivity.class);
        CircleMatchSummaryActivity a = Robolectric.buildActivity(CircleMatchSummaryActivity.class, intent).setup().get();
        // Today is formatted as yyyy-MM-dd in the default time zone and compared with each match's
        // stored "date" string, so both must use the same format.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        List<com.google.gson.JsonObject> day = StandIn.server().store.where("matches", m -> m.has("jczq") && today.equals(Store.str(m, "date")));
        // A match counts as waiting when its matchState is 0, -11 or -14. Every other state counts
        // as started.
        long waiting = day.stream().filter(m -> Store.num(m, "matchState") == 0 || Store.num(m, "matchState") == -11
                || Store.num(m, "matchState") == -14).count();
        // Both groups must be non-empty, otherwise the count checks below could pass on an empty
        // list.
        assertTrue(day.size() > waiting && waiting > 0);
        assertTrue(StandIn.idleUntil(() -> listOf(a, CircleMatchRecOffLiveFragment.class) != null
                && listOf(a, CircleMatchRecOffLiveFragment.class).getAdapter() != null, 20000));
        // 每页一行日期头加比赛
        assertEquals(waiting + 1, listOf(a, CircleMatchRecLiveFragment.class).getAdapter().getItemCount());
        assertEquals(day.size() - waiting + 1, listOf(a, CircleMatchRecOffLiveFragment.class).getAdapter().getItemCount());
        // 胜平负的份额由存着的方案算出：今天已开始的马竞（周四001）只有方案 p7，选了主胜
        assertTrue(StandIn.idleUntil(() -> StandIn.screenText(a).contains("马竞"), 10000));
        // With one plan choosing the home win, the card shows 1 person recommending, win 100%, and
        // draw and loss at 0%. The lines are joined by newlines, in the order screenText emits
        // them.
        assertTrue(StandIn.screenText(a).contains("1人推荐\n胜100%\n平0%\n负0%\n"));
    }
}
