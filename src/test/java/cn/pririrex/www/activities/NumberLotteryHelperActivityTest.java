/*
 * Tests the 双色球 check-up picker and supplies helpers that the report test reuses: open the helper
 * on page 0, find its SsqCheckUpSelectFragment view, read the checked balls of a grid, and do a
 * random pick plus submit that returns the started report intent. The test checks that an empty
 * submit is refused with a toast, that 机选 picks six red and one blue, that clearing empties both
 * grids, and that a submitted pick comes back in the info extra with the next issue and a score
 * from 0 to 100.
 */
package cn.pririrex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.entities.NumberLotteryCheckUpInfo;
import cn.pririrex.www.fragments.SsqCheckUpSelectFragment;

import com.app.vipc.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The 双色球 check-up, opened from a draw's 中奖助手 button: pick, random, clear, submit. */
@RunWith(RobolectricTestRunner.class)
public class NumberLotteryHelperActivityTest {

    /** The helper as ResultDetailActivity's 中奖助手 opens it for ssq, and its 双色球 page. */
    static View ssqPage(NumberLotteryHelperActivity helper) {
        // Returns the view of the first SsqCheckUpSelectFragment among the support fragments,
        // skipping null entries; null if there is none.
        for (Fragment f : helper.getSupportFragmentManager().getFragments()) {
            if (f != null && f.getClass() == SsqCheckUpSelectFragment.class) {
                return f.getView();
            }
        }
        return null;
    }

    static NumberLotteryHelperActivity openHelper() {
        StandIn.pointApp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NumberLotteryHelperActivity.class)
                .putExtra("viewpager_position", 0);
        return Robolectric.buildActivity(NumberLotteryHelperActivity.class, intent).setup().get();
    }

    static List<String> picked(View page, int grid) {
        GridView g = (GridView) page.findViewById(grid);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < g.getChildCount(); i++) {
            // Checked state comes from child i and the value from adapter item i, so this relies
            // on one laid-out child per item.
            if (((CheckBox) g.getChildAt(i)).isChecked()) {
                out.add(g.getAdapter().getItem(i).toString());
            }
        }
        return out;
    }

    /** Clicks "机选" and lets the pick it posts run. */
    static void random(View page) {
        page.findViewById(R.id.random).performClick();
        // The pick is posted to the main looper; idle() runs it before the grids are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks at random, submits, and gives the report intent the answer starts. */
    static Intent randomCheckUp(NumberLotteryHelperActivity helper, View page) {
        random(page);
        page.findViewById(R.id.btn_ready).performClick();
        // One-element array so the lambda can hand back the intent it finds.
        Intent[] report = new Intent[1];
        // Each poll takes the next started activity; the first non-null one is the report.
        assertTrue(StandIn.idleUntil(() -> (report[0] = shadowOf(helper).getNextStartedActivity()) != null, 10000));
        return report[0];
    }

    @Test
    public void tooFewBallsAreRefusedAndARandomPickIsScoredAgainstTheHistory() {
        NumberLotteryHelperActivity helper = openHelper();
        View page = ssqPage(helper);

        // nothing picked: the code refuses to submit
        page.findViewById(R.id.btn_ready).performClick();
        assertEquals("请选择6个红球和1个蓝球", ShadowToast.getTextOfLatestToast());
        // A refused submit starts nothing.
        assertNull(shadowOf(helper).getNextStartedActivity());

        random(page);
        assertEquals(6, picked(page, R.id.redGrid).size());
        assertEquals(1, picked(page, R.id.blueGrid).size());
        page.findViewById(R.id.btn_clear).performClick();
        assertEquals(0, picked(page, R.id.redGrid).size() + picked(page, R.id.blueGrid).size());

        Intent report = randomCheckUp(helper, page);
        // Red then blue, the order info.getNumbers() must match.
        List<String> numbers = picked(page, R.id.redGrid);
        numbers.addAll(picked(page, R.id.blueGrid));
        assertEquals(NumberLotteryExaminationActivity.class.getName(), report.getComponent().getClassName());
        NumberLotteryCheckUpInfo info = (NumberLotteryCheckUpInfo) report.getSerializableExtra("info");
        // the picked numbers, scored for the issue after the newest stored one (2026146)
        assertEquals("2026147", info.getIssue());
        assertEquals(numbers, Arrays.asList(info.getNumbers()));
        assertTrue(info.getScore() >= 0 && info.getScore() <= 100);
    }
}
