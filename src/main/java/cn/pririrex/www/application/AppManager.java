/*
 * Keeps a static registry of activities so the whole app can be closed at once. AppExit finishes
 * every registered activity that is not already finishing, then empties the registry.
 */
package cn.pririrex.www.application;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 应用的 Activity 栈：BaseActivity 创建时入栈、销毁时出栈，退出应用时全部关闭
 */
public class AppManager {
    private static final Stack<Activity> activityStack = new Stack<>();

    public static void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 退出应用：关闭栈里所有的 Activity
     */
    public static void AppExit(Activity activity) {
        // Iterates over a copy, because finish() can lead to removeActivity, which would change
        // the stack during the loop.
        for (Activity a : new ArrayList<>(activityStack)) {
            if (!a.isFinishing()) {
                a.finish();
            }
        }
        activityStack.clear();
    }
}
