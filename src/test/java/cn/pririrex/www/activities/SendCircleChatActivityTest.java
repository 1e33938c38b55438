/*
 * Drives the circle-chat compose screen, opened from the circle tab's right2_btn. The first test
 * types a post, sends it through the menu action and polls the reloaded feed until that post is
 * the row right after the topic header. The second test presses back with text typed, confirms the
 * leave dialog and reopens the screen to find the draft restored. Both tests build
 * SendCircleChatActivity from the intent MainActivity recorded, because Robolectric records
 * started activities instead of running them.
 */
package cn.pririrex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.fragments.CircleMainFragmentTest;

import com.app.vipc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SendCircleChatActivityTest {

    @Test
    public void sentChatComesFirstInTheFeed() {
        MainActivity main = CircleMainFragmentTest.openCircleTab("13800000002");
        main.findViewById(R.id.right2_btn).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SendCircleChatActivity.class.getName(), intent.getComponent().getClassName());
        // The recorded intent is replayed through buildActivity, so the compose screen starts with
        // whatever the feed put in it.
        SendCircleChatActivity send = Robolectric.buildActivity(SendCircleChatActivity.class, intent).setup().get();
        ((EditText) send.findViewById(R.id.etComments)).setText("今天手气不错");
        shadowOf(send).clickMenuItem(R.id.action_right2);
        // Sending is asynchronous, and the activity finishing is the sign that the post went
        // through. The 20 s limit leaves room for the round trip to StandIn's server.
        assertTrue(StandIn.idleUntil(send::isFinishing, 20000));
        // 重新载入后，话题头之后第一条就是刚发的
        assertTrue(StandIn.idleUntil(() -> {
            // Each poll first calls CircleMainFragmentTest.shown and then reads adapter position
            // 1, the first row after the topic header. The row's tag is the post entity whose
            // content is compared.
            CircleMainFragmentTest.shown(main);
            android.support.v7.widget.RecyclerView.ViewHolder row = CircleMainFragmentTest.feed(main).findViewHolderForAdapterPosition(1);
            // findViewHolderForAdapterPosition gives null while that position is not laid out, so
            // a null row just means poll again.
            return row != null
                    && row.itemView.getTag() instanceof CircleBasePostItemInfo
                    && "今天手气不错".equals(((CircleBasePostItemInfo) row.itemView.getTag()).getContent());
        }, 20000));
    }

    @Test
    public void leavingWithTextAsksFirstAndKeepsTheDraft() {
        MainActivity main = CircleMainFragmentTest.openCircleTab("13800000002");
        main.findViewById(R.id.right2_btn).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityController<SendCircleChatActivity> first = Robolectric.buildActivity(SendCircleChatActivity.class, intent).setup();
        ((EditText) first.get().findViewById(R.id.etComments)).setText("周末的比赛再看看");
        // Back goes through onKeyDown, the same path a hardware back key takes, so the screen's
        // check for unsent text runs.
        first.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // 有内容时先问，确认后才离开
        assertFalse(first.get().isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(first.get().getString(R.string.CancelEditting), ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        dialog.findViewById(R.id.btPositiveButton).performClick();
        assertTrue(first.get().isFinishing());
        // The first instance is taken all the way to destroy. The second instance can then only
        // see the draft through what the screen stored.
        first.pause().stop().destroy();

        // 再进来，草稿还在
        SendCircleChatActivity again = Robolectric.buildActivity(SendCircleChatActivity.class, intent).setup().get();
        assertEquals("周末的比赛再看看", ((EditText) again.findViewById(R.id.etComments)).getText().toString());
    }
}
