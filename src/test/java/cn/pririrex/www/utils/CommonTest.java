/*
 * Pins Common.isMobileNum to eleven-digit numbers with accepted leading digits. A 128 prefix, ten
 * or twelve digits, a platform word, the empty string and null all fail.
 */
package cn.pririrex.www.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CommonTest {

    // 自动登录、自动填表、退出时保留手机号都靠这个校验：第三方平台名和空值都不能算手机号
    @Test
    public void onlyElevenDigitMobileNumbersPass() {
        assertTrue(Common.isMobileNum("13812345678"));
        assertTrue(Common.isMobileNum("19912345678"));
        assertFalse(Common.isMobileNum("12812345678"));
        assertFalse(Common.isMobileNum("1381234567"));
        assertFalse(Common.isMobileNum("138123456789"));
        assertFalse(Common.isMobileNum("weixin"));
        assertFalse(Common.isMobileNum(""));
        assertFalse(Common.isMobileNum(null));
    }
}
