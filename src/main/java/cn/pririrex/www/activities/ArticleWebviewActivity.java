package cn.pririrex.www.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.event.LoginSuccessEvent;
import cn.pririrex.www.event.UpdateArticleCommentCount;

import com.app.vipc.R;

/**
 * 文章页: "webview_params" 是文章id(或文章地址), 底部评论栏打开评论页, 分享按钮打开分享面板
 */
public class ArticleWebviewActivity extends BaseWebviewActivity implements View.OnClickListener {

    private String Url;

    @Override
    protected void init() {
        super.init();
        String params = getIntent().getExtras().getString("webview_params");
        // 文章id拼成文章页地址, 完整地址直接打开
        if (params != null && params.startsWith("http")) {
            Url = params;
        } else {
            Url = APIParams.WEBSITE_CONTENT_PAGE + params;
        }

        // 评论栏在拿到topicId之前隐藏
        mAq.id(R.id.commentActionBarRoot).visibility(View.GONE);
        mAq.id(R.id.commentActionBarEdt).clicked(this);
        mAq.id(R.id.commentActionBarEdt).getView().setFocusable(false);
        mAq.id(R.id.commentActionBarVoteBtn).clicked(this);
        mAq.id(R.id.commentActionBarShareBtn).clicked(this);

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_btn);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.app_name));

        loadUrl();
    }

    @Override
    protected String getUrl() {
        return Url;
    }

    @Override
    protected int getWebviewType() {
        return 0;
    }

    @Override
    public boolean isArticleWebView() {
        return true;
    }

    @Override
    protected void onPageStartedHandler(WebView view, String url, Bitmap favicon) {
    }

    @Override
    protected boolean shouldOverrideUrlLoadingHandler(WebView webview, String url) {
        if (url.contains("action001=browser")) {
            toNativeBrowser(url);
            return true;
        }
        return false;
    }

    /**
     * 页面给出 topicId 和评论数后显示评论栏
     */
    @Override
    protected void showComments() {
        if (TextUtils.isEmpty(topicId)) {
            return;
        }
        mAq.id(R.id.commentActionBarRoot).visibility(View.VISIBLE);
        mAq.id(R.id.commentActionBarEdt).getEditText().setHint(getString(R.string.comment)
                + (TextUtils.isEmpty(commentCount) ? "" : "(" + commentCount + ")"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commentActionBarEdt:
            case R.id.commentActionBarVoteBtn:
                if (!TextUtils.isEmpty(topicId)) {
                    startActivity(new Intent(this, CommentPageActivity.class)
                            .putExtra("topic_id", topicId)
                            .putExtra("comment_count", TextUtils.isEmpty(commentCount) ? "0" : commentCount));
                }
                break;
            case R.id.commentActionBarShareBtn:
                showSharePanel();
                break;
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(UpdateArticleCommentCount e) {
        commentCount = e.getCount();
        showComments();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(LoginSuccessEvent e) {
        setCookies();
        webView.reload();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
