package cn.pririrex.www.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.ShareViewInfo;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.CircleCommonMethod;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.ToastUtils;
import cn.pririrex.www.views.SharePopUpView;
import cn.pririrex.www.webviewcomunicators.VIPCUrlDecoder;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.umeng.socialize.UMShareAPI;

import de.greenrobot.event.EventBus;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.net.URISyntaxException;

public abstract class BaseWebviewActivity extends BaseActivity {
    protected SharePopUpView mSharePopUpView;
    protected WebView webView;
    protected SmoothProgressBar googleProgressBar;
    protected View emptyView;
    protected MenuItem menuItem;
    /**
     * Set by onReceivedError and cleared by onPageStarted only for http(s) URLs; while it is true,
     * onPageFinished leaves the WebView hidden.
     */
    protected boolean isError;
    /**
     * mTitle through putUrl are filled only by "put" bridge messages, so each stays null until the
     * page sends it; showSharePanel copies them as they are.
     */
    protected String mTitle;
    protected String mDescription;
    protected String mArticleId;
    protected String commentCount;
    protected String topicId;
    protected AQuery mAq;
    protected String putUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Runs after setContentView because init looks up the WebView, empty view and progress bar
        // by id.
        init();
    }

    protected void init() {
        mAq = new AQuery(this);
        webView = (WebView) findViewById(R.id.webView);
        // setMixedContentMode exists only from API 21, so older devices keep the default
        // behaviour.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setJavaScriptEnabled(true); // 设置WebView可使用javascript
        // Appends app info to the stock agent, giving "<default agent>
        // VipcApp_Android/<versionName>/<channelId>".
        String userAgent = webView.getSettings().getUserAgentString() + " VipcApp_Android/"+ Common.getVersionName(this)+"/"+ Common.getChannelID(this);
        webView.getSettings().setUserAgentString(userAgent);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportZoom(true); // 设置WebView是否支持缩放
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // The webViewClient field is initialized during construction, before onCreate, so it is
        // never null here.
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebChromeClient());
        // Paired with the unregister in onDestroy; a subclass that skips super.onDestroy keeps
        // this activity registered.
        EventBus.getDefault().register(this);
        emptyView = findViewById(R.id.emptyViewRoot);
        googleProgressBar = (SmoothProgressBar) findViewById(R.id.google_progress);
        googleProgressBar.setSmoothProgressDrawableProgressiveStopSpeed(100);
        // Calls the subclass's isArticleWebView, and needs webView to be found already because the
        // popup is given it.
        mSharePopUpView = new SharePopUpView(this, isArticleWebView(), webView);
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Defaults to true, so each custom-scheme or gated branch consumes the URL and the
            // WebView does not load it itself.
            boolean handled = true;
            try {
                if (url.contains("vipc://")) {
                    String s = url.substring(7);
                    byte[] bites = Base64.decode(s, Base64.DEFAULT);
                    String decodeString = new String(bites);
                    VIPCUrlDecoder vipcUrlDecoder = new VIPCUrlDecoder(decodeString, BaseWebviewActivity.this, webView, getWebviewType());
                    vipcUrlDecoder.startDecode();
                    // Passes the still-encoded payload, not the decoded text, as the url argument.
                    shouldOverrideVIPCUrlDecoderUrlLoadingHandler(vipcUrlDecoder, s);
                } else if (url.contains("weixin://")) {
                    toNativeBrowser(url);
                } else if (url.contains("alipays://")) {
                    // Hands off only if the required app package is installed; otherwise a toast
                    // says the app is missing and the URL is still consumed.
                    if (Common.isPackageAvilible(getApplicationContext(), "com.eg.android.AlipayGphone")) {
                        toNativeBrowser(url);
                    } else {
                        ToastUtils.show(getApplicationContext(), "您没有安装支付宝哦~");
                    }
                } else if (url.contains("i.c88.lottery.example")
                        || url.contains("lottery.example/bet_game")) {
                    // When logged in, the page is loaded explicitly and true is returned, so it is
                    // not loaded twice; when logged out, the login screen opens and the current
                    // page stays.
                    if (StateManager.getDefaultInstance().isLogin()) {
                        webView.loadUrl(url);
                    } else {
                        startActivity(new Intent(BaseWebviewActivity.this, LoginActivity.class));
                    }
                } else {
                    // Lets the subclass claim any other URL; returning true there stops the
                    // WebView from loading it.
                    if (shouldOverrideUrlLoadingHandler(webView, url)) {
                        return true;
                    }
                    // Returning false lets the WebView load ordinary URLs itself.
                    handled = false;
                }
            } catch (Exception e) {
                ToastUtils.show(BaseWebviewActivity.this.getApplicationContext(), "加载出错");
                e.printStackTrace();
                // Any failure, such as bad base64 or a decoder error, shows a "load error" toast
                // and returns false, so the WebView tries the raw URL.
                handled = false;
            }
            return handled;
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            googleProgressBar.progressiveStop();
            googleProgressBar.setVisibility(View.GONE);

            // The hook runs only when there is back history, so it is skipped for the first page
            // loaded.
            if (webView.canGoBack()) {
                onPageFinishedHandler(view);
            }

            if (!isError) {
                view.setVisibility(View.VISIBLE);
            }
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Custom-scheme starts do not clear an earlier error; only a web URL resets it.
            if (url.contains("http://") || url.contains("https://")) {
                isError = false;
            }

            googleProgressBar.setVisibility(View.VISIBLE);
            googleProgressBar.progressiveStart();
            onPageStartedHandler(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, final String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            view.setVisibility(View.INVISIBLE);
            BaseWebviewActivity.this.isError = true;
            // Replaces the empty view's listener on every error, so a tap always retries the
            // latest failing URL.
            emptyView.setOnClickListener((View v) -> {
                webView.stopLoading();
                view.loadUrl(failingUrl);
            });
            onReceivedErrorHandler(failingUrl);
        }
    };

    protected void loadUrl() {
        // Cookies are set first so the very first request already carries them.
        setCookies();
        String url = getUrl();
        webView.loadUrl(url);
    }


    public void toNativeBrowser(String url) {
        try {
            Intent intent = new Intent();
            // URI_INTENT_SCHEME lets "intent:" style URIs carry extras and actions, as well as
            // plain scheme links.
            intent = Intent.parseUri(url,
                    Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Clearing component and selector and adding BROWSABLE means the intent can resolve
            // only to activities that accept browsable links, not to a component named inside the
            // URI.
            intent.setComponent(null);
            intent.setSelector(null);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            // finish runs only after startActivity succeeds; on either exception the error is
            // logged and this activity stays open.
            finish();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }


    protected abstract void onPageStartedHandler(WebView view, String url, Bitmap favicon);

    protected void onReceivedErrorHandler(String failingUrl) {
    }

    protected abstract boolean shouldOverrideUrlLoadingHandler(WebView webview, String url);

    abstract protected String getUrl();

    abstract protected int getWebviewType();

    public abstract boolean isArticleWebView();

    /**
     * 设置Cookies.
     */
    protected void setCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        // createInstance must precede the CookieSyncManager.getInstance call at the end, which
        // fails if no instance was created.
        CookieSyncManager.createInstance(this);
        cookieManager.setAcceptCookie(true);

        // Login cookies go to the betting-game address; the token cookie is HttpOnly, so page
        // scripts cannot read it.
        if (StateManager.getDefaultInstance().isLogin()) {
            LoginState loginState = (LoginState) StateManager.getDefaultInstance().getCurState();
            String uid = loginState.get_id();
            String utk = loginState.getToken();
            String uidCookies = "uid=" + uid + "; Domain=.sportsportal.example; Path=/; Expires=Thu, 26 Mar 9999 10:09:50 GMT";
            String utkCookies = "utk=" + utk + "; Domain=.sportsportal.example; Path=/; Expires=Thu, 26 Mar 9999 10:09:50 GMT; HttpOnly";
            cookieManager.setCookie(APIParams.VIPCBETGAME, uidCookies);
            cookieManager.setCookie(APIParams.VIPCBETGAME, utkCookies);
        }

        // getUrl is called again for every cookie, so a subclass should return the same value each
        // time; a null URL skips these device cookies.
        if (getUrl() != null && getUrl().contains("lottery.example")) {
            String vidCookies = "vid=" + CircleCommonMethod.getVid() + "; Domain=.lottery.example; Path=/; Expires=Thu, 26 Mar 9999 10:09:50 GMT";
            String imeiCookies = "imei=" + Common.getIMEI(getApplicationContext()) + "; Domain=.lottery.example; Path=/; Expires=Thu, 26 Mar 9999 10:09:50 GMT";
            String appCookies = "app=" + MyApplication.TAG + "; Domain=.lottery.example; Path=/; Expires=Thu, 26 Mar 9999 10:09:50 GMT";
            String chnlCookies = "chnl=" + Common.getChannelID(getApplicationContext()) + "; Domain=.lottery.example; Path=/; Expires=Thu, 26 Mar 9999 10:09:50 GMT";
            cookieManager.setCookie(getUrl(), vidCookies);
            cookieManager.setCookie(getUrl(), imeiCookies);
            cookieManager.setCookie(getUrl(), appCookies);
            cookieManager.setCookie(getUrl(), chnlCookies);
        }
        // Flushes the cookies set above to storage.
        CookieSyncManager.getInstance().sync();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Destroyed after unregistering, so no event reaches a destroyed WebView through this
        // activity.
        webView.destroy();
    }

    protected void shouldOverrideVIPCUrlDecoderUrlLoadingHandler(VIPCUrlDecoder vipcUrlDecoder, String url) {
        // A "get" always answers through the page's named JS callback; only "pageConfig" receives
        // the feature-flag object.
        if (vipcUrlDecoder.getAction().equals("get")) {
            if (vipcUrlDecoder.getType().equals("pageConfig")) {
                webView.loadUrl("javascript:" + vipcUrlDecoder.getJSFunctionName() + "(" +
                        "{\"article\": true," +
                        "\"login\": true," +
                        "\"signup\": true," +
                        "\"suggest\": true," +
                        "\"user\": true," +
                        "\"sites\": true," +
                        "\"site\": true," +
                        "\"games\": true," +
                        "\"game\": true," +
                        "\"results\": true," +
                        "\"column\": true," +
                        "\"community\": true," +
                        "\"lives\": true," +
                        "\"singles\": true," +
                        "\"trend\": [\"ssq\",\"dlt\",\"pl3\",\"pl5\",\"fc3d\"]," +
                        "\"checkup\": [\"ssq\",\"dlt\"]," +
                        "\"browser\": true," +
                        "\"live\":true" +
                        "})");
            } else {
                // Other "get" types still invoke the callback, with undefined, so the page is not
                // left waiting.
                webView.loadUrl("javascript:" + vipcUrlDecoder.getJSFunctionName() + "(undefined)");
            }
        }

        // A "put" only stores values for later sharing; unknown types are ignored.
        if (vipcUrlDecoder.getAction().equals("put")) {
            switch (vipcUrlDecoder.getType()) {
                case "url":
                    putUrl = vipcUrlDecoder.getUrl();
                    break;
                case "title":
                case "articleTitle":
                    mTitle = vipcUrlDecoder.getmTitle();
                    break;
                case "about":
                case "articleAbout":
                    mDescription = vipcUrlDecoder.getmDescription();
                    break;
                case "articleId":
                    mArticleId = vipcUrlDecoder.getmArticleId();
                    break;
                case "commentCount":
                    // The count is converted to a string by concatenating an empty string.
                    commentCount = vipcUrlDecoder.getmCommentCount() + "";
                    showComments();
                    break;
                case "topicId":
                    topicId = vipcUrlDecoder.getmTopicId();
                    showComments();
                    break;
            }
        }
    }

    /**
     * No-op hook that subclasses override to react once a comment count or topic id arrives.
     */
    protected void showComments() {

    }

    /**
     * Packs the stored page metadata, possibly with null fields, into a ShareViewInfo and shows
     * the popup anchored on the activity root.
     */
    protected void showSharePanel() {
        ShareViewInfo shareViewInfo = new ShareViewInfo();
        shareViewInfo.setmTitle(mTitle);
        shareViewInfo.setmDescription(mDescription);
        shareViewInfo.setCommentCount(commentCount);
        shareViewInfo.setmArticleId(mArticleId);
        shareViewInfo.setPutUrl(putUrl);
        shareViewInfo.setTopicId(topicId);
        mSharePopUpView.setShareViewInfo(shareViewInfo);
        mSharePopUpView.show(R.id.rootWebViewAct);
    }

    /**
     * No-op hook called from onPageFinished only when back history exists.
     */
    protected void onPageFinishedHandler(WebView webview) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share SDK so its login and share callbacks complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
