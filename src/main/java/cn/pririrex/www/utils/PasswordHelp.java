/*
 * Stores and reads the remembered login pair as two string entries through PreferencesUtils.
 * savePassword writes both keys, and readPassword returns them in the same order.
 */
package cn.pririrex.www.utils;

import android.content.Context;

/**
 * 本地保存的登录凭据：第一项是手机号或第三方平台名（weixin/qq/weibo），第二项是密码或平台的 access token
 */
public class PasswordHelp {
    private static final String KEY_PHONE = "login_phone";
    private static final String KEY_PASSWORD = "login_password";

    /**
     * 总是返回两项的数组，没有保存过的项为 null
     */
    public static String[] readPassword(Context context) {
        return new String[]{PreferencesUtils.getString(context, KEY_PHONE),
                PreferencesUtils.getString(context, KEY_PASSWORD)};
    }

    public static void savePassword(Context context, String phone, String password) {
        // Each put is a separate apply, so the two keys are written as two independent edits.
        PreferencesUtils.putString(context, KEY_PHONE, phone);
        PreferencesUtils.putString(context, KEY_PASSWORD, password);
    }
}
