// Stand-in for Umeng share's UMShareAPI (com.umeng.sdk:share-core, not served; a sign-in service gets only a
// plain stand-in): doOauthVerify reaches no platform; it completes with an access token, refresh token and
// openid made on this machine once per platform and kept, so the app's own third-party login carries on.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    private static final String PREFS = "umeng_socialize_stand_in";
    private static UMShareAPI sInstance;
    private final Context mContext;

    private UMShareAPI(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI(context);
        }
        return sInstance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> data = new HashMap<>();
        data.put("access_token", value(platform, "access_token"));
        data.put("refresh_token", value(platform, "refresh_token"));
        data.put("openid", value(platform, "openid"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, UMAuthListener.ACTION_AUTHORIZE, data);
            }
        });
    }

    /** 每个平台的令牌在本机生成一次并保存 */
    private String value(SHARE_MEDIA platform, String name) {
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String key = platform.name() + "." + name;
        String value = prefs.getString(key, null);
        if (value == null) {
            value = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(key, value).apply();
        }
        return value;
    }
}
