package cn.pririrex.www.activities;

import static org.junit.Assert.assertTrue;

import cn.pririrex.www.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CircleActivityTest {

    /** 代码里没有地方启动这个页面：直接打开它，和圈子页一样显示聊天 */
    @Test
    public void standAloneCircleShowsTheChatFeed() {
        StandIn.pointApp();
        CircleActivity circle = Robolectric.buildActivity(CircleActivity.class).setup().get();
        assertTrue(StandIn.idleUntil(() -> StandIn.screenText(circle).contains("今晚曼城主场必胜"), 20000));
    }
}
