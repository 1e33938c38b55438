/*
 * Empty service for the push SDK to host. START_STICKY asks the system to recreate it after it is
 * killed, and onBind returns null, so it cannot be bound.
 */
package cn.pririrex.www.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 个推的推送服务：交给 PushManager.initialize，由个推 SDK 在它自己的进程里启动。
 * 应用本身不在这里做任何事，消息由 GeTuiIntentService 接收。
 */
public class GeTuiPushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
