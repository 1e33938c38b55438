package cn.pririrex.www.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.activities.MainActivity;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.PasswordHelp;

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
            PasswordHelp.savePassword(RuntimeEnvironment.getApplication(), phone, "123456");
        }
        MainActivity main = StandIn.launch().get();
        if (phone != null) {
            assertTrue(StandIn.idleUntil(() -> StateManager.getDefaultInstance().isLogin(), 10000));
        }
        ((RadioButton) main.findViewById(R.id.tab_rb_e)).setChecked(true);
        assertTrue(StandIn.idleUntil(() -> feed(main) != null && feed(main).getAdapter() != null
                && feed(main).getAdapter().getItemCount() > 3, 10000));
        return main;
    }

    public static RecyclerView feed(MainActivity main) {
        return (RecyclerView) main.findViewById(R.id.circleMainFragment).findViewById(R.id.recyclerView);
    }

    public static CircleChatItemFragment chatFragment(MainActivity main) {
        CircleMainFragment circle = (CircleMainFragment) main.getSupportFragmentManager().findFragmentById(R.id.circleMainFragment);
        return (CircleChatItemFragment) circle.getChildFragmentManager().findFragmentById(R.id.tab_content);
    }

    @Test
    public void circleTabShowsChatFeedWithTopicAndAdvert() {
        MainActivity main = openCircleTab(null);
        // 话题头（最新带话题的聊天的话题）、最新的聊天、第 4 行的广告
        RecyclerView.Adapter adapter = feed(main).getAdapter();
        assertTrue(StandIn.idleUntil(() -> adapter.getItemCount() == 12, 5000));
        assertEquals(MyCirclePlanRecyclerViewAdapter.ADVERT, adapter.getItemViewType(3));
        String text = StandIn.screenText(main);
        assertTrue(text, text.contains("话题") && text.contains("英超") && text.contains("今晚曼城主场必胜"));
    }

    @Test
    public void nextPageStartsAfterTheLastIdShown() {
        MainActivity main = openCircleTab(null);
        MyCirclePlanRecyclerViewAdapter adapter = (MyCirclePlanRecyclerViewAdapter) feed(main).getAdapter();
        assertTrue(StandIn.idleUntil(() -> adapter.getItemCount() == 12, 5000)); // 话题头 + 10 条 + 广告
        assertEquals("p13", adapter.getLastId());
        chatFragment(main).getNextPageData(true);
        assertTrue(StandIn.idleUntil(() -> adapter.getItemCount() == 14, 5000));
        assertEquals("p15", adapter.getLastId());
    }
}
