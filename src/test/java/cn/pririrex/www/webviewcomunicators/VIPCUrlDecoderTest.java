package cn.pririrex.www.webviewcomunicators;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.activities.BrowserWebviewActivity;

import com.app.vipc.R;

import java.io.InputStream;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each page action of the vipc:// bridge, followed from a stand-in page in the browser. */
@RunWith(RobolectricTestRunner.class)
public class VIPCUrlDecoderTest {

    @Test
    public void eachPageActionOpensItsScreen() throws Exception {
        StandIn.pointApp();
        // Posting a logout first makes the personal page show the not-logged-in text that is
        // checked for the user link.
        cn.pririrex.www.state.StateManager.getDefaultInstance().post(new cn.pririrex.www.entities.LogoutState());
        String page = StandIn.server().url() + "/web/app/links";
        BrowserWebviewActivity browser = Robolectric.buildActivity(BrowserWebviewActivity.class,
                new Intent().putExtra("webview_params", page)).setup().get();
        WebView webView = (WebView) browser.findViewById(R.id.webView);

        // A null value means following that link must start no activity. The page's link order,
        // not this map's, drives the loop below.
        Map<String, String> expected = new LinkedHashMap<>();
        String p = "cn.pririrex.www.activities.";
        expected.put("article", p + "ArticleWebviewActivity");
        expected.put("browser", null); // loads in place in the browser itself
        expected.put("signup", p + "LoginActivity");
        expected.put("login", p + "LoginActivity");
        expected.put("games", p + "DiscoveryActivity");
        expected.put("game", p + "DetailMainActivity");
        expected.put("sites", p + "DiscoveryActivity");
        expected.put("site", p + "DetailMainActivity");
        expected.put("results", p + "ResultLobbyActivity");
        expected.put("user", p + "PersonalActivity");
        expected.put("trend", "cai88.ssq.TrendChartsSsqActivity");
        expected.put("checkup", p + "NumberLotteryHelperActivity");
        expected.put("singles", p + "MatchRecommendActivity");
        expected.put("suggest", p + "FeedBackActivity");
        expected.put("lives", p + "MatchLiveActivity");
        expected.put("column", p + "PictureColumnActivity");
        expected.put("live", p + "LiveRoomActivity");

        // the WebView's part: the page's links, each followed as a tap would
        String html;
        // The \A delimiter makes next() return the whole stream as a single token.
        try (InputStream in = new URL(page).openStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            html = s.next();
        }
        // Group 1 is the vipc URL and group 2 the link's word, which keys expected. A link written
        // with other markup, such as extra attributes, does not match and lowers the final count.
        Matcher m = Pattern.compile("<a href=\"(vipc://[^\"]+)\">(\\w+)</a>").matcher(html);
        int count = 0;
        while (m.find()) {
            shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, m.group(1));
            // Only the next started activity is taken. A link that started two screens would leave
            // one queued, where the following link would read it.
            Intent started = shadowOf(browser).getNextStartedActivity();
            String want = expected.get(m.group(2));
            // A word missing from expected gives null, so an unknown link passes only if it starts
            // nothing.
            assertEquals(m.group(2), want, started == null ? null : started.getComponent().getClassName());
            if ("user".equals(m.group(2))) { // the personal page, as the tab shows it
                android.app.Activity user = Robolectric.buildActivity(cn.pririrex.www.activities.PersonalActivity.class, started).setup().get();
                org.junit.Assert.assertTrue(StandIn.screenText(user).contains(user.getString(R.string.NotLogin)));
            }
            if (want == null) {
                assertEquals(StandIn.server().url() + "/web/help", shadowOf(webView).getLastLoadedUrl());
            }
            count++;
        }
        // The count must equal the 17 names, so a page with fewer matching links fails.
        assertEquals(expected.size(), count);
    }

    /** A comment count the page sends without a number is taken as handled, and the page stays. */
    @Test
    public void commentCountWithoutANumberIsHandled() {
        StandIn.pointApp();
        BrowserWebviewActivity browser = Robolectric.buildActivity(BrowserWebviewActivity.class,
                new Intent().putExtra("webview_params", StandIn.server().url() + "/web/help")).setup().get();
        WebView webView = (WebView) browser.findViewById(R.id.webView);
        String put = "{\"action\":\"put\",\"type\":\"commentCount\",\"arguments\":{\"item0\":\"\"}}";
        String url = "vipc://" + android.util.Base64.encodeToString(put.getBytes(), android.util.Base64.NO_WRAP);
        org.junit.Assert.assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url));
    }
}
