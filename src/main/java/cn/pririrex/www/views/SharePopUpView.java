/*
 * Shows a popup grid of four share targets at the bottom of the screen. When one is tapped, it
 * builds a share link and hands it to the Umeng ShareAction for the matching platform. The
 * constructor fills the grid and installs the click handler. setShareViewInfo supplies the title,
 * description, article id and optional put URL that the handler reads, so it has to be called
 * before any tap. show displays the popup and dims the activity. The click handler picks the link
 * source in this order: article page, the web view's current URL, then the put URL. It tags each
 * link with an "fr" channel parameter from getShareChannel, rewriting any existing query string
 * through executeUrl and its two helpers.
 */
package cn.pririrex.www.views;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.ShareViewInfo;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.ToastUtils;

import com.app.vipc.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SharePopUpView {

    /**
     * Passed to ShareAction and used for dimming the window in show; held strongly here, unlike in
     * the listener.
     */
    private Activity activity;
    private PopupWindow mPopupWindow;
    /**
     * Rebuilt on every grid tap and read by share, so share only works after the click handler has
     * assembled the link.
     */
    private UMWeb umWeb;
    /**
     * Thumbnail attached to every shared link, made once from a drawable in the constructor.
     */
    private UMImage image;
	/**
	 * The click handler dereferences this and may overwrite its title and description with
	 * fallbacks, so those changes persist into later shares.
	 */
	private ShareViewInfo mShareViewInfo;
    /**
     * Turns Umeng share callbacks into toasts. The activity is held through a WeakReference, so a
     * pending callback does not keep the activity reachable.
     */
    class MyUMShareListener implements UMShareListener {
        private WeakReference<Activity> activity;

        MyUMShareListener(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }


        @Override
        public void onStart(SHARE_MEDIA share_media) {


        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Saving to WeChat favorites shows a saved-to-favorites toast; every other platform
            // gets a share-succeeded toast. The platform is matched by its enum constant name.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(activity.get(),"收藏成功",Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(activity.get(),"分享成功",Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The error and cancel toasts put the platform enum's string form in front of the
            // message.
            Toast.makeText(activity.get(), platform + "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(activity.get(), platform + "分享取消", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * isArticleWebView makes the article URL win over the web view's URL. webView may be null;
     * then the title fallback fails, and a non-article share needs a put URL.
     */
    public SharePopUpView(final Activity activity, final boolean isArticleWebView, final WebView webView) {

        final RelativeLayout relativePopupView = (RelativeLayout) View.inflate(
                activity.getApplicationContext(), R.layout.view_share, null);

        // The fourth argument makes the popup focusable, so it takes key and touch input while
        // shown.
        mPopupWindow = new PopupWindow(relativePopupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        this.activity = activity;
        image = new UMImage(activity, R.drawable.share_icon);
        List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
        List<Integer> imageArray = new ArrayList<Integer>();
        List<String> textArray = new ArrayList<>();

        imageArray.add(R.drawable.circle_share_wechat);
        textArray.add("微信好友");

        imageArray.add(R.drawable.circle_share_friends);
        textArray.add("朋友圈");

        imageArray.add(R.drawable.circle_share_qqzone);
        textArray.add("QQ空间");

        imageArray.add(R.drawable.circle_share_qq);
        textArray.add("QQ");

        textArray.add(activity.getApplicationContext().getString(R.string.basketball));
        // The loop is bounded by imageArray, so the grid gets one cell per icon, four in all. Each
        // cell pairs image i with text i under the keys the adapter binds to the cell's image and
        // text views.
        for (int i = 0; i < imageArray.size(); i++) {

            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("Image", imageArray.get(i));
            map.put("Text", textArray.get(i));
            list.add(map);

        }

        GridView shareFrame = (GridView) relativePopupView
                .findViewById(R.id.plan_popup_grid_view);
        SimpleAdapter sAdapter = new SimpleAdapter(activity.getApplicationContext(), list,
                R.layout.view_plan_popup_gird_item, new String[]{
                "Image", "Text"}, new int[]{R.id.plan_popup_grid_image,
                R.id.plan_popup_grid_text});


        shareFrame.setAdapter(sAdapter);
        shareFrame.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Dismissing first also fires the dismiss listener set in show, which restores the
                // window's alpha before the share screen opens.
                mPopupWindow.dismiss();
	            String url = null;

		            // An empty or null title falls back to the web view's title. A null webView
		            // raises the NullPointerException caught here, and the tap ends with an error
		            // toast and no share.
		            if ("".equals(mShareViewInfo.getmTitle()) || mShareViewInfo.getmTitle
			            () == null) {
			            try {
				            mShareViewInfo.setmTitle(webView.getTitle());
			            }catch (NullPointerException e) {
				            Log.e("SharePopUpView", "WebView is null !!!!!!");
				            ToastUtils.show(activity.getApplicationContext(), "出错了，请稍后再试");
				            return;
			            }
                }
                // An empty or null description falls back to a fixed default text, written into
                // the shared info object.
                if (mShareViewInfo.getmDescription() == null || mShareViewInfo
                        .getmDescription().equals("")){
                    mShareViewInfo.setmDescription("内容:分享自示例应用");
                }

                // Article pages use the content page URL plus the article id, with every "cn/i"
                // replaced by "cn". Position n gets getShareChannel(n), so position 1 appends
                // "fr=shareToWeixinTimeline".
                if (isArticleWebView) {
                    Pattern p = Pattern.compile("cn/i");
                    Matcher m = p.matcher(APIParams.WEBSITE_CONTENT_PAGE +
                            mShareViewInfo.getmArticleId());
                    url = m.replaceAll("cn") + "?" + getShareChannel(position);
                } else if (webView != null && webView.getUrl() != null) {
                    // Pages on the share host keep their own link, but a put URL replaces the page
                    // URL when one is set; either goes through executeUrl to set the channel
                    // parameter.
                    if(webView.getUrl().contains("share-host.example")) {
                        if(mShareViewInfo.getPutUrl() == null){
                            url = executeUrl(webView.getUrl(), position);
                        }else {
                            url = executeUrl(mShareViewInfo.getPutUrl(), position);
                        }
                    }else {
                        // External pages are shared through the redirect endpoint
                        try {
                            url = APIParams.REDIRECT + URLEncoder.encode(webView.getUrl(),"UTF-8") + "&"
                                    + getShareChannel(position);
                        } catch (UnsupportedEncodingException e) {
                            // UTF-8 is a charset every Java platform must support, so this catch
                            // is not expected to run; if it did, url would stay null.
                            e.printStackTrace();
                        }
                    }
                }else {
                    // With no webView or no loaded page, the put URL is the only source; without
                    // one there is nothing to share yet.
                    if (mShareViewInfo.getPutUrl() == null) {
                        ToastUtils.show(activity.getApplicationContext(), "出错了，请稍后再试");
                        return;
                    }
                    url = executeUrl(mShareViewInfo.getPutUrl(), position);
                }
	            // The link gets the title and description after the fallbacks above have been
	            // applied.
	            umWeb = new UMWeb(url);
                umWeb.setTitle(mShareViewInfo.getmTitle());
                umWeb.setDescription(mShareViewInfo.getmDescription());
                umWeb.setThumb(image);

                // Positions follow the icon order: 0 WeChat chat, 1 WeChat Moments
                // (WEIXIN_CIRCLE), 2 QZone, 3 QQ. These match the channels getShareChannel gives
                // for the same position. Any other position builds the URL but shares nothing.
                switch (position) {
                    case 0:
	                    share(SHARE_MEDIA.WEIXIN);
                        break;
                    case 1:
	                    share(SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case 2:
	                    share(SHARE_MEDIA.QZONE);
                        break;
                    case 3:
	                    share(SHARE_MEDIA.QQ);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Maps a grid position to the "fr" query parameter that marks which platform a link was shared
     * to. Positions outside 0 to 3 yield the literal text "null".
     */
    public String getShareChannel(int shareTo) {
        switch (shareTo){
            case 0:
                return "fr=shareToWeixinMessage";
            case 1:
                return "fr=shareToWeixinTimeline";
            case 2:
                return "fr=shareToQzone";
            case 3:
                return "fr=shareToQQ";
            default:
                return "null";
        }
    }

    // Replaces an existing "fr" parameter with the share channel and drops any "in=" parameter
    private String executeUrl(String url, int shareTo) {
        String str = "";
        // URLs without "?" go to executeUrlWithoutParams. URLs that have a query but no "fr"
        // parameter go to executeUrlWithParams, which appends one.
        if (url.contains("?")) {
            String parmas[] = url.split("\\?");
            // The "fr" check looks for a query parameter whose name starts with "fr". With a single
            // query parameter, the whole query is replaced: "a?fr=x" with shareTo 0 becomes
            // "a?fr=shareToWeixinMessage". Example: "a?x=1&fr=old&in=2" with shareTo 0 becomes
            // "a?x=1&fr=shareToWeixinMessage".
            if (("&" + parmas[1]).contains("&fr")) {
                str = parmas[0] + "?";
                if (parmas[1].contains("&")) {
                    String param[] = parmas[1].split("\\&");
                    for (int i = 0; i < param.length; i++) {
                        boolean isDelete = false;
                        if (param[i].startsWith("fr")) {
                            param[i] = getShareChannel(shareTo);
                        }
                        // Dropping an "in=" entry also removes the "&" written before it; if the
                        // entry carried a fragment, the fragment taken from the whole URL is kept.
                        // Example: "a?fr=old&in=2#top" with shareTo 0 becomes
                        // "a?fr=shareToWeixinMessage#top".
                        if (param[i].startsWith("in=")) {
                            isDelete = true;
                            if (param[i].contains("#")) {
                                String cross[] = url.split("#");
                                param[i] = "#" + cross[1];
                            } else {
                                param[i] = "";
                            }
                        }
                        // A removed entry that is not last leaves the bare "?" alone when nothing
                        // has been written after it yet. Example: "a?in=1&fr=old" with shareTo 0
                        // becomes "a?fr=shareToWeixinMessage".
                        if (i < param.length - 1) {
                            if (isDelete)
                                str = str.endsWith("?") ? str : str.substring(0, str.length() - 1) + param[i] + "&";
                            else
                                str += param[i] + "&";
                        } else {
                            if (isDelete)
                                str = str.substring(0, str.length() - 1) + param[i];
                            else
                                str += param[i];
                        }
                    }
                } else {
                    parmas[1] = getShareChannel(shareTo);
                    str += parmas[1];
                }
            } else {
                str = executeUrlWithParams(url, shareTo);
            }
        } else {
            str = executeUrlWithoutParams(url, shareTo);
        }
        return str;

    }

    // Appends the share channel to a query string, dropping any "in=" parameter and keeping the fragment last
    @NonNull
    private String executeUrlWithParams(String url, int shareTo) {
        String tempUrl;
        boolean isDeleteParam = false;
        // Only reached for URLs containing "?", so params[1] exists.
        String params[] = url.split("\\?");
        tempUrl = params[0] + "?";
        // A single query parameter is kept, or dropped if it is "in=", leaving just the path plus
        // any fragment. Example: "a?in=2" becomes "a" here and "a?fr=shareToWeixinMessage" at the
        // end.
        if (!params[1].contains("&")) {
            if (params[1].contains("in=")) {
                isDeleteParam = true;
                if(params[1].contains("#")){
                    String cross[] = url.split("#");
                    tempUrl = params[0] + "#" + cross[1];
                }else
                    tempUrl = params[0];
            } else
                tempUrl += params[1];
        } else {
            // With several parameters, an "in=" entry that carries a fragment is replaced by that
            // fragment. The fragment is attached with "#" in place of the preceding "&".
            String strList[] = params[1].split("\\&");
            for (int i = 0; i < strList.length; i++) {
                boolean isCross = false;
                if (strList[i].startsWith("in=")) {
                    isDeleteParam = true;
                    if (strList[i].contains("#")) {
                        isCross = true;
                        String cross[] = strList[i].split("#");
                        strList[i] = cross[1];
                    } else
                        strList[i] = "";
                }
                if (i < strList.length - 1 && !isCross)
                    tempUrl += strList[i] + "&";
                else {
                    if (i < strList.length && isCross) {
                        tempUrl = tempUrl.substring(0, tempUrl.length() - 1) + "#" + strList[i];
                    } else
                        tempUrl += strList[i];
                }
            }
        }
        // The channel goes before any fragment, since everything after "#" is not part of the
        // query. Example: "a?x=1#top" with shareTo 0 becomes "a?x=1&fr=shareToWeixinMessage#top".
        if (tempUrl.contains("#")) {
            String str[] = tempUrl.split("\\#");
            // When the only parameter was removed, the path has no query left, so "?" starts a new
            // one instead of "&".
            if (isDeleteParam && !tempUrl.contains("&")) {
                tempUrl = str[0] + "?" + getShareChannel(shareTo) + "#" + str[1];
            } else
                tempUrl = str[0] + "&" + getShareChannel(shareTo) + "#" + str[1];
        } else {
            if (isDeleteParam && !tempUrl.contains("&"))
                tempUrl += "?" + getShareChannel(shareTo);
            else
                tempUrl += "&" + getShareChannel(shareTo);
        }
        return tempUrl;
    }

    /**
     * Starts a new query holding only the channel, placed before any fragment. Example: "a#top"
     * with shareTo 1 becomes "a?fr=shareToWeixinTimeline#top".
     */
    private String executeUrlWithoutParams(String url, int shareTo) {
        if (url.contains("#")) {
            String str[] = url.split("\\#");
            url = str[0] + "?" + getShareChannel(shareTo) + "#" + str[1];
        } else
            url += "?" + getShareChannel(shareTo);
        return url;
    }

	/**
	 * Shares the current umWeb to one platform, with a new listener on each call; umWeb must
	 * already hold the link built by the click handler.
	 */
	private void share(SHARE_MEDIA share_media) {
		new ShareAction(activity).setPlatform(share_media)
				.setCallback(new MyUMShareListener(activity))
				.withMedia(umWeb)
				.share();

	}




    /**
     * parentResId names a view in the activity that anchors the popup. The popup sits at the
     * bottom, raised by the offset from Common.getVirtualKeyHeight(activity).
     */
    public void show(int parentResId) {

        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Black at alpha 125 of 255, roughly half opaque, behind the grid.
        ColorDrawable black = new ColorDrawable(0xFF000000);
        black.setAlpha(125);
        mPopupWindow.setBackgroundDrawable(black);
        mPopupWindow.setAnimationStyle(R.style.popwin_anim_style);
        // Registered again on each show call. It restores full window opacity, undoing the 0.7 set
        // below.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lpAlpha = activity.getWindow().getAttributes();
                lpAlpha.alpha = 1;
                activity.getWindow().setAttributes(lpAlpha);
            }
        });

        mPopupWindow.showAtLocation((View) activity.findViewById(parentResId),
                Gravity.BOTTOM, 0, Common.getVirtualKeyHeight(activity));

        // Dims the whole activity window while the popup is up.
        WindowManager.LayoutParams lpAlpha = activity.getWindow().getAttributes();
        lpAlpha.alpha = 0.7f;
        activity.getWindow().setAttributes(lpAlpha);
    }

	/**
	 * Must be called before the user taps an item. The click handler writes its title and
	 * description fallbacks into this same object.
	 */
	public void setShareViewInfo(ShareViewInfo shareViewInfo) {
		mShareViewInfo = shareViewInfo;
	}

}
