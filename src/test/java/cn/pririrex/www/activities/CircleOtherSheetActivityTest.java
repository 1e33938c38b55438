package cn.pririrex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.fragments.CircleMainFragmentTest;

import com.app.vipc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CircleOtherSheetActivityTest {

    @Test
    public void avatarOfAPostOpensItsAuthorsSheet() {
        MainActivity main = CircleMainFragmentTest.openCircleTab(null);
        RecyclerView feed = CircleMainFragmentTest.feed(main);
        View avatar = null;
        for (int i = 0; i < feed.getChildCount(); i++) {
            View v = feed.getChildAt(i).findViewById(R.id.HeadPortrait);
            if (v != null && v.getTag(R.string.tag) instanceof CircleBasePostItemInfo
                    && "u2".equals(((CircleBasePostItemInfo) v.getTag(R.string.tag)).getUid())) {
                avatar = v;
            }
        }
        avatar.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CircleOtherSheetActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("u2", intent.getStringExtra("uid"));
        CircleOtherSheetActivity sheet = Robolectric.buildActivity(CircleOtherSheetActivity.class, intent).setup().get();
        // 他的方案列表来自 users/u2/solutions
        assertTrue(StandIn.idleUntil(() -> CircleMainFragmentTest.shown(sheet).contains("双色球小王"), 20000));
    }
}
