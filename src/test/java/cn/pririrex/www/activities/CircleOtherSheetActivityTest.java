/*
 * A guest taps the avatar of a post written by u1 in the circle feed. The test checks that the
 * other-user sheet starts with that uid and shows the author's name. The avatar view carries its
 * post in a tag keyed by R.string.tag, which is how the test picks the right avatar among the
 * attached rows.
 */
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
        // Passing null opens the circle tab without signing in, so the tap is made as a guest.
        MainActivity main = CircleMainFragmentTest.openCircleTab(null);
        RecyclerView feed = CircleMainFragmentTest.feed(main);
        CircleMainFragmentTest.shown(main);
        View avatar = null;
        // Only rows currently attached to the recycler view are scanned, and the last matching
        // avatar wins. If no attached row belongs to u1, avatar stays null and the click throws
        // NullPointerException.
        for (int i = 0; i < feed.getChildCount(); i++) {
            View v = feed.getChildAt(i).findViewById(R.id.HeadPortrait);
            if (v != null && v.getTag(R.string.tag) instanceof CircleBasePostItemInfo
                    && "u1".equals(((CircleBasePostItemInfo) v.getTag(R.string.tag)).getUid())) {
                avatar = v;
            }
        }
        avatar.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CircleOtherSheetActivity.class.getName(), intent.getComponent().getClassName());
        // The sheet learns whose page to show only from the "uid" extra, so it must match the
        // post's author.
        assertEquals("u1", intent.getStringExtra("uid"));
        CircleOtherSheetActivity sheet = Robolectric.buildActivity(CircleOtherSheetActivity.class, intent).setup().get();
        // 游客点作者头像：他的主页
        assertTrue(StandIn.idleUntil(() -> CircleMainFragmentTest.shown(sheet).contains("足球老张"), 20000));
    }
}
