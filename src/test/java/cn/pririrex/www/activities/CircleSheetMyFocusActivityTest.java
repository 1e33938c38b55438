/*
 * Signs in as u2, opens the followed-users screen from the circle tab's left button, and compares
 * its list with posts computed from the store. The expected posts are those whose uid equals the
 * target of a follow record made by u2. The check covers the row count, the last id and the first
 * post's content, and confirms that posts by a user u2 doesn't follow are absent.
 */
package cn.pririrex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.fragments.CircleMainFragmentTest;
import cn.pririrex.www.fragments.MyCirclePlanRecyclerViewAdapter;

import com.app.vipc.R;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CircleSheetMyFocusActivityTest {

    @Test
    public void followedUsersPostsAreListed() {
        // u2 关注了 u1
        MainActivity main = CircleMainFragmentTest.openCircleTab("13800000002");
        // The left button starts the followed-users activity, which is built from the intent it
        // starts.
        main.findViewById(R.id.left_btn).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CircleSheetMyFocusActivity.class.getName(), intent.getComponent().getClassName());
        CircleSheetMyFocusActivity focus = Robolectric.buildActivity(CircleSheetMyFocusActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) focus.findViewById(R.id.recyclerView);
        // A post is kept when at least one follow record has uid u2 and a target equal to the
        // post's uid. Example: a follow record {uid u2, target u1} keeps every post whose uid is
        // u1.
        List<JsonObject> followed = StandIn.server().store.where("posts", p -> !StandIn.server().store.where("follows",
                f -> "u2".equals(f.get("uid").getAsString()) && f.get("target").equals(p.get("uid"))).isEmpty());
        // The test only proceeds when the expected list holds between 1 and 10 posts, so the
        // comparison below can't pass on an empty list.
        assertTrue(followed.size() > 0 && followed.size() <= 10);
        // The screen loads asynchronously, so the test waits until the list uses the plan adapter
        // and holds exactly as many rows as the computed posts.
        assertTrue(StandIn.idleUntil(() -> list.getAdapter() instanceof MyCirclePlanRecyclerViewAdapter
                && list.getAdapter().getItemCount() == followed.size(), 20000));
        // The adapter's last id must be that of the last computed post, so the screen's order ends
        // where the store's order ends.
        assertEquals(followed.get(followed.size() - 1).get("_id").getAsString(), ((MyCirclePlanRecyclerViewAdapter) list.getAdapter()).getLastId());
        String text = CircleMainFragmentTest.shown(focus);
        assertTrue(text, text.contains(followed.get(0).get("content").getAsString()));
        // 没关注的 u3 的帖子不在里面
        assertFalse(text.contains("湖人今天状态不错"));
    }
}
