package cn.pririrex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.pririrex.www.StandIn;


import com.app.vipc.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J37/J40: 体育直播间取房间数据后连上 socket.io，进房的快照填满文字直播和聊天列表，评论栏可以发言
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomActivityTest {

    @Test
    public void roomSnapshotFillsLiveAndChatListsOverTheSocket() throws Exception {
        StandIn.pointApp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveRoomActivity.class)
                .putExtra("type", "football").putExtra("matchId", "m7");
        LiveRoomActivity activity = Robolectric.buildActivity(LiveRoomActivity.class, intent).setup().get();

        RecyclerView liveList = null;
        for (int i = 0; i < 100 && (liveList == null || liveList.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            liveList = activity.liveRoomFragment.getView() == null ? null
                    : (RecyclerView) activity.liveRoomFragment.getView().findViewById(R.id.recyclerView);
        }
        assertTrue(liveList.getAdapter().getItemCount() > 0);
        assertTrue(activity.isGetFromSocket);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.commentInput).getVisibility());
    }
}
