/*
 * Turns a JSON command string from a web page into app actions, and keeps the values it carries
 * for callers to read back. startDecode parses the string and branches on its "action" key: "page"
 * opens an activity or loads a URL in the WebView, "put" stores a value in a field, and "get"
 * records a JavaScript function name. Every action reads the "type" key and "item0" from the
 * "arguments" object, and only "page" also reads "item1". Callers run startDecode first and then
 * read the results through the getters, because each run only overwrites the fields its own
 * command touches.
 */
package cn.pririrex.www.webviewcomunicators;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.URLUtil;
import android.webkit.WebView;

import cai88.dlt.TrendChartsDaletouActivity;
import cai88.fc3d.TrendCharts3DActivity;
import cai88.pl3.TrendChartsPaiLieSanActivity;
import cai88.pl5.TrendChartsPaiLieWuActivity;
import cai88.ssq.TrendChartsSsqActivity;

import cn.pririrex.www.activities.ArticleWebviewActivity;
import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.activities.DetailMainActivity;
import cn.pririrex.www.activities.DiscoveryActivity;
import cn.pririrex.www.activities.FeedBackActivity;
import cn.pririrex.www.activities.LiveRoomActivity;
import cn.pririrex.www.activities.LiveRoomDigitLotteryActivity;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.activities.MatchLiveActivity;
import cn.pririrex.www.activities.MatchRecommendActivity;
import cn.pririrex.www.activities.NumberLotteryHelperActivity;
import cn.pririrex.www.activities.PersonalActivity;
import cn.pririrex.www.activities.PictureColumnActivity;
import cn.pririrex.www.activities.ResultLobbyActivity;
import cn.pririrex.www.entities.OriginalArticleInfo;
import cn.pririrex.www.utils.JSONUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class VIPCUrlDecoder {

    /**
     * JSON listing the page types handled below; "trend" and "checkup" list the item0 codes their
     * switch branches accept, and the other types are simply set to true.
     */
    public static final String CONFIG = "{" +
            "\"article\": true," +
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
            "\"trend\": [" +
            "\"ssq\"," +
            "\"dlt\"," +
            "\"pl3\"," +
            "\"pl5\"," +
            "\"fc3d\"" +
            "]," +
            "\"checkup\": [" +
            "\"ssq\"," +
            "\"dlt\"" +
            "]," +
            "\"browser\": true," +
            "\"live\":true" +
            "}";

    /**
     * Despite the name, this text is handed straight to JSONObject, so it must already be JSON
     * text.
     */
    private String mBase64String;
    private Context mContext;
    private WebView mWebView;

    private String mTopicId = null;

    private String mArticleId = null;

    private int mCommentCount;

    private String mAction = null;
    private String mType = null;

    private String mTitle = null;
    private String mDescription = null;

    /**
     * Filled only by a "get" command; null until one arrives.
     */
    private String JSFunctionName;

    /**
     * Set by a "put" of type "url" or by opening an "article" page, whichever ran last.
     */
    private String url;

    /**
     * Zero makes "browser" pages open a new BrowserWebviewActivity; any other value loads the link
     * in mWebView instead.
     */
    private int webViewTypeFlag;

    /**
     * Stores the inputs only; nothing is parsed until startDecode is called.
     */
    public VIPCUrlDecoder(String base64String, Context context, WebView webView, int webViewTypeFlag) {
        mBase64String = base64String;
        mContext = context;
        mWebView = webView;
        this.webViewTypeFlag = webViewTypeFlag;
    }

    public void startDecode() {
        execute();
    }

    /**
     * Action and type are saved before the branch, so getAction and getType report them even when
     * the action matches none of "page", "put" or "get".
     */
    private void execute() {
        try {
            JSONObject root = new JSONObject(mBase64String);
            String action = JSONUtils.getString(root, "action", "");
            String type = JSONUtils.getString(root, "type", "");
            JSONObject arguments = JSONUtils.getJSONObject(root, "arguments", null);

            mAction = action;
            mType = type;

            String item0 = JSONUtils.getString(arguments, "item0", "");
            String item1 = JSONUtils.getString(arguments, "item1", "");

            // Both branches pass the same value, since item1 already defaults to the empty string,
            // so every "page" command goes through the three-argument overload.
            if (action.equals("page")) {
                if (item1.length() > 0) {
                    executeActionPage(type, item0, item1);
                } else {
                    executeActionPage(type, item0, "");
                }
            } else if (action.equals("put")) {
                executeActionPut(type, item0);
            } else if (action.equals("get")) {
                executeActionGet(type, item0);
            }

        } catch (JSONException | NumberFormatException e) {
            // A JSON or number error is only logged. Fields already assigned keep their values.
            e.printStackTrace();
        }
    }

    /**
     * Handles every page type except "live", which the three-argument overload handles. Types not
     * listed fall to default and do nothing.
     */
    public void executeActionPage(String type, String item0) {

        Bundle bundle = new Bundle();

        switch (type) {
            case "article":
                // Records the article parameter, so getUrl returns it after this command.
                setUrl(item0);
                bundle.putString("webview_params", item0);
                mContext.startActivity(new Intent(mContext, ArticleWebviewActivity.class).putExtras(bundle));
                break;
            case "browser":
                if (webViewTypeFlag == 0) {
                    bundle.putString("webview_params", item0);
                    mContext.startActivity(new Intent(mContext, BrowserWebviewActivity.class).putExtras(bundle));
                } else if (URLUtil.isNetworkUrl(item0)) {
                    mWebView.loadUrl(item0);
                }
                break;
            case "signup":
                bundle.putBoolean("toast_weclcome_reg", true);

                bundle.putString("reg_params", item0);
                mContext.startActivity(new Intent(mContext, LoginActivity.class).putExtras(bundle));
                break;
            case "games":
                mContext.startActivity(new Intent(mContext, DiscoveryActivity.class));
                break;
            // "game" and "site" open the same detail screen and differ only in page_index: 0 for a
            // game, 1 for a site.
            case "game":
                Intent gameIntent = new Intent(mContext, DetailMainActivity.class);
                gameIntent.putExtra("channel_id", item0);
                gameIntent.putExtra("page_index", 0);
                mContext.startActivity(gameIntent);
                break;
            // Unlike "games", this passes game=false so that DiscoveryActivity is told the site
            // list is wanted.
            case "sites":
                Intent i = new Intent(mContext, DiscoveryActivity.class);
                Bundle b = new Bundle();
                b.putBoolean("game", false);
                i.putExtras(b);
                mContext.startActivity(i);
                break;
            case "site":
                Intent siteIntent = new Intent(mContext, DetailMainActivity.class);
                siteIntent.putExtra("channel_id", item0);
                siteIntent.putExtra("page_index", 1);
                mContext.startActivity(siteIntent);
                break;
            case "results":
                Intent resultsIntent = new Intent(mContext, ResultLobbyActivity.class);
                Bundle bundle_1 = new Bundle();
                resultsIntent.putExtras(bundle_1);
                mContext.startActivity(resultsIntent);
                break;
            // Same target as "signup", but with the welcome toast flag set to false.
            case "login":
                bundle.putBoolean("toast_weclcome_reg", false);
                bundle.putString("reg_params", item0);
                mContext.startActivity(new Intent(mContext, LoginActivity.class).putExtras(bundle));
                break;
            case "user":
                mContext.startActivity(new Intent(mContext, PersonalActivity.class));
                break;
            // Each code maps to its own chart activity with fixed game and play codes. For
            // example, "pl3" opens TrendChartsPaiLieSanActivity with gamecode "PaiLieSan" and
            // playcode "108-01-01". An unknown code opens nothing.
            case "trend":
                switch (item0) {
                    case "ssq":
                        mContext.startActivity(new Intent(mContext, TrendChartsSsqActivity.class).putExtra("gamecode", "ssq").putExtra("playcode", "001-00-01"));
                        break;
                    case "dlt":
                        mContext.startActivity(new Intent(mContext, TrendChartsDaletouActivity.class).putExtra("gamecode", "ChaoJiDaLeTou").putExtra("playcode", "113-00-01"));
                        break;
                    case "pl3":
                        mContext.startActivity(new Intent(mContext, TrendChartsPaiLieSanActivity.class).putExtra("gamecode", "PaiLieSan").putExtra("playcode", "108-01-01"));
                        break;
                    case "pl5":
                        mContext.startActivity(new Intent(mContext, TrendChartsPaiLieWuActivity.class).putExtra("gamecode", "PaiLieWu").putExtra("playcode", "109-00-01"));
                        break;
                    case "fc3d":
                        mContext.startActivity(new Intent(mContext, TrendCharts3DActivity.class).putExtra("gamecode", "3d").putExtra("playcode", "002-01-01"));
                        break;
                }
                break;
            // Both codes open the same helper activity; "dlt" adds viewpager_position 1 so that it
            // opens on the second page.
            case "checkup":
                if ("ssq".equals(item0)) {
                    mContext.startActivity(new Intent(mContext, NumberLotteryHelperActivity.class));
                } else if ("dlt".equals(item0)) {
                    mContext.startActivity(new Intent(mContext, NumberLotteryHelperActivity.class)
                            .putExtra("viewpager_position", 1));
                }
                break;
            // "jczq" opens with default extras and "jclq" adds defaultLive=1. The "lives" case
            // below follows the same rule with MatchLiveActivity.
            case "singles":
                if ("jczq".equals(item0)) {
                    mContext.startActivity(new Intent(mContext, MatchRecommendActivity.class));
                } else if ("jclq".equals(item0)) {
                    mContext.startActivity(new Intent(mContext, MatchRecommendActivity.class)
                            .putExtra("defaultLive", 1));
                }
                break;
            case "suggest":
                mContext.startActivity(new Intent(mContext, FeedBackActivity.class));
                break;
            case "lives":
                if ("jczq".equals(item0)) {
                    mContext.startActivity(new Intent(mContext, MatchLiveActivity.class));
                } else if ("jclq".equals(item0)) {
                    mContext.startActivity(new Intent(mContext, MatchLiveActivity.class)
                            .putExtra("defaultLive", 1));
                }
                break;
            // The column screen receives a whole OriginalArticleInfo whose part is the fixed
            // column label and whose id is item0.
            case "column":
                OriginalArticleInfo originalArticleInfo = new OriginalArticleInfo();
                originalArticleInfo.setPart("原创栏目");
                originalArticleInfo.set_id(item0);
                mContext.startActivity(new Intent(mContext, PictureColumnActivity.class).
                        putExtra("OriginalArticleInfo", originalArticleInfo));
                break;
            default:
                break;
        }
    }

    public void executeActionPage(String type, String item0, String item1) {
        // The shared types are handled first. "live" matches nothing there, so only this method's
        // switch acts on it, and the other types do nothing here.
        executeActionPage(type, item0);

        Bundle bundle = new Bundle();

        Intent intent;
        switch (type) {
            case "live":
                bundle.putString("type", item0);
                bundle.putString("matchId", item1);
                // For example, item0 "ticai" with item1 "123" opens LiveRoomDigitLotteryActivity
                // with type "ticai" and matchId "123", while any other item0 opens
                // LiveRoomActivity. FLAG_ACTIVITY_NEW_TASK is set in both cases.
                switch (item0) {
                    case "fucai":
                    case "ticai":
                        intent = new Intent(mContext, LiveRoomDigitLotteryActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtras(bundle);
                        break;
                    default:
                        intent = new Intent(mContext, LiveRoomActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtras(bundle);
                        break;
                }
                mContext.startActivity(intent);

                break;
            default:
                break;
        }
    }

    /**
     * Each put overwrites a single field. Unknown types are ignored.
     */
    private void executeActionPut(String type, String item0) {
        switch (type) {
            case "articleId":
                mArticleId = item0;
                break;
            case "topicId":
                mTopicId = item0;
                break;
            // "articleTitle" and "title" both write mTitle, just as "articleAbout" and "about"
            // both write mDescription, so the last command received wins.
            case "articleTitle":
                mTitle = item0;
                break;
            case "articleAbout":
                mDescription = item0;
                break;
            case "title":
                mTitle = item0;
                break;
            case "about":
                mDescription = item0;
                break;
            case "commentCount":
                // A non-numeric item0 lands in execute's catch, and the count keeps its value.
                mCommentCount = Integer.parseInt(item0);
                break;
            case "url":
                url = item0;
                break;
            default:
                break;
        }
    }

    /**
     * The type is ignored, and item0 is kept as the name of the JavaScript function to call back.
     */
    private void executeActionGet(String type, String item0) {
        setJSFunctionName(item0);
    }

    /**
     * This and the getters below return whatever the last decode left. Strings start as null and
     * the comment count starts at 0.
     */
    public String getmTopicId() {
        return mTopicId;
    }

    public String getmArticleId() {
        return mArticleId;
    }

    public int getmCommentCount() {
        return mCommentCount;
    }

    public String getAction() {
        return mAction;
    }

    public String getType() {
        return mType;
    }

    public String getmTitle() {
        return mTitle;
    }

    public String getmDescription() {
        return mDescription;
    }

    public String getJSFunctionName() {
        return JSFunctionName;
    }

    public void setJSFunctionName(String JSFunctionName) {
        this.JSFunctionName = JSFunctionName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getmBase64String() {
        return mBase64String;
    }

    /**
     * Replacing the text does not clear earlier results; call startDecode again to act on the new
     * command.
     */
    public void setmBase64String(String mBase64String) {
        this.mBase64String = mBase64String;
    }
}
