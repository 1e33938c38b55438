package cn.pririrex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.adapters.CommentsAdapter;
import cn.pririrex.www.entities.AuthInfo;
import cn.pririrex.www.fragments.LandFragment;
import data.VipcDataClient;

import com.app.vipc.R;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * 文章页(页面交代 topicId 和评论数后出现评论栏) 和评论页(列表, 少于3个字不发, 发出的评论回到列表)
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleCommentsTest {

    @Test
    public void articlePageShowsCommentBarThatOpensComments() throws Exception {
        StandIn.pointApp();
        ArticleWebviewActivity article = Robolectric.buildActivity(ArticleWebviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ArticleWebviewActivity.class).putExtra("webview_params", "a5")).setup().get();
        openPage(article);

        EditText bar = (EditText) article.findViewById(R.id.commentActionBarEdt);
        assertEquals(View.VISIBLE, article.findViewById(R.id.commentActionBarRoot).getVisibility());
        // The hint carries the count the page reported, here 1, which is also what gets passed on
        // as the comment_count extra.
        assertEquals(article.getString(R.string.comment) + "(1)", bar.getHint().toString());
        bar.performClick();
        Intent comments = shadowOf(article).getNextStartedActivity();
        assertEquals(CommentPageActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("a5", comments.getStringExtra("topic_id"));
        assertEquals("1", comments.getStringExtra("comment_count"));
    }

    @Test
    public void commentsListRefuseShortTextAndShowWhatWasPosted() {
        // 从启动开始: 访客id由启动时取得, 发评论要带上它
        MainActivity main = StandIn.launch().get();
        assertTrue(StandIn.idleUntil(() -> cn.pririrex.www.utils.PreferencesUtils.getString(main, "vid") != null, 10000));
        CommentPageActivity page = Robolectric.buildActivity(CommentPageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommentPageActivity.class)
                        .putExtra("topic_id", "a1").putExtra("comment_count", "3")).setup().get();
        // 最热 1 条 + 最新 3 条
        assertTrue(StandIn.idleUntil(() -> adapter(page) != null && adapter(page).getItemCount() >= 4, 10000));
        assertEquals("k1", adapter(page).getItem(0).get_id());
        // Kept so that the post below can be checked to add exactly one row.
        int shown = adapter(page).getItemCount();
        // 下一页的游标是最后可见的那条(位置算上最热的)
        assertTrue(page.onNextDataRefresh(4, 3).request().url().toString()
                .endsWith("topic/a1/next/" + adapter(page).getItem(3).get_id()));

        // The login comes only after the list has loaded; the passport's answer is applied through
        // loginFinish, as the login screen does.
        AuthInfo auth = VipcDataClient.getAuth().postLoginInfo(LandFragment.getLoginJsonObject("13800000001", "123456"))
                .toBlocking().first();
        LandFragment.loginFinish(auth);

        // Two characters are below the three-character minimum, so a toast is expected; the later
        // count of shown + 1 confirms that this text added no row.
        send(page, "好球");
        assertEquals("评论最少需要三个字喔~", ShadowToast.getTextOfLatestToast());
        send(page, "这场比赛很精彩");
        // The new comment is expected at position 1, right after the single hottest entry, and the
        // title count rises from the passed 3 to 4.
        assertTrue(StandIn.idleUntil(() -> adapter(page).getItemCount() == shown + 1
                && "这场比赛很精彩".equals(adapter(page).getItem(1).getContent()), 20000));
        assertEquals(page.getString(R.string.comment) + "(4)", page.getSupportActionBar().getTitle().toString());
    }

    /** 连发两条评论: 标题的评论数每发一条加一 */
    @Test
    public void eachPostedCommentAddsOneToTheTitle() {
        MainActivity main = StandIn.launch().get();
        assertTrue(StandIn.idleUntil(() -> cn.pririrex.www.utils.PreferencesUtils.getString(main, "vid") != null, 10000));
        CommentPageActivity page = Robolectric.buildActivity(CommentPageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommentPageActivity.class)
                        .putExtra("topic_id", "a1").putExtra("comment_count", "3")).setup().get();
        LandFragment.loginFinish(VipcDataClient.getAuth().postLoginInfo(LandFragment.getLoginJsonObject("13800000003", "123456"))
                .toBlocking().first());
        // Each post waits for the title to reach its next count before the following one, so the
        // count goes from 3 to 4 and then to 5.
        send(page, "第一条评论来了");
        assertTrue(StandIn.idleUntil(() -> (page.getString(R.string.comment) + "(4)")
                .equals(page.getSupportActionBar().getTitle().toString()), 10000));
        send(page, "第二条评论也来了");
        assertTrue(StandIn.idleUntil(() -> (page.getString(R.string.comment) + "(5)")
                .equals(page.getSupportActionBar().getTitle().toString()), 10000));
    }

    /**
     * The adapter can still be null before the first load, which is why the callers check it for
     * null while polling.
     */
    private static CommentsAdapter adapter(CommentPageActivity page) {
        return (CommentsAdapter) ((cn.pririrex.www.views.MyUltimateRecyclerView) page.findViewById(R.id.RecyclerView)).getAdapter();
    }

    /**
     * Posts as a user would: openCommentPanel(false) shows the popup, the text goes into its edit
     * field and its send button is tapped. The popup is taken as the latest one the application
     * showed.
     */
    private static void send(CommentPageActivity page, String text) {
        page.openCommentPanel(false);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.commentDialogEdt)).setText(text);
        popup.getContentView().findViewById(R.id.commentDialogSendBtn).performClick();
    }

    /** 像浏览器那样取回页面, 依次交给 WebView 页面里的 vipc:// 地址 */
    private static void openPage(ArticleWebviewActivity article) throws Exception {
        // The address the activity loaded is fetched with java.net.URL, outside the WebView.
        String url = shadowOf(article.webView).getLastLoadedUrl();
        String html;
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter makes Scanner return the whole stream as one token.
            html = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
        Matcher m = Pattern.compile("'(vipc://[^']+)'").matcher(html);
        while (m.find()) {
            shadowOf(article.webView).getWebViewClient().shouldOverrideUrlLoading(article.webView, m.group(1));
        }
    }
}
