/*
 * The test instance subscribes to the default EventBus so onEvent records the MatchLiveFilter the
 * filter screen posts. received stays null if nothing is posted. open builds the screen with a
 * two-league map and isSoccer set, so each test chooses which leagues start checked.
 */
package cn.pririrex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.pririrex.www.event.MatchLiveFilter;

import com.app.vipc.R;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * 按联赛筛选, 结果以 MatchLiveFilter 发回比分列表
 */
@RunWith(RobolectricTestRunner.class)
public class MatchFilterActivityTest {
    private MatchLiveFilter received;

    /**
     * greenrobot EventBus finds handlers by the name onEvent and the parameter type, so this
     * method must keep that name to receive the filter.
     */
    public void onEvent(MatchLiveFilter filter) {
        received = filter;
    }

    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        // JUnit makes a new instance for each test, so unregistering stops the default bus from
        // holding and calling old instances.
        EventBus.getDefault().unregister(this);
    }

    private MatchFilterActivity open(boolean premier, boolean liga) {
        HashMap<String, Boolean> leagues = new HashMap<>();
        leagues.put("英超", premier);
        leagues.put("西甲", liga);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchFilterActivity.class)
                .putExtra("matchList", leagues).putExtra("isSoccer", true);
        return Robolectric.buildActivity(MatchFilterActivity.class, intent).setup().get();
    }

    @Test
    public void invertedChoiceIsSentBackAndScreenCloses() {
        MatchFilterActivity activity = open(true, false);
        // Inverse flips each league, so true/false becomes false/true before OK sends the map.
        activity.findViewById(R.id.filterInverse).performClick();
        activity.findViewById(R.id.filterOk).performClick();

        assertEquals(Boolean.FALSE, received.getMap().get("英超"));
        assertEquals(Boolean.TRUE, received.getMap().get("西甲"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nothingChosenIsRefused() {
        MatchFilterActivity activity = open(false, false);
        // With no league chosen, OK shows the warning toast, posts no event and leaves the screen
        // open.
        activity.findViewById(R.id.filterOk).performClick();

        assertNull(received);
        assertFalse(activity.isFinishing());
        assertEquals("请至少选择一个赛事", ShadowToast.getTextOfLatestToast());
    }
}
