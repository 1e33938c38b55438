/*
 * A guest taps the topic header at the top of the circle feed. The test checks that the topic
 * activity starts with topic "英超" and lists that topic's chats, including one post of the topic
 * and excluding a post from another.
 */
package cn.pririrex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.fragments.CircleMainFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CircleTopicActivityTest {

    @Test
    public void topicHeaderOpensThatTopicsChats() {
        MainActivity main = CircleMainFragmentTest.openCircleTab(null);
        // Adapter position 0 of the feed is the topic header row, and tapping it starts the topic
        // activity.
        CircleMainFragmentTest.feed(main).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CircleTopicActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("英超", intent.getStringExtra("topic"));
        CircleTopicActivity topic = Robolectric.buildActivity(CircleTopicActivity.class, intent).setup().get();
        assertTrue(StandIn.idleUntil(() -> CircleMainFragmentTest.shown(topic).contains("周末德甲有什么推荐"), 20000));
        String text = CircleMainFragmentTest.shown(topic);
        // The text is passed as the assertion message, so a failure prints what the topic screen
        // actually showed.
        assertTrue(text, text.contains("今晚曼城主场必胜") && !text.contains("湖人今天状态不错"));
    }
}
