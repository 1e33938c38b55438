package cn.pririrex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.views.SharePopUpView;

import com.app.vipc.R;

import java.lang.reflect.Field;
import java.net.URLEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/** The in-app browser on a stand-in page; sharing it to each platform. */
@RunWith(RobolectricTestRunner.class)
public class BrowserWebviewActivityTest {

    private static BrowserWebviewActivity open(String url) {
        StandIn.pointApp();
        return Robolectric.buildActivity(BrowserWebviewActivity.class,
                new Intent().putExtra("webview_params", url)).setup().get();
    }

    @Test
    public void loadsWithAppAgentRetriesGatesAndCloses() {
        String url = StandIn.server().url() + "/web/help";
        BrowserWebviewActivity browser = open(url);
        WebView webView = (WebView) browser.findViewById(R.id.webView);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getUserAgentString()
                .endsWith(" VipcApp_Android/" + Common.getVersionName(browser) + "/" + Common.getChannelID(browser)));
        // the page fails: hidden, and a tap on the empty view loads it again
        android.webkit.WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onReceivedError(webView, -2, "net", url);
        assertEquals(View.INVISIBLE, webView.getVisibility());
        // Loading about:blank changes the last loaded address, so the next assertion proves that
        // the empty-view tap reloaded the original page.
        webView.loadUrl("about:blank");
        browser.findViewById(R.id.emptyViewRoot).performClick();
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // the bet site needs a login
        StateManager.getDefaultInstance().post(new LogoutState());
        client.shouldOverrideUrlLoading(webView, "https://lottery.example/bet_game/1");
        assertEquals(LoginActivity.class.getName(), shadowOf(browser).getNextStartedActivity().getComponent().getClassName());

        // Selecting action_right1 is expected to finish the activity.
        browser.onOptionsItemSelected(new RoboMenuItem(R.id.action_right1));
        assertTrue(browser.isFinishing());
    }

    @Test
    public void sharesThroughRedirectToEachPlatform() throws Exception {
        String url = StandIn.server().url() + "/web/help";
        BrowserWebviewActivity browser = open(url);
        WebView webView = (WebView) browser.findViewById(R.id.webView);
        // Called by hand so that the activity treats the page as finished before anything is
        // shared.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        String[] channels = {"fr=shareToWeixinMessage", "fr=shareToWeixinTimeline", "fr=shareToQzone", "fr=shareToQQ"};
        for (int i = 0; i < channels.length; i++) {
            // The popup is opened afresh for each channel and the cell at the same index is
            // tapped; a null view is passed when that cell is not laid out.
            browser.onOptionsItemSelected(new RoboMenuItem(R.id.action_right2));
            View popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            GridView grid = findGrid(popup);
            grid.performItemClick(grid.getChildCount() > i ? grid.getChildAt(i) : null, i, i);
            // A short idle lets the success toast be posted before it is read.
            StandIn.idleUntil(() -> false, 100);
            assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
            // Off the share host the page goes through the redirect address: for index 2 that is
            // REDIRECT, then the encoded page address, then "&fr=shareToQzone".
            assertEquals(APIParams.REDIRECT + URLEncoder.encode(url, "UTF-8") + "&" + channels[i], sharedUrl(browser));
        }
    }

    /** A page of the share host is shared under its own address, its parameters kept and the channel added. */
    @Test
    public void shareHostPageKeepsItsParameters() throws Exception {
        // The second page shows the rewrite: in=app is dropped and the existing fr=shareToQQ is
        // replaced by the first channel's value.
        String[][] pages = {{"http://share-host.example/friends?id=7", "http://share-host.example/friends?id=7&fr=shareToWeixinMessage"},
                {"http://share-host.example/p?in=app&fr=shareToQQ&id=7", "http://share-host.example/p?fr=shareToWeixinMessage&id=7"}};
        for (String[] page : pages) {
            BrowserWebviewActivity browser = open(page[0]);
            WebView webView = (WebView) browser.findViewById(R.id.webView);
            shadowOf(webView).getWebViewClient().onPageFinished(webView, page[0]);
            browser.onOptionsItemSelected(new RoboMenuItem(R.id.action_right2));
            GridView grid = findGrid(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
            // Only the first cell is tapped, so each expected address ends with the first
            // channel's value.
            grid.performItemClick(grid.getChildAt(0), 0, 0);
            assertEquals(page[1], sharedUrl(browser));
        }
    }

    /**
     * Depth-first search for the first GridView in the popup's content; returns null when there is
     * none.
     */
    private static GridView findGrid(View v) {
        if (v instanceof GridView) {
            return (GridView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                GridView g = findGrid(((android.view.ViewGroup) v).getChildAt(i));
                if (g != null) {
                    return g;
                }
            }
        }
        return null;
    }

    /** The page the popup handed to the share service last. */
    private static String sharedUrl(BrowserWebviewActivity browser) throws Exception {
        // Reads BaseWebviewActivity's mSharePopUpView, then its umWeb, then that object's mUrl,
        // all by reflection, so renaming any of these private fields breaks this helper.
        Field popup = BaseWebviewActivity.class.getDeclaredField("mSharePopUpView");
        popup.setAccessible(true);
        Field web = SharePopUpView.class.getDeclaredField("umWeb");
        web.setAccessible(true);
        Object umWeb = web.get(popup.get(browser));
        Field u = umWeb.getClass().getDeclaredField("mUrl");
        u.setAccessible(true);
        return (String) u.get(umWeb);
    }
}
