/*
 * Drives the message centre the way a user reaches it: log in as the first test account, open the
 * personal tab, tap its row, then build the activity from the intent that tap queued. Page 0 must
 * show a reply to that user's comment, and after the ViewPager moves to page 1 the user's own
 * comment must show.
 */
package cn.pririrex.www.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.fragments.LandFragment;

import com.app.vipc.R;

import data.VipcDataClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The message centre's two tabs, from the personal tab's 消息中心 row. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {

    @Test
    public void repliesToMeAndMyComments() {
        StandIn.pointApp();
        // toBlocking().first() waits for the login response, so the session exists before
        // MainActivity is launched.
        LandFragment.loginFinish(VipcDataClient.getAuth().postLoginInfo(LandFragment.getLoginJsonObject("13800000001", "123456"))
                .toBlocking().first());
        MainActivity main = StandIn.launch().get();
        shadowOf(main).getNextStartedActivity(); // the splash
        main.findViewById(R.id.tab_rb_g).performClick();
        main.findViewById(R.id.itemLayout).performClick();
        // The intent queued by the row click is passed to buildActivity, so the centre gets the
        // same extras the app would give it.
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // u3 replied to u1's comment; u1's own comment
        assertTrue(StandIn.idleUntil(() -> StandIn.screenText(center).contains("我觉得会平局"), 10000));
        ((android.support.v4.view.ViewPager) center.findViewById(R.id.message_center_viewPager)).setCurrentItem(1);
        assertTrue(StandIn.idleUntil(() -> StandIn.screenText(center).contains("分析得很到位"), 10000));
    }
}
