/*
 * Wraps one private SharedPreferences file, named by PREFERENCE_NAME, with typed get and put
 * helpers. Every call fetches the preferences again from the given Context, and reads return the
 * supplied default when the key is absent. Every write applies its single change with apply(),
 * which updates memory at once and persists to disk in the background.
 */
package cn.pririrex.www.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写工具
 */
public class PreferencesUtils {
    public static final String PREFERENCE_NAME = "vipc";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        // A missing key reads as null.
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return getPreferences(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    /**
     * After remove, the getters fall back to their default value for this key.
     */
    public static void remove(Context context, String key) {
        getPreferences(context).edit().remove(key).apply();
    }
}
