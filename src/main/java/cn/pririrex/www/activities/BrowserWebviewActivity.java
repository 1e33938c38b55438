/*
 * Hosts a general web page inside the shared web view base class. init reads the URL from the
 * intent extra "webview_params", loads it, and titles the action bar by the URL's host. Back
 * navigation, from both the home arrow and the hardware back key, walks the web view's history
 * first and finishes the activity only when no history is left. Each page start clears the share
 * title, description and article id; each page finish gives the first menu item a close icon; and
 * a login event re-applies cookies and reloads the page.
 */
package cn.pririrex.www.activities;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import cn.pririrex.www.event.LoginSuccessEvent;

import com.app.vipc.R;

public class BrowserWebviewActivity extends BaseWebviewActivity {

    /**
     * Starts as a single space and is replaced in init from the intent extra; getUrl hands this
     * value to the base class for loading.
     */
    private String Url = " ";

    @Override
    protected void init() {
        super.init();

        mAq.id(R.id.commentActionBarRoot).visibility(View.GONE);
        // This must run before loadUrl on the next line, because the load reads the URL through
        // getUrl, which returns this field.
        Url = getIntent().getExtras().getString("webview_params");

        loadUrl();

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_btn);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(false);

        // A URL containing one particular host substring gets its own title, and every other URL
        // gets the default title.
        if( Url != null ) {
            if (Url.contains("daren.cai88.com")) {
                getSupportActionBar().setTitle("彩票达人");
            } else {
                getSupportActionBar().setTitle("唯彩会");
            }
        }
    }

    @Override
    protected String getUrl() {
         return Url;
    }

    @Override
    protected void onPageStartedHandler(WebView view, String url, Bitmap favicon) {
        // Each new page starts with empty share metadata, so values from the previous page are not
        // carried over to it.
        resetParams();
    }

    @Override
    protected int getWebviewType() {
        return 1;
    }

    @Override
    public boolean isArticleWebView() {
        return false;
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(LoginSuccessEvent e) {
        setCookies();
        webView.reload();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id){

            // The up arrow behaves like back: it steps back in the web history when it can and
            // finishes only from the first page.
            case android.R.id.home:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            // The first right-hand item closes the activity outright, whatever the history holds.
            case R.id.action_right1:
                finish();
                break;

            case R.id.action_right2:
                showSharePanel();
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_actions, menu);
        // Item 0 starts with no icon and is kept in menuItem, so onPageFinishedHandler can give it
        // the close icon once a page has loaded. Item 1 shows the share button.
        menu.getItem(0).setIcon(0);
        menu.getItem(1).setIcon(R.drawable.comment_action_bar_share_btn_white_bg);
        menuItem = menu.getItem(0);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // The back key is consumed only when there is history to go back to; otherwise the default
        // key handling runs.
        if(webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK){
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPageFinishedHandler(WebView webview) {
        super.onPageFinishedHandler(webview);
        if(menuItem!=null) {
            menuItem.setIcon(R.drawable.close);
        }
    }

    /** 拦截掉动作 */
    @Override
    protected boolean shouldOverrideUrlLoadingHandler(WebView view, String url){
        // A URL carrying the action001=browser marker is opened in the external browser instead,
        // and returning true stops the web view from loading it. Returning false lets the web view
        // load every other URL itself.
        if (url.contains("action001=browser")) {
            toNativeBrowser(url);
            return true;
        }
        return false;
    }

    private void resetParams(){
        mTitle = "";
        mDescription = "";
        mArticleId = "";
    }

}
