/*
 * Drives the own-sheet screen from the circle tab of a signed-in account: fan and follow counts,
 * the record row and plan cards, the message screen's chat tab, the fans list, and the publish
 * popup for an account without plans. Each screen is reached by clicking the control that starts
 * it, reading the started intent from the shadow, and building that activity from the intent.
 * Expected counts and texts come from the server's store or from fixed test data. The private
 * helper finds a view by its exact text, for controls that have no id to look up.
 */
package cn.pririrex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.fragments.CircleMainFragmentTest;

import com.app.vipc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CircleMySheetActivityTest {

    @Test
    public void mySheetCountsFansAndFollowsAndOpensMessages() {
        MainActivity main = CircleMainFragmentTest.openCircleTab("13800000001");
        // The right button of the circle tab starts the own-sheet activity. The intent is checked
        // and then used to build that activity, so the extras it carries are the real ones.
        main.findViewById(R.id.right_btn).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CircleMySheetActivity.class.getName(), intent.getComponent().getClassName());
        CircleMySheetActivity sheet = Robolectric.buildActivity(CircleMySheetActivity.class, intent).setup().get();
        // Fans of u1 are follow records whose target is u1. The accounts u1 follows are records
        // whose uid is u1. Both counts are read from the store, not hard-coded.
        int fans = StandIn.server().store.where("follows", f -> "u1".equals(f.get("target").getAsString())).size();
        int follows = StandIn.server().store.where("follows", f -> "u1".equals(f.get("uid").getAsString())).size();
        TextView fansView = (TextView) sheet.findViewById(R.id.fans);
        // The counts arrive asynchronously, so the test waits on the fans text first. By then the
        // follow count is expected to be set as well.
        assertTrue(StandIn.idleUntil(() -> fansView.getText().toString().contains("" + fans), 20000));
        assertTrue(((TextView) sheet.findViewById(R.id.focus)).getText().toString().contains("" + follows));
        // 神单：第一行是战绩，之后是自己的竞彩方案
        assertTrue(StandIn.idleUntil(() -> CircleMainFragmentTest.shown(sheet).contains("周战绩") && CircleMainFragmentTest.shown(sheet).contains("马竞"), 20000));
        // 方案卡片读胜平负、让球各三项赔率（p7 存着的）
        assertTrue(CircleMainFragmentTest.shown(sheet).contains("胜1.85\n平3.4\n负4.1\n胜3.75\n平3.5\n负1.8\n"));

        // 菜单“消息” -> 圈子消息：聊天里是别人对我的帖子的评论
        shadowOf(sheet).clickMenuItem(R.id.action_message);
        Intent messages = shadowOf(sheet).getNextStartedActivity();
        assertEquals(CircleMessageActivity.class.getName(), messages.getComponent().getClassName());
        CircleMessageActivity message = Robolectric.buildActivity(CircleMessageActivity.class, messages).setup().get();
        RadioButton chat = null;
        // Scans the radio group's direct children for a RadioButton whose text is exactly "聊天". If
        // none matches, chat stays null and setChecked below throws NullPointerException.
        for (int i = 0; i < message.getRadioGroup().getChildCount(); i++) {
            if (message.getRadioGroup().getChildAt(i) instanceof RadioButton
                    && "聊天".contentEquals(((RadioButton) message.getRadioGroup().getChildAt(i)).getText())) {
                chat = (RadioButton) message.getRadioGroup().getChildAt(i);
            }
        }
        chat.setChecked(true);
        // Checking the tab loads the comments others left on this account's posts. The wait ends
        // when a known comment appears.
        assertTrue(StandIn.idleUntil(() -> CircleMainFragmentTest.shown(message).contains("同意，曼城主场很强"), 20000));
    }

    @Test
    public void fansListShowsWhoFollowsMe() {
        MainActivity main = CircleMainFragmentTest.openCircleTab("13800000001");
        main.findViewById(R.id.right_btn).performClick();
        CircleMySheetActivity sheet = Robolectric.buildActivity(CircleMySheetActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Clicking the fans count starts the fans list activity, whose intent is then used to
        // build it.
        sheet.findViewById(R.id.fans).performClick();
        Intent intent = shadowOf(sheet).getNextStartedActivity();
        assertEquals(CircleNewMyFansActivity.class.getName(), intent.getComponent().getClassName());
        CircleNewMyFansActivity fans = Robolectric.buildActivity(CircleNewMyFansActivity.class, intent).setup().get();
        // u2 关注了 u1
        assertTrue(StandIn.idleUntil(() -> CircleMainFragmentTest.shown(fans).contains("双色球小王"), 20000));
    }

    /**
     * Depth-first search from v that returns the first TextView whose text equals the given text
     * exactly, comparing content so any CharSequence type matches. It returns null when no view in
     * the subtree matches.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void noPlansYetOffersThePublishPopup() {
        // u3 还没发过方案：提示条“马上发表” -> 发表的弹窗（六种方案格子、聊天）
        MainActivity main = CircleMainFragmentTest.openCircleTab("13800000003");
        main.findViewById(R.id.right_btn).performClick();
        CircleMySheetActivity sheet = Robolectric.buildActivity(CircleMySheetActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The prompt appears only after the sheet learns that the account has no plans, so the
        // test waits until the decor view contains it.
        assertTrue(StandIn.idleUntil(() -> withText(sheet.getWindow().getDecorView(), "马上发表") != null, 20000));
        withText(sheet.getWindow().getDecorView(), "马上发表").performClick();
        // The popup is read back from the application shadow as the latest one shown after the
        // click.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The popup's grid holds six plan-type cells.
        assertEquals(6, ((GridView) popup.getContentView().findViewById(R.id.plan_popup_grid_view)).getAdapter().getCount());
        // The popup's chat button starts the chat posting activity.
        popup.getContentView().findViewById(R.id.ChatButton).performClick();
        assertEquals(SendCircleChatActivity.class.getName(), shadowOf(sheet).getNextStartedActivity().getComponent().getClassName());
    }
}
