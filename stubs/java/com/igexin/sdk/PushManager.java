// Stand-in for Getui's PushManager (com.getui:sdk, not served; a push service gets only a plain stand-in):
// keeps the push and intent service classes it is given, and gives a client id made once per install.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
    private static final String PREFS = "igexin_stand_in";
    private static final PushManager INSTANCE = new PushManager();

    private Class<?> mPushServiceClass;
    private Class<?> mPushIntentServiceClass;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> pushServiceClass) {
        mPushServiceClass = pushServiceClass;
    }

    public void registerPushIntentService(Context context, Class<?> intentServiceClass) {
        mPushIntentServiceClass = intentServiceClass;
    }

    /** 本机生成一次的 clientid，保存后不再变 */
    public synchronized String getClientid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String clientId = prefs.getString("clientid", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("clientid", clientId).apply();
        }
        return clientId;
    }
}
