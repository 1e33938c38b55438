package cn.pririrex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.fragments.LandFragment;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.views.SubscribeGridView;
import cn.pririrex.www.webviewcomunicators.VIPCUrlDecoder;

import com.androidquery.AQuery;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lzy.okgo.OkGo;
import com.app.vipc.R;

import data.VipcDataClient;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 网站大全 -> 网站详情(活动, 用户评分) -> 给网站打分, 打的分回到详情的评分列表;
 * 导航格子(树里没有放置它的布局或调用 setParams 的代码, 这里在主界面上直接建它)
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryJobsTest {

    @Test
    public void sitesDirectoryDetailAndRating() {
        MainActivity main = StandIn.launch().get();
        // The launch starts an activity of its own. Taking that intent out first makes each later
        // getNextStartedActivity return the intent under test.
        shadowOf(main).getNextStartedActivity();
        // 页面里的 vipc:// 命令 "sites" 打开发现页的网站tab
        new VIPCUrlDecoder("{\"action\":\"page\",\"type\":\"sites\",\"arguments\":{\"item0\":\"\"}}", main, null, 0).startDecode();
        DiscoveryActivity discovery = Robolectric.buildActivity(DiscoveryActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        android.view.View shown = null;
        // The shown view is that of the last NavigationLotteryFragment that isn't hidden. A
        // fragment that is hidden or of another type leaves the earlier choice in place.
        for (android.support.v4.app.Fragment f : discovery.getSupportFragmentManager().getFragments()) {
            shown = f instanceof cn.pririrex.www.fragments.NavigationLotteryFragment && !f.isHidden() ? f.getView() : shown;
        }
        ListView sites = ((com.handmark.pulltorefresh.library.PullToRefreshListView) shown.findViewById(R.id.ptlListView)).getRefreshableView();
        assertTrue(StandIn.idleUntil(() -> StandIn.screenText(discovery).contains("竞彩数据站"), 10000));
        // A site's description must appear as text, with its HTML tags such as <p> removed.
        assertTrue(StandIn.screenText(discovery).contains("综合彩票资讯。") && !StandIn.screenText(discovery).contains("<p>"));
        // The list's header views come before the adapter's data, so the first site row sits at
        // the header count.
        int first = sites.getHeaderViewsCount();
        sites.getAdapter().getView(first, null, sites).performClick();
        Intent detailIntent = shadowOf(discovery).getNextStartedActivity();
        // Tapping site s1 starts the detail screen with channel_id "s1" and page_index 1. The grid
        // test below expects page_index 0 for a game.
        assertEquals("s1", detailIntent.getStringExtra("channel_id"));
        assertEquals(1, detailIntent.getIntExtra("page_index", -1));

        DetailMainActivity detail = Robolectric.buildActivity(DetailMainActivity.class, detailIntent).setup().get();
        assertTrue(StandIn.idleUntil(() -> StandIn.screenText(detail).contains("彩票资讯站：新用户活动"), 10000));
        assertTrue(StandIn.screenText(detail).contains("新用户注册即可参加的活动。"));
        ListView rows = ((com.handmark.pulltorefresh.library.PullToRefreshListView) detail.findViewById(R.id.detailListView)).getRefreshableView();
        int row = rows.getHeaderViewsCount();
        // performItemClick sends the row's view, its position and id 0 through the list's item
        // click listener, just as a tap would.
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, 0);
        // The activity row starts a web view whose webview_params extra is the activity id "a13".
        assertEquals("a13", shadowOf(detail).getNextStartedActivity().getStringExtra("webview_params"));
        // the intro opens once the site's own answer is in
        assertTrue(StandIn.idleUntil(() -> StandIn.screenText(detail).contains("综合彩票资讯，每日更新。"), 10000));
        // Tapping the intro starts the synopsis dialog activity, built from that intent to check
        // that it shows the full intro.
        detail.findViewById(R.id.tvDetailIntro).performClick();
        SynopsisDialogActivity intro = Robolectric.buildActivity(SynopsisDialogActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        assertTrue(StandIn.screenText(intro).contains("综合彩票资讯，每日更新。"));
        detail.findViewById(R.id.btnDetailScore).performClick();
        Intent rateIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebsitesCommentsActivity.class.getName(), rateIntent.getComponent().getClassName());

        // Signs in through the auth client, blocking on its first result, before the rating screen
        // is built, so the score is sent as account 13800000001.
        LandFragment.loginFinish(VipcDataClient.getAuth().postLoginInfo(LandFragment.getLoginJsonObject("13800000001", "123456"))
                .toBlocking().first());
        WebsitesCommentsActivity rate = Robolectric.buildActivity(WebsitesCommentsActivity.class, rateIntent).setup().get();
        ((RatingBar) rate.findViewById(R.id.rbWebsiteExpRatingbar)).setRating(5);
        ((RatingBar) rate.findViewById(R.id.rbDataAnaRatingbar)).setRating(4);
        ((RatingBar) rate.findViewById(R.id.rbWithdrawRatingbar)).setRating(3);
        ((android.widget.EditText) rate.findViewById(R.id.etComments)).setText("提现很快");
        // The send menu item posts the three ratings and the comment, and the screen finishes once
        // the post succeeds.
        shadowOf(rate).clickMenuItem(R.id.send);
        assertTrue(StandIn.idleUntil(rate::isFinishing, 10000));

        // The stored score is found by its comment text, because the test doesn't know the
        // record's id.
        assertTrue(StandIn.server().store.all("siteScores").stream()
                .anyMatch(o -> "提现很快".equals(o.get("comment").getAsString())));
    }

    @Test
    public void navigationGridShowsDefaultGamesAndOpensDetail() {
        // Posting the logout state first makes the grid show the default games of a guest, not an
        // account's subscriptions.
        StateManager.getDefaultInstance().post(new LogoutState());
        MainActivity main = StandIn.launch().get();
        shadowOf(main).getNextStartedActivity();
        SubscribeGridView grid = new SubscribeGridView(main, Robolectric.buildAttributeSet().build());
        // setParams with 0 starts the grid's loading. The adapter count is then waited on until it
        // equals the number of games in the store.
        grid.setParams(new AQuery(main), 0);
        GridView cells = (GridView) grid.findViewById(R.id.spgSubscribeGallery);
        int games = StandIn.server().store.all("games").size();
        assertTrue(StandIn.idleUntil(() -> cells.getAdapter().getCount() == games, 10000));
        View first = cells.getAdapter().getView(0, null, cells);
        assertEquals("双色球", ((TextView) first.findViewById(R.id.tvSubscribeName)).getText().toString());
        // Tapping the first cell, "双色球", starts the detail screen with channel_id "ssq" and
        // page_index 0.
        cells.performItemClick(first, 0, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals("ssq", detail.getStringExtra("channel_id"));
        assertEquals(0, detail.getIntExtra("page_index", -1));
    }

    /**
     * Read by the interceptor on whichever thread runs the request, so it is volatile for the test
     * thread's writes to be seen there.
     */
    private static volatile boolean offline;

    /** A site's list pulled up while the network is down: its loading line ends instead of staying on. */
    @Test
    public void pullUpWithoutNetworkEndsItsLoadingLine() {
        StandIn.pointApp();
        DetailMainActivity detail = Robolectric.buildActivity(DetailMainActivity.class,
                new Intent().putExtra("channel_id", "s1").putExtra("page_index", 1)).setup().get();
        assertTrue(StandIn.idleUntil(() -> StandIn.screenText(detail).contains("彩票资讯站：新用户活动"), 10000));
        // Nothing here removes the interceptor, so it stays on the OkGo instance after this test.
        // While offline is true it fails every request with an IOException. Otherwise it passes
        // the request on unchanged.
        OkGo.getInstance().addInterceptor(chain -> {
            if (offline) {
                throw new IOException("no network");
            }
            return chain.proceed(chain.request());
        });
        // the data calls are built again on the client that now has the interceptor
        VipcDataClient.getCircleData();
        PullToRefreshListView list = (PullToRefreshListView) detail.findViewById(R.id.detailListView);
        offline = true;
        try {
            // A down at y 500 followed by a move to y 0 is an upward drag on the list, which
            // starts its pull-up loading.
            list.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 500, 0));
            list.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 0, 0));
            assertTrue(list.isRefreshing());
            // The failed request must end the refreshing state within the 5000 limit passed,
            // instead of leaving the loading line showing.
            assertTrue(StandIn.idleUntil(() -> !list.isRefreshing(), 5000));
        } finally {
            // Clearing the flag in finally lets later requests pass through the interceptor even
            // when an assertion above fails.
            offline = false;
        }
    }
}
