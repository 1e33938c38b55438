/*
 * Base activity for the app's screens. On create it registers itself with AppManager, sets
 * NotificationClickReceiver.APP_RUN_STATUS to 2, builds an AQuery bound to this activity, and
 * tints the status bar with SystemBarTintManager. On destroy it unregisters. Subclasses call
 * setProgressBar once their layout is set, so AQuery requests drive the layout's progress bar.
 * They call requestPermission to ask for two permissions; the answer comes back in
 * onRequestPermissionsResult, which starts the GeTui push service only when both are granted.
 */
package cn.pririrex.www.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import cn.pririrex.www.application.AppManager;
import cn.pririrex.www.receiver.NotificationClickReceiver;
import cn.pririrex.www.service.GeTuiPushService;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.igexin.sdk.PushManager;
import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;
import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 * 所有页面的基类：提供 AQuery、沉浸式状态栏着色、进度条和运行时权限申请
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; results
     * for any other code go to the superclass.
     */
    private static final int REQUEST_PERMISSION = 0;

    protected AQuery mAq;
    protected SystemBarTintManager tintManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.addActivity(this);
        // 页面已运行，推送点击直接交给页面处理
        NotificationClickReceiver.APP_RUN_STATUS = 2;
        mAq = new AQuery(this);
        // 状态栏透明，再由 tintManager 着色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The translucent flag is only added from KitKat on, but the tint manager below is set
            // up on every version.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.NewRedTheme);
    }

    @Override
    protected void onDestroy() {
        AppManager.removeActivity(this);
        super.onDestroy();
    }

    /**
     * 页面布局里的 R.id.progressBar 作为 AQuery 请求的进度条
     */
    protected void setProgressBar() {
        // Must run after setContentView, since findViewById searches the current layout; the cast
        // requires the view with this id to be a GoogleProgressBar.
        GoogleProgressBar googleProgressBar = (GoogleProgressBar) findViewById(R.id.progressBar);
        mAq.progress(googleProgressBar);
    }

    /**
     * 个推需要读写存储和读取手机状态（imei）的权限
     */
    protected void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE}, REQUEST_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION) {
            // 两项权限都给了才初始化个推，否则不启动推送服务
            boolean granted = grantResults.length == 2;
            // granted starts true only when exactly two results arrived, so an empty result from a
            // cancelled request fails. Each pass ANDs in one result, so a single denial makes it
            // false.
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                PushManager.getInstance().initialize(getApplicationContext(), GeTuiPushService.class);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
