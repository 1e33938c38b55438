/*
 * Template for fragments that host a WebView. The fragment inflates a data-binding layout from
 * getLayout(), makes its root the content view, and then init() configures the WebView with id
 * webView. Subclasses supply the layout, the start URL, a webview type and handlers. loadUrl()
 * installs cookies and loads the URL only once. A shared WebViewClient intercepts navigation: it
 * decodes Base64 payloads of the custom scheme and passes them to VIPCUrlDecoder, hands app-scheme
 * URLs to external activities, loads certain portal URLs only when the user is logged in, and
 * offers everything else to the subclass. The isError flag links the start, error and finish
 * callbacks to decide whether the WebView is visible. The fragment registers with EventBus in
 * init() and unregisters, and destroys the WebView, in onDestroy().
 */
package cn.pririrex.www.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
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
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.CircleCommonMethod;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.ToastUtils;
import cn.pririrex.www.webviewcomunicators.VIPCUrlDecoder;

import com.app.vipc.R;

import de.greenrobot.event.EventBus;

import java.net.URISyntaxException;

public abstract class BaseWebViewFragment extends BaseFragment {

    /**
     * Set by onReceivedError and cleared only when an http or https page starts. onPageFinished
     * shows the WebView only while this is false.
     */
    protected boolean isError;
    protected WebView webView;
    protected ViewDataBinding binding;

    @Override
    protected void onCreateView (Bundle savedInstanceState) {
        // Inflated against the container without attaching, so the fragment manager can attach the
        // returned root itself.
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false);
        setContentView(binding.getRoot());
        init();
    }

    /**
     * Any previous WebView is destroyed before the lookup, so calling init again does not leave
     * the old instance alive. The layout must contain R.id.webView, or the settings calls throw a
     * NullPointerException.
     */
    protected void init () {
        if (webView != null) {
            webView.destroy();
        }
        webView = (WebView) findViewById(R.id.webView);
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        // Appends the app version and channel to the default agent, for example "<default UA>
        // LotteryApp_Android/<version>/<channel>".
        String newUA = webView.getSettings().getUserAgentString() + " LotteryApp_Android/" + Common.getVersionName(MyApplication.context) + "/" + Common.getChannelID(MyApplication.context);
        webView.getSettings().setUserAgentString(newUA);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebChromeClient());
        // The check prevents a second registration when init runs more than once, which EventBus
        // rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    protected void loadUrl () {
        // A WebView that has already loaded something reports a non-null getUrl, so repeated calls
        // do nothing. Cookies are set before the load so that the first request carries them.
        if (webView != null && webView.getUrl() == null) {
            setCookies();
            String url = getUrl();
            webView.loadUrl(url);
        }
    }


    /**
     * Passed to VIPCUrlDecoder for every intercepted custom-scheme URL.
     */
    protected abstract int getWebviewType ();

    protected abstract int getLayout ();

    protected abstract String getUrl ();

    /**
     * Created in the field initializer, so it already exists when init installs it.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading (WebView view, String url) {
            try {
                if (url.contains("vipc://")) {
                    // Payload after the scheme is Base64-encoded
                    String data = url.substring(7);
                    // A malformed payload throws IllegalArgumentException, which ends in the catch
                    // below: a toast is shown and false is returned.
                    byte[] bites = Base64.decode(data, Base64.DEFAULT);
                    String salt = new String(bites);
                    VIPCUrlDecoder decoder = new VIPCUrlDecoder(salt, getActivity(), webView, getWebviewType());
                    decoder.startDecode();
                    // The subclass hook receives the still-encoded payload, not the decoded
                    // string.
                    shouldOverrideVIPCUrlDecoderUrlLoadingHandler(decoder, data);
                    return true;
                } else if (url.contains("weixin://")) {
                    toNativeBrowser(url);
                    return true;
                } else if (url.contains("alipays://")) {
                    // Returns true whether or not the package is installed, so the WebView itself
                    // never loads this scheme.
                    if (Common.isPackageAvilible(getApplicationContext(), "com.eg.android.AlipayGphone")) {
                        toNativeBrowser(url);
                        return true;
                    } else {
                        ToastUtils.show(getApplicationContext(), "您没有安装支付宝哦~");
                        return true;
                    }
                } else if (url.contains("i.c88.lottery-portal.example") || url.contains("lottery-portal.example/bet_game")) {
                    // When not logged in, the URL is swallowed: the method returns true and
                    // nothing loads.
                    if (StateManager.getDefaultInstance().isLogin())
                        webView.loadUrl(url);
                    return true;
                } else if (shouldOverrideUrlLoadingHandler(webView, url))
                    return true;
            } catch (Exception e) {
                ToastUtils.show(getApplicationContext(), "加载出错");
                e.printStackTrace();
            }
            // Reached when no branch claims the URL, or after an exception. Returning false lets
            // the WebView load the URL normally.
            return false;
        }

        @Override
        public void onPageFinished (WebView view, String url) {
            super.onPageFinished(view, url);
            // The subclass hook runs only when there is history to go back to, so it is skipped
            // for the first page.
            if (webView.canGoBack()) {
                onPageFinishedHandler(view);
            }
            if (!isError)
                view.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageStarted (WebView view, String url, android.graphics.Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Only web URLs reset the flag, so a custom-scheme start does not clear an earlier
            // error.
            if (url.contains("http://") || url.contains("https://")) {
                isError = false;
            }
            onPageStartedHandler(view, url, favicon);
        }

        public void onReceivedError (WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // The view is hidden and flagged before the subclass hook runs, so the hook sees
            // isError as true.
            view.setVisibility(View.INVISIBLE);
            isError = true;
            onReceivedErrorHandler(failingUrl);
        }
    };

    protected void shouldOverrideVIPCUrlDecoderUrlLoadingHandler (VIPCUrlDecoder decoder, String data) {
        // For action "get" with type "pageConfig", the page's JS callback, named by the decoder,
        // is called with a fixed feature object. Other "get" types receive undefined, and other
        // actions get no reply here. getAction and getType must be non-null.
        if (decoder.getAction().equals("get")) {
            if (decoder.getType().equals("pageConfig")) {
                webView.loadUrl("javascript:" + decoder.getJSFunctionName() + "({\"article\": true,\"login\": true,\"signup\": true,\"suggest\": true,\"user\": true,\"sites\": true,\"site\": true,\"games\": true,\"game\": true,\"results\": true,\"column\": true,\"community\": true,\"lives\": true,\"singles\": true,\"trend\": [\"ssq\",\"dlt\",\"pl3\",\"pl5\",\"fc3d\"],\"checkup\": [\"ssq\",\"dlt\"],\"browser\": true,\"live\":true})");
            } else {
                webView.loadUrl("javascript:" + decoder.getJSFunctionName() + "(undefined)");
            }
        }
    }

    protected void onReceivedErrorHandler (String failingUrl) {

    }

    abstract protected boolean shouldOverrideUrlLoadingHandler (WebView view, String url);

    protected void onPageFinishedHandler (WebView webview) {
    }

    abstract protected void onPageStartedHandler (WebView view, String url, android.graphics.Bitmap favicon);

    /**
     * Parses the URL as an intent URI and marks it BROWSABLE. Clearing the component and selector
     * makes resolution depend only on the intent's action, data and categories. NEW_TASK is added,
     * and parse or no-handler failures are only logged.
     */
    public void toNativeBrowser (String url) {
        try {
            Intent intent = new Intent();
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            if (Build.VERSION.SDK_INT >= 15) {
                intent.setSelector(null);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }


    protected void setCookies () {
        CookieManager cookieManager = CookieManager.getInstance();
        // CookieSyncManager must be created before getInstance() is used on the sync line below.
        CookieSyncManager.createInstance(getActivity());
        cookieManager.setAcceptCookie(true);
        if (StateManager.getDefaultInstance().isLogin()) {
            // The cast assumes that a logged-in state is always a LoginState.
            LoginState loginState = (LoginState) StateManager.getDefaultInstance().getCurState();
            String uid = loginState.get_id();
            String utk = loginState.getToken();
            String cookie = "uid=" + uid + "; Domain=.sportsportal.example; Path=/; Expires=Thu, 26 Mar 9999 10:09:50 GMT";
            // The token cookie is marked HttpOnly, so page scripts cannot read it, unlike uid.
            String cookie2 = "utk=" + utk + "; Domain=.sportsportal.example; Path=/; Expires=Thu, 26 Mar 9999 10:09:50 GMT; HttpOnly";
            cookieManager.setCookie(APIParams.VIPCBETGAME, cookie);
            cookieManager.setCookie(APIParams.VIPCBETGAME, cookie2);
        }
        // Device and channel cookies are only added when the fragment's own URL contains the
        // lottery portal domain, and they are scoped to that URL.
        if ((getUrl() != null) && (getUrl().contains("lottery-portal.example"))) {
            String vid = "vid=" + CircleCommonMethod.getVid() + "; Domain=.lottery-portal.example; Path=/; Expires=Thu, 26 Mar 9999 10:09:50 GMT";
            String imei = "imei=" + Common.getIMEI(getApplicationContext()) + "; Domain=.lottery-portal.example; Path=/; Expires=Thu, 26 Mar 9999 10:09:50 GMT";
            String app = "app=" + MyApplication.TAG + "; Domain=.lottery-portal.example; Path=/; Expires=Thu, 26 Mar 9999 10:09:50 GMT";
            String chnl = "chnl=" + Common.getChannelID(getApplicationContext()) + "; Domain=.lottery-portal.example; Path=/; Expires=Thu, 26 Mar 9999 10:09:50 GMT";
            cookieManager.setCookie(getUrl(), vid);
            cookieManager.setCookie(getUrl(), imei);
            cookieManager.setCookie(getUrl(), app);
            cookieManager.setCookie(getUrl(), chnl);
        }

        CookieSyncManager.getInstance().sync();
    }

    /**
     * Assumes init has run, since webView is used here without a null check.
     */
    @Override
    public void onDestroy () {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        webView.destroy();
    }

}
