package cn.pririrex.www.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.activities.CircleSheetMyFocusActivity;
import cn.pririrex.www.activities.MainActivity;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.fragments.CircleMainFragmentTest;

import com.app.vipc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ClickHandlersTest {

    private static View rowOf(RecyclerView list, String id) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View like = list.getChildAt(i).findViewById(R.id.like);
            if (like != null && like.getTag() instanceof CircleBasePostItemInfo && id.equals(((CircleBasePostItemInfo) like.getTag()).get_id())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void likeCountsOnceAndASecondVoteIsRefused() {
        MainActivity main = CircleMainFragmentTest.openCircleTab("13800000003");
        RecyclerView feed = CircleMainFragmentTest.feed(main);
        assertTrue(StandIn.idleUntil(() -> rowOf(feed, "p1") != null, 5000));
        TextView like = (TextView) rowOf(feed, "p1").findViewById(R.id.like);
        TextView unLike = (TextView) rowOf(feed, "p1").findViewById(R.id.unLike);
        assertEquals("1", like.getText().toString());
        like.performClick();
        assertTrue(StandIn.idleUntil(() -> "2".equals(like.getText().toString()), 5000));
        CircleBasePostItemInfo info = (CircleBasePostItemInfo) like.getTag();
        assertEquals(1, info.getMyWonder());
        // 同一帖子只能评价一次：服务器拒绝，数字不变
        unLike.performClick();
        assertTrue(StandIn.idleUntil(() -> "已经评价过了".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("0", unLike.getText().toString());
    }

    @Test
    public void followFromRecommendedUsersMarksTheButton() {
        MainActivity main = CircleMainFragmentTest.openCircleTab("13800000003");
        main.findViewById(R.id.left_btn).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CircleSheetMyFocusActivity.class.getName(), intent.getComponent().getClassName());
        CircleSheetMyFocusActivity focus = Robolectric.buildActivity(CircleSheetMyFocusActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) focus.findViewById(R.id.recyclerView);
        assertTrue(StandIn.idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0, 5000));
        TextView button = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View b = list.getChildAt(i).findViewById(R.id.my_attention_button);
            if ("u1".equals(((CircleBasePostItemInfo) b.getTag()).getUid())) {
                button = (TextView) b;
            }
        }
        TextView followed = button;
        followed.performClick();
        assertTrue(StandIn.idleUntil(() -> "已关注".equals(followed.getText().toString()), 5000));
        // 关注后，关注的人的帖子里有 u1 的帖子
        assertTrue(StandIn.server().store.where("follows", f -> "u3".equals(f.get("uid").getAsString())
                && "u1".equals(f.get("target").getAsString())).size() == 1);
    }
}
