/*
 * Covers the personal tab of the main screen and the screens its rows open. personalTab() launches
 * the app, discards the first started intent and clicks the tab. Tests then click a row and read
 * the next started intent, or build the started activity from that intent with Robolectric. Login
 * state comes from posting LogoutState or from StandIn.login, and server effects are read back
 * from StandIn.server().store. The game-site test swaps in a cookie manager that drops cookies
 * whose Domain does not cover the page's host.
 */
package cn.pririrex.www.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.RoboCookieManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.activities.AboutActivity;
import cn.pririrex.www.activities.AppRecommendActivity;
import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.activities.FeedBackActivity;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.activities.MainActivity;
import cn.pririrex.www.activities.MessageCenterActivity;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.Common;

import com.app.vipc.R;
import com.readystatesoftware.viewbadger.BadgeView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowCookieManager;
import org.robolectric.util.ReflectionHelpers;

/** The personal tab and the screens its rows open. */
@RunWith(RobolectricTestRunner.class)
public class PersonalFragmentTest {

    /** The app started, the personal tab (g) picked. */
    static MainActivity personalTab() {
        MainActivity main = StandIn.launch().get();
        shadowOf(main).getNextStartedActivity(); // the splash
        // The tab is switched by clicking its radio button, as a user would.
        main.findViewById(R.id.tab_rb_g).performClick();
        return main;
    }

    /**
     * Consumes the next started intent and returns its target class name. This throws if nothing
     * was started.
     */
    private static String started(MainActivity main) {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loggedOutRowsGoToLogin() {
        StateManager.getDefaultInstance().post(new LogoutState());
        MainActivity main = personalTab();
        // When logged out, the name label shows the NotLogin string instead of a nickname.
        assertEquals(main.getString(R.string.NotLogin), ((TextView) main.findViewById(R.id.personal_user_name)).getText().toString());
        // Both rows must lead to the login screen while logged out.
        main.findViewById(R.id.itemLayout).performClick();
        assertEquals(LoginActivity.class.getName(), started(main));
        main.findViewById(R.id.itemLayout2).performClick();
        assertEquals(LoginActivity.class.getName(), started(main));
    }

    @Test
    public void loggedInShowsNicknameAndUnreadBadge() {
        StandIn.login("13800000001");
        MainActivity main = personalTab();
        // The nickname comes from the seeded user behind the mobile given to StandIn.login.
        assertEquals("足球老张", ((TextView) main.findViewById(R.id.personal_user_name)).getText().toString());
        View row = main.findViewById(R.id.itemLayout);
        // The badge is added only after the unread count arrives, so the test waits for it to
        // appear.
        assertTrue(StandIn.idleUntil(() -> badge(row) != null, 10000));
        // The unread count is only printed; its value is not asserted.
        System.out.println("unread: " + badge(row).getText());
        main.findViewById(R.id.itemLayout).performClick();
        assertEquals(MessageCenterActivity.class.getName(), started(main));
        // Opening the message center must hide the badge.
        assertFalse(badge(row).isShown());
    }

    /**
     * Returns the first BadgeView found depth first under the row, or null if there is none.
     */
    private static BadgeView badge(View v) {
        if (v instanceof BadgeView) {
            return (BadgeView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                BadgeView b = badge(((android.view.ViewGroup) v).getChildAt(i));
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    /** A device's WebView keeps a cookie only where its Domain covers the page's host (Robolectric's store ignores Domain). */
    private static void webViewCookieRules() {
        // The replacement is written into the static field of ShadowCookieManager through
        // reflection, so CookieManager.getInstance() returns it from then on.
        ReflectionHelpers.setStaticField(ShadowCookieManager.class, "cookieManager", new RoboCookieManager() {
            @Override
            public void setCookie(String url, String value) {
                // The pattern captures the Domain value after an optional leading dot, up to the
                // next semicolon.
                Matcher domain = Pattern.compile("Domain=\\.?([^;]+)").matcher(value);
                String host = Uri.parse(url).getHost();
                // A cookie without Domain is kept. Otherwise the host must equal the domain or end
                // with a dot followed by it. Example: host m.a.b with Domain=.a.b captures "a.b",
                // and "m.a.b" ends with ".a.b", so the cookie is stored; Domain=c.d would be
                // dropped.
                if (!domain.find() || host.equals(domain.group(1)) || host.endsWith("." + domain.group(1))) {
                    super.setCookie(url, value);
                }
            }
        });
    }

    @Test
    public void gameSiteOpensWithSessionCookies() {
        // The rule is installed first, so every cookie set during this test passes through it.
        webViewCookieRules();
        StandIn.login("13800000002");
        MainActivity main = personalTab();
        main.findViewById(R.id.itemLayout1).performClick();
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(BrowserWebviewActivity.class.getName(), browser.getComponent().getClassName());
        // The browser opens the game site's address, carried in the "webview_params" extra.
        assertEquals(APIParams.VIPCBETGAME, browser.getStringExtra("webview_params"));
        String cookies = CookieManager.getInstance().getCookie(APIParams.VIPCBETGAME);
        // The session cookies survive only if their Domain covers the game site's host. Their
        // presence for that address therefore shows both that they were set and that their Domain
        // fits.
        assertTrue("cookies: " + cookies, cookies != null && cookies.contains("uid=u2") && cookies.contains("utk="));
        // Opening the game site hides the row's prompt text.
        assertEquals(View.GONE, main.findViewById(R.id.itemLayout1).findViewById(R.id.promptText).getVisibility());
    }

    @Test
    public void feedbackIsSent() {
        MainActivity main = personalTab();
        main.findViewById(R.id.itemLayout3).performClick();
        // The feedback screen is built from the intent the row started, so it receives that
        // intent.
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) feedback.findViewById(R.id.feedbackContent)).setText("开奖推送慢了");
        // The send action is fired as a menu selection of action_right2.
        feedback.onOptionsItemSelected(new RoboMenuItem(R.id.action_right2));
        // The screen finishes once sending is done, so the test waits for isFinishing.
        assertTrue(StandIn.idleUntil(feedback::isFinishing, 10000));
        // The server record for the sent text must carry platform "android".
        assertEquals("android", StandIn.server().store.find("suggests", "content", "开奖推送慢了").get("platform").getAsString());
    }

    @Test
    public void aboutShowsVersion() {
        MainActivity main = personalTab();
        main.findViewById(R.id.itemLayout5).performClick();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The shown version must match Common.getVersionName for the same context.
        assertTrue(StandIn.screenText(about).contains(Common.getVersionName(about)));
    }

    @Test
    public void recommendedAppsFromServer() {
        MainActivity main = personalTab();
        main.findViewById(R.id.itemLayoutGoodApp).performClick();
        AppRecommendActivity apps = Robolectric.buildActivity(AppRecommendActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ListView list = (ListView) apps.findViewById(R.id.appList);
        // The expected row count is read from the store, so the test follows whatever apps are
        // seeded there.
        int count = StandIn.server().store.all("apps").size();
        assertTrue(StandIn.idleUntil(() -> list.getAdapter().getCount() == count, 10000));
        // A ListView creates its row views only during layout, so it is measured and laid out at
        // 480 by 800 before its text is searched. Only rows that fit in that height exist
        // afterwards.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertTrue(StandIn.screenText(apps).contains("比分助手"));
    }
}
