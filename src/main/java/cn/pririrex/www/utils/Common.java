/*
 * Static helpers shared across the app, grouped by the banner comments: pixel sizes, app and
 * device info from the package manager and system services, image URLs and Glide loading, text and
 * date formatting, input checks, and small UI actions. The class keeps no state beyond constants.
 * Every image helper passes its URL through AnalyseImageURL before loading.
 */
package cn.pririrex.www.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.widget.EditText;
import android.widget.ImageView;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.APIParams;

import com.app.vipc.BuildConfig;
import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.jakewharton.rxbinding.view.RxView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import rx.functions.Action1;

/**
 * 全局的静态工具方法，其中 imageLoader / imageLoader2 / setViewTag / doubleToPercent 由生成的 binding 调用
 */
public class Common {
    // 连续点击的防抖间隔（毫秒）
    private static final int CLICK_INTERVAL = 1000;
    // 大陆手机号：1 开头，第二位 3-9，共 11 位
    private static final Pattern MOBILE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, because Calendar counts Sunday as 1.
     */
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /*********************** 尺寸 ***********************/

    public static int dip2px(Context context, double dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dp at density
        // 2.75 is 27.5, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's own dimen by name and returns 0 if it is missing.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 底部虚拟按键的高度：屏幕实际高度减去可用高度，没有虚拟按键时为 0
     */
    public static int getVirtualKeyHeight(Activity activity) {
        DisplayMetrics real = new DisplayMetrics();
        DisplayMetrics usable = new DisplayMetrics();
        // getRealMetrics includes the system bars and getMetrics leaves them out. For example,
        // 1920 real minus 1794 usable gives 126, and Math.max keeps the result from going below 0.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(real);
        activity.getWindowManager().getDefaultDisplay().getMetrics(usable);
        return Math.max(0, real.heightPixels - usable.heightPixels);
    }

    /*********************** 应用与设备信息 ***********************/

    /**
     * 渠道号取自清单的 UMENG_CHANNEL，没有配置时用构建的 flavor
     */
    public static String getChannelID(Context context) {
        Bundle metaData = getMetaData(context);
        // The value is read as an Object, so a numeric entry becomes its decimal string.
        Object channel = metaData == null ? null : metaData.get("UMENG_CHANNEL");
        return channel == null ? BuildConfig.FLAVOR : String.valueOf(channel);
    }

    private static Bundle getMetaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // A lookup failure yields null, which callers treat as having no meta-data.
            return null;
        }
    }

    /**
     * 没有读取手机状态的权限或取不到时返回空串
     */
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // This call needs the phone-state permission, and the SecurityException thrown without
            // it is caught below.
            String imei = tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Falls back to the values compiled into BuildConfig when the package lookup fails.
        return info == null ? BuildConfig.VERSION_NAME : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? BuildConfig.VERSION_CODE : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppPackageName() {
        return MyApplication.context.getPackageName();
    }

    /**
     * 清单里 APP_WALL 为 true 的版本才显示“精品应用”
     */
    public static boolean getAppWallParam(Context context) {
        Bundle metaData = getMetaData(context);
        return metaData != null && metaData.getBoolean("APP_WALL", false);
    }

    public static boolean isPackageAvilible(Context context, String packageName) {
        try {
            // Only whether the lookup throws matters; the returned info is discarded.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isNotifyEnabled() {
        return NotificationManagerCompat.from(MyApplication.context).areNotificationsEnabled();
    }

    public static boolean isNetworkReachable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Returns false when the service or the active network is missing, or when that network
        // isn't connected.
        return info != null && info.isConnected();
    }

    public static String getAssetsJson(Context context, String fileName) {
        // try-with-resources closes the asset stream on every path.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // The bytes are decoded as UTF-8 only after all of them are read, so multi-byte
            // characters split across buffer reads stay intact.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            // A missing asset or a read failure yields an empty string.
            return "";
        }
    }

    public static void removeAllCookies(Context context) {
        CookieManager cookieManager = CookieManager.getInstance();
        // From API 21 the removal runs asynchronously with no callback and is then flushed to
        // storage; older versions use the synchronous call.
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.removeAllCookies(null);
            cookieManager.flush();
        } else {
            cookieManager.removeAllCookie();
        }
    }

    /*********************** 图片 ***********************/

    /**
     * 相对路径补上图片服务器地址，// 开头的补上协议，完整地址原样返回
     */
    public static String AnalyseImageURL(String url) {
        // Null or empty input is returned as given.
        if (TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        if (url.startsWith("//")) {
            // Protocol-relative addresses get http.
            return "http:" + url;
        }
        String server = APIParams.IMAGE_SERVER;
        // These branches join server and path with exactly one slash. For example, "a/" + "/b.jpg"
        // and "a" + "b.jpg" both give "a/b.jpg".
        if (server.endsWith("/") && url.startsWith("/")) {
            return server + url.substring(1);
        }
        if (!server.endsWith("/") && !url.startsWith("/")) {
            return server + "/" + url;
        }
        return server + url;
    }

    public static void imageLoader(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(AnalyseImageURL(url)).dontAnimate().into(imageView);
    }

    /**
     * 加载中和加载失败都显示占位图（圆形头像不能用渐变动画，所以统一 dontAnimate）
     */
    public static void imageLoader(ImageView imageView, String url, Drawable placeholder) {
        Glide.with(imageView.getContext()).load(AnalyseImageURL(url)).placeholder(placeholder).error(placeholder)
                .dontAnimate().into(imageView);
    }

    /**
     * 按图片原比例完整显示，不裁剪
     */
    public static void imageLoader2(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(AnalyseImageURL(url)).fitCenter().into(imageView);
    }

    /**
     * 加载图片，并把数据和图片的 key（地址去掉缩略图参数 "?imageView2/…"）存进 tag，
     * 点击时 ClickHandlers 从 R.string.tag / R.string.urlTag 取回，按 key 在帖子的图片里找到点的是第几张
     */
    public static void setViewTag(ImageView imageView, Object info, String url, Drawable placeholder) {
        imageView.setTag(R.string.tag, info);
        // The pattern cuts from the first "?" to the end, so "x.jpg?imageView2/1/w/200" is stored
        // as "x.jpg". The full url is still used for loading.
        imageView.setTag(R.string.urlTag, url == null ? null : url.replaceFirst("\\?.*", ""));
        imageLoader(imageView, url, placeholder);
    }

    /*********************** 格式 ***********************/

    /**
     * 0.355 -> "35.5%"
     */
    public static String doubleToPercent(double value) {
        // The pattern multiplies by 100, keeps at most one decimal and rounds half-even, so 0.5
        // gives "50%".
        return new DecimalFormat("0.#%").format(value);
    }

    public static String listToString(String[] list, char separator) {
        // A null array gives "", and a null element is appended as "null". For example, {"a","b"}
        // with ',' gives "a,b".
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.length; i++) {
                if (i > 0) {
                    sb.append(separator);
                }
                sb.append(list[i]);
            }
        }
        return sb.toString();
    }

    public static String getWeekOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        // Uses the default time zone and calendar.
        calendar.setTime(date);
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String getMonthOfDate(Date date) {
        // Month and day are zero-padded.
        return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(date);
    }

    /**
     * 发布时间：一分钟内“刚刚”，一小时内“N分钟前”，一天内“N小时前”，其余显示日期
     */
    public static String getTimeFormatText(Date date) {
        // A future date gives a negative diff and shows as "刚刚". Counts are truncated, so 119
        // seconds shows 1 minute and 23h59m shows 23 hours.
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < TimeUnit.MINUTES.toMillis(1)) {
            return "刚刚";
        } else if (diff < TimeUnit.HOURS.toMillis(1)) {
            return TimeUnit.MILLISECONDS.toMinutes(diff) + "分钟前";
        } else if (diff < TimeUnit.DAYS.toMillis(1)) {
            return TimeUnit.MILLISECONDS.toHours(diff) + "小时前";
        }
        // From 24 hours on, only the date is shown.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /*********************** 校验 ***********************/

    public static boolean isMobileNum(String mobile) {
        // The whole string must match, so spaces or a country prefix fail.
        return mobile != null && MOBILE_PATTERN.matcher(mobile).matches();
    }

    public static boolean isGoodJson(String json) {
        // Null or empty input is rejected before parsing.
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            // Any JSON value that parses is accepted. The parser runs leniently, so some
            // non-strict text also passes.
            new JsonParser().parse(json);
            return true;
        } catch (JsonParseException e) {
            return false;
        }
    }

    /*********************** 界面 ***********************/

    /**
     * 防止连续点击：间隔内只响应第一次
     */
    public static void setRxClicks(View view, Action1<Void> action) {
        setRxClicks(view, action, CLICK_INTERVAL);
    }

    public static void setRxClicks(View view, Action1<Void> action, int intervalMillis) {
        // throttleFirst passes the first click and drops the rest until the interval ends. For
        // example, with 1000 ms, taps at 0, 400 and 1100 ms fire at 0 and 1100.
        RxView.clicks(view).throttleFirst(intervalMillis, TimeUnit.MILLISECONDS).subscribe(action);
    }

    public static void replaceFragment(FragmentManager fragmentManager, int containerId, Fragment fragment) {
        // addToBackStack(null) lets Back undo the replacement, and commit applies the transaction
        // asynchronously.
        fragmentManager.beginTransaction().replace(containerId, fragment).addToBackStack(null).commit();
    }

    public static void showIM(boolean show, EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            // The view is focused first, because showSoftInput works on the focused view.
            editText.requestFocus();
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * 数据加载失败：在出错的列表（或标签栏）上提示，点“重试”重新加载
     */
    public static void dataError(View view, View.OnClickListener retry) {
        // LENGTH_INDEFINITE keeps the bar on screen until the action is tapped or the bar is
        // dismissed.
        Snackbar.make(view, R.string.networkError, Snackbar.LENGTH_INDEFINITE).setAction("重试", retry).show();
    }

    public static boolean isSlideToTop(RecyclerView recyclerView) {
        // -1 tests upward scrolling, so the method returns true once the list can no longer scroll
        // up, meaning it is at the top.
        return !recyclerView.canScrollVertically(-1);
    }
}
