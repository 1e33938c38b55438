/*
 * WebView tab that loads the URL passed as the "webview_params" argument each time the tab becomes
 * visible, sets cookies and reloads after a login event, and hands links marked
 * "action001=browser" to the native browser.
 */
package cn.pririrex.www.fragments;

import android.graphics.Bitmap;
import android.webkit.WebView;

import cn.pririrex.www.event.LoginSuccessEvent;

import com.app.vipc.R;

public class LiveTabWebViewFragment extends BaseWebViewFragment {

    protected String url = " ";

    @Override
    protected int getLayout() {
        return R.layout.fragment_web_view;
    }

    @Override
    protected void init() {
        super.init();
        // Replaces the placeholder value, so getUrl returns a single space until init has run.
        url = getArguments().getString("webview_params");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            loadUrl();
        }
    }

    @Override
    protected String getUrl() {
        return url;
    }

    @Override
    protected void onPageStartedHandler(WebView view, String url, Bitmap favicon) {
    }

    @Override
    protected int getWebviewType() {
        return 0;
    }

    public void onEventMainThread(LoginSuccessEvent loginSuccessEvent) {
        //处理登陆后的通知事件
        setCookies();
        // Cookies are set first so the reload happens after them.
        webView.reload();
    }

    @Override
    protected boolean shouldOverrideUrlLoadingHandler(WebView view, String url) {
        boolean handler = false;
        if (url.contains("action001=browser")) {
            // Returning true claims the URL, so the WebView does not also load it; any other URL
            // returns false.
            toNativeBrowser(url);
            handler = true;
        }
        return handler;
    }
}
