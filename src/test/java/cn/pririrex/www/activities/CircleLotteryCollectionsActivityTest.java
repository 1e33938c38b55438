/*
 * Builds the lottery collections screen with a "ssq" lottery_type extra, as the summary grid
 * would, and checks that only plans of that lottery reach the screen.
 */
package cn.pririrex.www.activities;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.fragments.CircleMainFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CircleLotteryCollectionsActivityTest {

    @Test
    public void ssqCollectionListsOnlySsqPlans() {
        StandIn.pointApp();
        // 汇总格子“双色球”建的 intent
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleLotteryCollectionsActivity.class).putExtra("lottery_type", "ssq");
        CircleLotteryCollectionsActivity a = Robolectric.buildActivity(CircleLotteryCollectionsActivity.class, intent).setup().get();
        // The list loads after a server reply, so the test first waits for a known ssq plan title
        // in the shown text.
        assertTrue(StandIn.idleUntil(() -> CircleMainFragmentTest.shown(a).contains("双色球本期推荐"), 20000));
        // Once the ssq plan is shown, a plan of another lottery must be absent, so the lottery
        // filter is checked and not only the loading.
        assertTrue(!CircleMainFragmentTest.shown(a).contains("大乐透复式推荐"));
    }
}
