/*
 * Robolectric tests of the circle activity opened without extras for a guest. Each test runs in
 * the same order: point the app at the test server, post a logout state, build the activity, then
 * wait for the asynchronously loaded content. The first test checks that the circle header becomes
 * the action bar's custom view and that tapping a feed row starts the post detail screen with that
 * post. The second switches the header's plan tab on and waits until one of the pager's lists is a
 * plan list that ends on a known plan.
 */
package cn.pririrex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.fragments.CircleMainFragmentTest;
import cn.pririrex.www.fragments.MyCirclePlanRecyclerViewAdapter;
import cn.pririrex.www.state.StateManager;

import com.app.vipc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CircleActivityTest {

    @Test
    public void headerGoesToTheActionBarAndPostsOpenTheirDetail() {
        StandIn.pointApp();
        // The logout state is posted before the activity is built, so the screen loads as for a
        // guest and not as for whatever account earlier code signed in.
        StateManager.getDefaultInstance().post(new LogoutState());
        // 树里没有谁启动它：按清单里注册的样子，不带 extra 打开
        CircleActivity a = Robolectric.buildActivity(CircleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CircleActivity.class)).setup().get();
        RecyclerView feed = (RecyclerView) a.findViewById(R.id.recyclerView);
        // The feed fills in after network replies, so the test waits until its adapter exists and
        // has more than three rows. Position 1, tapped below, then surely exists.
        assertTrue(StandIn.idleUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 3, 20000));
        // 圈子的头部（关注、我的、发帖）成了 action bar 的自定义视图
        View header = a.getSupportActionBar().getCustomView();
        assertEquals(R.id.radioGroup, header.getId());
        // The expected text is the content of the first record the server's store returns for
        // posts whose kind is "chat". It must appear in the activity's shown text.
        String newest = StandIn.server().store.where("posts", p -> "chat".equals(p.get("kind").getAsString())).get(0).get("content").getAsString();
        assertTrue(CircleMainFragmentTest.shown(a).contains(newest));
        assertTrue(header.isShown());

        // 帖子的点击由 CircleActivity.onClick 交给 ClickHandlers
        View row = feed.findViewHolderForAdapterPosition(1).itemView;
        // The row's click goes through the activity, which starts the detail screen. The started
        // intent is read back from the shadow instead of actually opening.
        row.performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(CirclePostItemDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row's tag holds the post it shows. The detail intent carries a serializable "info"
        // extra, and the two must name the same post by _id.
        assertEquals(((CircleBasePostItemInfo) row.getTag()).get_id(), ((CircleBasePostItemInfo) detail.getSerializableExtra("info")).get_id());
    }

    @Test
    public void planTabGoesOnFromTheFewRecommendationsIntoThePlans() {
        StandIn.pointApp();
        StateManager.getDefaultInstance().post(new LogoutState());
        CircleActivity a = Robolectric.buildActivity(CircleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CircleActivity.class)).setup().get();
        // The header is set up asynchronously, so the test waits until the action bar's custom
        // view exists and contains the plan tab button before checking it.
        assertTrue(StandIn.idleUntil(() -> a.getSupportActionBar().getCustomView() != null
                && a.getSupportActionBar().getCustomView().findViewById(R.id.circle_tab_plan) != null, 20000));
        ((RadioButton) a.getSupportActionBar().getCustomView().findViewById(R.id.circle_tab_plan)).setChecked(true);
        // 竞技彩：专家推荐只有一条（不足 5 条），下面接着是最新的竞彩方案，最后一条是 p7
        assertTrue(StandIn.idleUntil(() -> {
            ViewPager pager = (ViewPager) a.findViewById(R.id.circle_main_viewPager);
            // Before the pager is inflated, findViewById gives null and the loop doesn't run, so
            // the lambda returns false and idleUntil keeps waiting.
            for (int i = 0; pager != null && i < pager.getChildCount(); i++) {
                RecyclerView list = (RecyclerView) pager.getChildAt(i).findViewById(R.id.recyclerView);
                // A page counts only when its list's adapter is the plan adapter and that
                // adapter's last loaded id is "p7". Reaching p7 means the plan list was appended
                // after the recommendations.
                if (list != null && list.getAdapter() instanceof MyCirclePlanRecyclerViewAdapter
                        && "p7".equals(((MyCirclePlanRecyclerViewAdapter) list.getAdapter()).getLastId())) {
                    return true;
                }
            }
            return false;
        }, 20000));
    }
}
