/*
 * Application subclass that stores the application context in a static field at startup, installs
 * a User-Agent interceptor on OkGo's shared client, and sets the notification receiver's run
 * status.
 */
package cn.pririrex.www.application;

import android.app.Application;
import android.content.Context;

import cn.pririrex.www.receiver.NotificationClickReceiver;

import com.lzy.okgo.OkGo;

import okhttp.UserAgentInterceptor;

/**
 * 应用入口：保存全局 context，供各处读取资源、提示和偏好设置
 */
public class MyApplication extends Application {
    // 发给服务器的 app 标识
    public static final String TAG = "vipc";
    /**
     * Null until onCreate runs. It holds the application context, not an activity, so it outlives
     * every screen.
     */
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the interceptor is built, because the interceptor is given this context.
        context = getApplicationContext();
        // 每个请求带上 User-Agent 和 uid/utk 等 cookie
        OkGo.getInstance().addInterceptor(new UserAgentInterceptor("VipcApp_Android", context));
        // 进程已启动，页面还没起来
        NotificationClickReceiver.APP_RUN_STATUS = 1;
    }
}
