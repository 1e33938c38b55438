/*
 * Saves credentials with PasswordHelp.savePassword and reads them back as a two-element array of
 * name and secret. With nothing saved both entries are null. Each save replaces the whole pair,
 * and an empty password comes back as the empty string, not null.
 */
package cn.pririrex.www.utils;

import static org.junit.Assert.assertArrayEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PasswordHelpTest {

    @Test
    public void credentialsAreReadBackAsSaved() {
        Context context = RuntimeEnvironment.getApplication();
        // 从没保存过：两项都是 null，MainActivity 不会自动登录
        assertArrayEquals(new String[]{null, null}, PasswordHelp.readPassword(context));

        PasswordHelp.savePassword(context, "13812345678", "secret");
        assertArrayEquals(new String[]{"13812345678", "secret"}, PasswordHelp.readPassword(context));

        // 第三方登录保存平台名和 token，覆盖之前的手机号
        PasswordHelp.savePassword(context, "weixin", "token-1");
        assertArrayEquals(new String[]{"weixin", "token-1"}, PasswordHelp.readPassword(context));

        // 退出登录：保留手机号，清空密码
        PasswordHelp.savePassword(context, "13812345678", "");
        assertArrayEquals(new String[]{"13812345678", ""}, PasswordHelp.readPassword(context));
    }
}
