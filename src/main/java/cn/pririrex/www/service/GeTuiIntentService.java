/*
 * Receives callbacks from the GeTui push SDK. Most callbacks only log. Pass-through payloads are
 * parsed from JSON into a PushMessageInfo and shown as a system notification. Tapping that
 * notification sends a broadcast to NotificationClickReceiver with the message attached, so the
 * app's run state at tap time decides what happens.
 */
package cn.pririrex.www.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

import cn.pririrex.www.activities.MainActivity;
import cn.pririrex.www.entities.PushMessageInfo;
import cn.pririrex.www.receiver.NotificationClickReceiver;

import com.app.vipc.R;
import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public class GeTuiIntentService extends GTIntentService {
    public GeTuiIntentService() {

    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.d("GTIntentService", "onReceiveServicePid -> " + pid);
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e("GTIntentService", "onReceiveClientId -> " + "clientid = " + clientid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] palyload = msg.getPayload();
        if (palyload != null) {
            // The bytes are decoded with the platform default charset.
            String data = new String(palyload);
            Log.e("GTIntentService", "onReceiveMessageData -> " + "gtTransmitMessage = " + data);
            Gson gson = new Gson();
            // The title and content parsed here fill the notification text below.
            PushMessageInfo pushMessageInfo = gson.fromJson(data, PushMessageInfo.class);

            // No notification is shown while the app is starting but not yet initialised (state
            // 1); states 0 and 2 both get one.
            if (NotificationClickReceiver.APP_RUN_STATUS != 1) {
                NotificationManager mNotificationManager =
                        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                NotificationCompat.Builder mBuilder =
                        new NotificationCompat.Builder(context)
                                .setSmallIcon(R.drawable.umeng_push_notification_default_small_icon)
                                .setLargeIcon(((BitmapDrawable) context.getResources().getDrawable(R.drawable.vipc_logo)).getBitmap())
                                .setContentTitle(pushMessageInfo.getTitle())
                                .setContentText(pushMessageInfo.getContent())
                                .setDefaults(Notification.DEFAULT_ALL)
                                .setAutoCancel(true);

                //设置接收广播，点击通知时调用
                Intent pendingIntent = new Intent(context, NotificationClickReceiver.class);
                pendingIntent.putExtra("pushMessage", pushMessageInfo);
                // The intent is added to the stack builder, but the PendingIntent below is built
                // straight from the broadcast intent.
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
                stackBuilder.addParentStack(MainActivity.class);
                stackBuilder.addNextIntent(pendingIntent);
                // Seconds since the epoch serve as both the request code and the notification id.
                // Messages in different seconds get separate notifications. Two messages in the
                // same second share an id, so the later one replaces the earlier, and
                // FLAG_UPDATE_CURRENT swaps in its extras.
                int id = (int) (System.currentTimeMillis() / 1000);
                PendingIntent resultPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), id, pendingIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                mBuilder.setContentIntent(resultPendingIntent);
                mNotificationManager.notify(id, mBuilder.build());
            }
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.d("GTIntentService", "onReceiveOnlineState -> " + online);

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.d("GTIntentService", "onReceiveCommandResult -> " + cmdMessage.getAction());

    }
}
