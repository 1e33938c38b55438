package cn.pririrex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.adapters.ResultlListAdapter;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Past draws of one lottery, reached from a draw's detail menu, paged by issue. */
@RunWith(RobolectricTestRunner.class)
public class ResultListActivityTest {

    @Test
    public void pastDrawsPageByTheIssueOfTheLastRow() {
        StandIn.pointApp();
        ResultDetailActivity detail = Robolectric.buildActivity(ResultDetailActivity.class,
                ResultDetailActivityTest.detail("ssq", "双色球", 1, "2026146")).setup().get();
        shadowOf(detail).clickMenuItem(R.id.recent_list);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(ResultListActivity.class.getName(), intent.getComponent().getClassName());

        ResultListActivity list = Robolectric.buildActivity(ResultListActivity.class, intent).setup().get();
        UltimateRecyclerView rv = (UltimateRecyclerView) list.findViewById(R.id.RecyclerView);
        // first page: the ten newest of twelve issues, newest first
        assertTrue(StandIn.idleUntil(() -> list.mList.size() == 10, 10000));
        assertEquals("2026146", list.mList.get(0).getIssue());
        assertEquals("2026137", list.mList.get(9).getIssue());
        assertEquals(2, list.residue);
        assertTrue(StandIn.screenText(list).contains("2026146期"));

        // the next page follows the issue of the last row: the two oldest, then nothing is left
        rv.mRecyclerView.scrollBy(0, 5000);
        assertTrue(StandIn.idleUntil(() -> list.mList.size() == 12, 10000));
        assertEquals("2026135", list.mList.get(11).getIssue());
        assertEquals(0, list.residue);
        assertEquals("2026137", ((ResultlListAdapter) rv.getAdapter()).getItem(9).getIssue());
    }
}
