package cn.pririrex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.pririrex.www.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J7: 搜索把关键词记入历史(最新的在前, 不重复, 最多 KEYS 个), 并在浏览器页打开结果
 */
@RunWith(RobolectricTestRunner.class)
public class MainSearchActivityTest {

    @Test
    public void searchKeepsNewestFirstWithoutRepeatsAndOpensResults() {
        MainSearchActivity activity = Robolectric.buildActivity(MainSearchActivity.class).setup().get();
        for (String keyword : new String[]{"双色球", "大乐透", "排列三", "七星彩", "福彩3D", "七乐彩", "大乐透"}) {
            activity.search(keyword);
        }

        String[] expected = {"大乐透", "七乐彩", "福彩3D", "七星彩", "排列三"};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], PreferencesUtils.getString(activity, MainSearchActivity.KEYS[i]));
        }
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserWebviewActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra("webview_params").contains("/search?keyword="));
    }

    @Test
    public void blankKeywordIsNotSearched() {
        MainSearchActivity activity = Robolectric.buildActivity(MainSearchActivity.class).setup().get();
        activity.search("  ");

        assertNull(PreferencesUtils.getString(activity, MainSearchActivity.KEYS[0]));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
