/*
 * search records each keyword in preferences under MainSearchActivity.KEYS and starts
 * BrowserWebviewActivity with a search URL. The test then fetches that URL from the server to
 * check the results page. Pressing Enter in the box searches once per key press, and a blank
 * keyword is ignored.
 */
package cn.pririrex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.utils.PreferencesUtils;

import com.app.vipc.R;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 搜索把关键词记入历史(最新的在前, 不重复, 最多 KEYS 个), 并在浏览器页打开结果
 */
@RunWith(RobolectricTestRunner.class)
public class MainSearchActivityTest {

    @Before
    public void pointApp() {
        StandIn.pointApp();
    }

    @Test
    public void searchKeepsNewestFirstWithoutRepeatsAndOpensResults() throws Exception {
        MainSearchActivity activity = Robolectric.buildActivity(MainSearchActivity.class).setup().get();
        // Seven searches with one keyword repeated give six distinct keywords. The repeat moves to
        // the front instead of being stored twice, and the first keyword drops out of the five
        // slots checked below.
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
        // the page lists the articles that hold the keyword, 大乐透
        String html;
        // The result URL is fetched directly; the "\\A" delimiter makes Scanner return the whole
        // page as a single token.
        try (InputStream in = new URL(started.getStringExtra("webview_params")).openStream();
             Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            html = s.next();
        }
        assertTrue(html, html.contains("大乐透第26151期专家推荐"));
        // The first keyword searched does not appear, so the page lists only articles for the last
        // keyword.
        assertFalse(html, html.contains("双色球"));
    }

    @Test
    public void enterKeyOpensTheResultsOnce() {
        MainSearchActivity activity = Robolectric.buildActivity(MainSearchActivity.class).setup().get();
        EditText edit = (EditText) activity.findViewById(R.id.searchEdit);
        edit.setText("大乐透");
        // Both the down and up events of one Enter press are sent; the later null check shows they
        // start only one search.
        edit.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        edit.onKeyUp(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserWebviewActivity.class.getName(), started.getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void blankKeywordIsNotSearched() {
        MainSearchActivity activity = Robolectric.buildActivity(MainSearchActivity.class).setup().get();
        // A whitespace-only keyword stores nothing in the first slot and starts no activity.
        activity.search("  ");

        assertNull(PreferencesUtils.getString(activity, MainSearchActivity.KEYS[0]));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
