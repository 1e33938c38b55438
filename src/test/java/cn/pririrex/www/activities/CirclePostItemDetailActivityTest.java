/*
 * Tests the post detail screen. Opening a post shows its comments, replies show the name of the
 * person replied to, and a comment sent from the editor appears. An account can delete its own
 * freshly posted chat after confirming, after which it leaves the store and the feed. Confirming
 * the delete on someone else's post only shows a refusal toast. Each post is opened through
 * openPost, which only sees rows attached to the feed at that moment.
 */
package cn.pririrex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.fragments.CircleMainFragmentTest;

import com.app.vipc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CirclePostItemDetailActivityTest {

    /** Taps the feed's row of a post and opens the detail screen its intent names. */
    private static CirclePostItemDetailActivity openPost(MainActivity main, String id) {
        // Only attached children are scanned, and the last row whose tagged post has the id wins.
        // A post that isn't laid out leaves row null, and the click throws NullPointerException.
        RecyclerView feed = CircleMainFragmentTest.feed(main);
        View row = null;
        for (int i = 0; i < feed.getChildCount(); i++) {
            Object tag = feed.getChildAt(i).getTag();
            if (tag instanceof CircleBasePostItemInfo && id.equals(((CircleBasePostItemInfo) tag).get_id())) {
                row = feed.getChildAt(i);
            }
        }
        row.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CirclePostItemDetailActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CirclePostItemDetailActivity.class, intent).setup().get();
    }

    @Test
    public void tappedPostShowsItsCommentsAndTakesANewOne() {
        MainActivity main = CircleMainFragmentTest.openCircleTab("13800000003");
        CirclePostItemDetailActivity detail = openPost(main, "p1");
        // Comments load after the detail screen is built, so the test waits for a known comment on
        // p1.
        assertTrue(StandIn.idleUntil(() -> CircleMainFragmentTest.shown(detail).contains("同意，曼城主场很强"), 20000));
        // 没配图的聊天（p3 的记录里没有图片）一样打开并显示评论
        assertTrue(CircleMainFragmentTest.shown(main).contains("湖人今天状态不错"));
        CirclePostItemDetailActivity p3 = openPost(main, "p3");
        assertTrue(StandIn.idleUntil(() -> CircleMainFragmentTest.shown(p3).contains("湖人三分手感回来了"), 20000));
        // 回复别人的评论下面显示被回复的人，没回复谁的评论不显示回复栏
        assertTrue(CircleMainFragmentTest.shown(detail).contains("回复:双色球小王"));
        assertFalse(CircleMainFragmentTest.shown(p3).contains("回复:"));

        EditText edit = (EditText) detail.findViewById(R.id.commentActionBarEdt);
        edit.setText("主场优势明显");
        // The send action of the keyboard submits the comment, so no button is clicked.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertTrue(StandIn.idleUntil(() -> CircleMainFragmentTest.shown(detail).contains("主场优势明显"), 20000));
    }

    @Test
    public void ownChatIsDeletedAfterConfirmingAndLeavesTheFeed() {
        MainActivity main = CircleMainFragmentTest.openCircleTab("13800000003");
        // The second right button starts the chat posting activity. Choosing the menu's send item
        // posts the text, and the activity finishes once the post is accepted.
        main.findViewById(R.id.right2_btn).performClick();
        SendCircleChatActivity send = Robolectric.buildActivity(SendCircleChatActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) send.findViewById(R.id.etComments)).setText("这条发错了，删掉");
        shadowOf(send).clickMenuItem(R.id.action_right2);
        assertTrue(StandIn.idleUntil(send::isFinishing, 20000));
        // The new post's id is taken from the store by its content, because the server assigns it.
        String id = StandIn.server().store.find("posts", "content", "这条发错了，删掉").get("_id").getAsString();
        // The feed has to show the new post before openPost can find its row.
        assertTrue(StandIn.idleUntil(() -> CircleMainFragmentTest.shown(main).contains("这条发错了，删掉"), 20000));
        CirclePostItemDetailActivity detail = openPost(main, id);
        assertTrue(StandIn.idleUntil(() -> CircleMainFragmentTest.shown(detail).contains("这条发错了，删掉"), 20000));

        // 删除先问一句，确认后删掉并关闭详情，圈子的列表收到 DeletePostItemEvent 后重新载入
        detail.findViewById(R.id.delete).performClick();
        // The delete click opens a confirmation dialog, and nothing is removed until its positive
        // button is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.btPositiveButton).performClick();
        assertTrue(StandIn.idleUntil(detail::isFinishing, 20000));
        // Deleting removes the record from the store, so find returns null for its id.
        assertNull(StandIn.server().store.find("posts", "_id", id));
        // Once the deletion is reported, the circle list in the main activity reloads and the
        // post's text disappears from it.
        assertTrue(StandIn.idleUntil(() -> !CircleMainFragmentTest.shown(main).contains("这条发错了，删掉"), 20000));
    }

    @Test
    public void deletingAnotherUsersPostShowsTheRefusal() {
        MainActivity main = CircleMainFragmentTest.openCircleTab("13800000003");
        CirclePostItemDetailActivity detail = openPost(main, "p1");
        assertTrue(StandIn.idleUntil(() -> CircleMainFragmentTest.shown(detail).contains("今晚曼城主场必胜"), 20000));
        detail.findViewById(R.id.delete).performClick();
        // For a post by another user, confirming leads to the refusal toast instead of a deletion.
        ShadowDialog.getLatestDialog().findViewById(R.id.btPositiveButton).performClick();
        assertTrue(StandIn.idleUntil(() -> "只能删除自己的帖子".equals(ShadowToast.getTextOfLatestToast()), 20000));
        // After the refusal the detail screen stays open and p1 remains in the store.
        assertFalse(detail.isFinishing());
        assertNotNull(StandIn.server().store.find("posts", "_id", "p1"));
    }
}
