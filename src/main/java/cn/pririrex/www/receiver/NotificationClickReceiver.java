/*
 * Handles a tap on a push notification according to the app state cached in APP_RUN_STATUS.
 */
package cn.pririrex.www.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.pririrex.www.activities.MainActivity;
import cn.pririrex.www.entities.PushMessageInfo;
import cn.pririrex.www.event.GeTuiPushEvent;

import de.greenrobot.event.EventBus;

public class NotificationClickReceiver extends BroadcastReceiver {
    /**
     * 缓存app运行状态，未开启 - 0，开启但未初始化完成 - 1，完全运行成功 - 2
     */
    public static int APP_RUN_STATUS = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        PushMessageInfo pushMessageInfo = (PushMessageInfo) intent.getSerializableExtra("pushMessage");
        // When the app is fully running (2), the message is posted on the EventBus as a type 1
        // event. When it is not started (0), MainActivity is launched with the message as the
        // "pushMessage" extra. While it is still starting (1), the tap does nothing.
        switch (APP_RUN_STATUS) {
            case 2:
                GeTuiPushEvent event = new GeTuiPushEvent();
                event.setInfo(pushMessageInfo);
                //通知点击产生的事件类型为1
                event.setType(1);
                EventBus.getDefault().post(event);
                break;
            case 0:
                // NEW_TASK is required because a receiver context has no activity task to start
                // into.
                Intent startActivityIntent = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityIntent.putExtra("pushMessage", pushMessageInfo);
                context.startActivity(startActivityIntent);
                break;
            default:
                break;
        }
    }
}
