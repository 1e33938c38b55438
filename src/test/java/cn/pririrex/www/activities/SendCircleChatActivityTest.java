package cn.pririrex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.fragments.CircleMainFragmentTest;

import com.app.vipc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SendCircleChatActivityTest {

    @Test
    public void sentChatComesFirstInTheFeed() {
        MainActivity main = CircleMainFragmentTest.openCircleTab("13800000002");
        main.findViewById(R.id.right2_btn).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SendCircleChatActivity.class.getName(), intent.getComponent().getClassName());
        SendCircleChatActivity send = Robolectric.buildActivity(SendCircleChatActivity.class, intent).setup().get();
        ((EditText) send.findViewById(R.id.etComments)).setText("今天手气不错");
        shadowOf(send).clickMenuItem(R.id.action_right2);
        assertTrue(StandIn.idleUntil(send::isFinishing, 20000));
        // 重新载入后，话题头之后第一条就是刚发的
        assertTrue(StandIn.idleUntil(() -> {
            CircleMainFragmentTest.shown(main);
            android.support.v7.widget.RecyclerView.ViewHolder row = CircleMainFragmentTest.feed(main).findViewHolderForAdapterPosition(1);
            return row != null
                    && row.itemView.getTag() instanceof CircleBasePostItemInfo
                    && "今天手气不错".equals(((CircleBasePostItemInfo) row.itemView.getTag()).getContent());
        }, 20000));
    }
}
