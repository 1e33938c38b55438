/*
 * Tests the circle tab's chat feed, how it pages and refreshes, and its plan tab, and provides
 * static helpers that other tests reuse. openCircleTab can save a remembered phone, password and
 * auto-login flag. It then logs out the shared StateManager, launches MainActivity, waits for the
 * login if a phone was given, checks the circle tab and waits for the feed to fill. feed and
 * chatFragment reach the list and the child chat fragment. shown forces a layout pass before it
 * reads the screen text. A full first page has 12 items: the topic header, 10 chats and one
 * advert.
 */
package cn.pririrex.www.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.activities.CircleLotteryCollectionsActivity;
import cn.pririrex.www.activities.MainActivity;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.PasswordHelp;
import cn.pririrex.www.utils.PreferencesUtils;

import com.app.vipc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CircleMainFragmentTest {

    /** The app started (logged in by its auto-login when a phone is given) with the circle tab open and its feed loaded. */
    public static MainActivity openCircleTab(String phone) {
        if (phone != null) {
            // 上次登录留下的：手机号、密码和自动登录标记
            PasswordHelp.savePassword(RuntimeEnvironment.getApplication(), phone, "123456");
            PreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), "autoLogin", true);
        }
        // 先退出上一个测试留下的登录（StateManager 跨测试保留），再等这次的自动登录
        StateManager.getDefaultInstance().post(new LogoutState());
        MainActivity main = StandIn.launch().get();
        if (phone != null) {
            assertTrue(StandIn.idleUntil(() -> StateManager.getDefaultInstance().isLogin(), 10000));
        }
        ((RadioButton) main.findViewById(R.id.tab_rb_e)).setChecked(true);
        // More than 3 items means the first page has arrived, because the advert sits at position
        // 3.
        assertTrue(StandIn.idleUntil(() -> feed(main) != null && feed(main).getAdapter() != null
                && feed(main).getAdapter().getItemCount() > 3, 10000));
        return main;
    }

    /** The screen's texts after a layout pass of its window (lists lay out their rows). */
    public static String shown(android.app.Activity a) {
        View decor = a.getWindow().getDecorView();
        // The decor view is measured at exactly 480 by 2400 pixels and laid out over that box.
        // Without a layout pass a RecyclerView binds no rows, so their text would be missing from
        // screenText.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 2400);
        return StandIn.screenText(a);
    }

    public static RecyclerView feed(MainActivity main) {
        // Looking inside the circleMainFragment view returns that fragment's list and not some
        // other view in the activity with the id recyclerView.
        return (RecyclerView) main.findViewById(R.id.circleMainFragment).findViewById(R.id.recyclerView);
    }

    public static CircleChatItemFragment chatFragment(MainActivity main) {
        CircleMainFragment circle = (CircleMainFragment) main.getSupportFragmentManager().findFragmentById(R.id.circleMainFragment);
        // The chat list is a child fragment of CircleMainFragment placed in tab_content, so it
        // comes from the child fragment manager and not from the activity's.
        return (CircleChatItemFragment) circle.getChildFragmentManager().findFragmentById(R.id.tab_content);
    }

    @Test
    public void circleTabShowsChatFeedWithTopicAndAdvert() {
        MainActivity main = openCircleTab(null);
        // 话题头（最新带话题的聊天的话题）、最新的聊天、第 4 行的广告
        RecyclerView.Adapter adapter = feed(main).getAdapter();
        // Before reading the advert's position, the test waits for the full first page of 12
        // items.
        assertTrue(StandIn.idleUntil(() -> adapter.getItemCount() == 12, 20000));
        assertEquals(MyCirclePlanRecyclerViewAdapter.ADVERT, adapter.getItemViewType(3));
        // The first chat post that the store's where returns is the one the test expects to see on
        // screen.
        String newest = StandIn.server().store.where("posts", p -> "chat".equals(p.get("kind").getAsString())).get(0).get("content").getAsString();
        String text = shown(main);
        // The whole screen text is passed as the message, so a failure shows what was actually
        // displayed.
        assertTrue(text, text.contains("话题") && text.contains("英超") && text.contains(newest));
    }

    @Test
    public void nextPageStartsAfterTheLastIdShown() {
        MainActivity main = openCircleTab(null);
        MyCirclePlanRecyclerViewAdapter adapter = (MyCirclePlanRecyclerViewAdapter) feed(main).getAdapter();
        assertTrue(StandIn.idleUntil(() -> adapter.getItemCount() == 12, 20000)); // 话题头 + 10 条 + 广告
        int chats = StandIn.server().store.where("posts", p -> "chat".equals(p.get("kind").getAsString())).size();
        assertTrue(chats > 10 && !"p15".equals(adapter.getLastId()));
        // 下一页从第一页最后一条之后接着取，取到最早的一条
        chatFragment(main).getNextPageData(true);
        // The next page adds every remaining chat. For example, with 13 chats the count goes from
        // 12 to 12 + 13 - 10 = 15.
        assertTrue(StandIn.idleUntil(() -> adapter.getItemCount() == 12 + chats - 10, 20000));
        // p15 is the id the test expects for the earliest chat, which is the last one loaded.
        assertEquals("p15", adapter.getLastId());
    }

    @Test
    public void afterARefreshScrollingToTheBottomStillLoadsTheNextPage() {
        MainActivity main = openCircleTab(null);
        MyCirclePlanRecyclerViewAdapter first = (MyCirclePlanRecyclerViewAdapter) feed(main).getAdapter();
        assertTrue(StandIn.idleUntil(() -> first.getItemCount() == 12, 20000)); // 话题头 + 10 条 + 广告
        int chats = StandIn.server().store.where("posts", p -> "chat".equals(p.get("kind").getAsString())).size();
        // 翻到最后一页，再下拉刷新：列表换成新的第一页
        chatFragment(main).getNextPageData(true);
        assertTrue(StandIn.idleUntil(() -> first.getItemCount() == 12 + chats - 10, 20000));
        // A refresh puts in a new adapter, so the wait compares identity with first as well as the
        // count.
        chatFragment(main).onRefresh();
        assertTrue(StandIn.idleUntil(() -> feed(main).getAdapter() != first && feed(main).getAdapter().getItemCount() == 12, 20000));
        // 新列表滑到底（滑停在半路就接着滑）：接着取下一页
        RecyclerView.Adapter fresh = feed(main).getAdapter();
        // The new list has no rows laid out until a layout pass, and without rows it cannot
        // scroll.
        shown(main);
        assertTrue(StandIn.idleUntil(() -> {
            // A new scroll starts only when the list is idle and the next page has not arrived
            // yet, so a scroll that stops partway gets another push until the count reaches 12 +
            // chats - 10.
            if (feed(main).getScrollState() == RecyclerView.SCROLL_STATE_IDLE && fresh.getItemCount() == 12) {
                feed(main).smoothScrollToPosition(fresh.getItemCount() - 1);
            }
            return fresh.getItemCount() == 12 + chats - 10;
        }, 20000));
    }

    @Test
    public void planTabShowsExpertPlansAndItsSummaryOpensCollections() {
        MainActivity main = openCircleTab(null);
        // 头部的“方案”：竞技彩 / 数字彩 / 排行榜 / 汇总
        ((RadioButton) main.findViewById(R.id.circle_tab_plan)).setChecked(true);
        // This is the first sport post by u1, which the plan tab is expected to show.
        String sport = StandIn.server().store.where("posts", p -> "sport".equals(p.get("kind").getAsString())
                && "u1".equals(p.get("uid").getAsString())).get(0).get("content").getAsString();
        // shown is called on every poll, so each check sees a fresh layout of the pager's page.
        assertTrue(StandIn.idleUntil(() -> shown(main).contains("竞技彩") && shown(main).contains(sport), 20000));
        assertTrue(shown(main).contains("汇总"));

        // 汇总第 3 格：双色球的方案集
        ViewPager pager = (ViewPager) main.findViewById(R.id.circleMainFragment).findViewById(R.id.circle_main_viewPager);
        // Page 3 is the fourth page, 汇总, after 竞技彩, 数字彩 and 排行榜.
        pager.setCurrentItem(3);
        GridView grid = (GridView) pager.findViewById(R.id.gridView);
        // The item at position 2 with id 2 is clicked without a view, which is the third cell of
        // the summary grid.
        grid.performItemClick(null, 2, 2);
        // Robolectric records the intent instead of starting the activity, and this call hands
        // back the intent the grid click started.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CircleLotteryCollectionsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("ssq", intent.getStringExtra("lottery_type"));
    }
}
