/*
 * Handles the result of a third-party social sign-in and forwards its tokens to the app's own auth
 * service. onStart shows a progress dialog and hands it to the shared subscriber. onComplete
 * builds the request body from the platform data and either binds the account to the logged-in
 * user or logs in, depending on loginType. Both network calls deliver their results to that same
 * subscriber, and onError and onCancel only dismiss the dialog.
 */
package cn.pririrex.www.wxapi;

import android.app.Activity;
import android.app.ProgressDialog;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.fragments.BaseFragment;
import cn.pririrex.www.fragments.ThirdPartyLoginFragment;
import cn.pririrex.www.utils.PasswordHelp;
import cn.pririrex.www.utils.PreferencesUtils;

import com.google.gson.JsonObject;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import data.VipcDataClient;

import java.util.Map;

import rx.SubscriberImpl;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 友盟第三方登录
 */
public class MyAuthListener implements UMAuthListener {

    /**
     * Receives the bind or login response and owns the progress dialog, so every callback that
     * ends the flow without a request must dismiss it through this object.
     */
    private SubscriberImpl subscriber;

    private ThirdPartyLoginFragment.LOGIN_TYPE loginType;

    private Activity activity;

    public MyAuthListener(SubscriberImpl subscriber, ThirdPartyLoginFragment.LOGIN_TYPE loginType, Activity activity) {
        this.subscriber = subscriber;
        this.loginType = loginType;
        this.activity = activity;
    }

    /**
     * The dialog is passed to the subscriber so that it can be closed when the response arrives.
     */
    @Override
    public void onStart(SHARE_MEDIA platform) {
        ProgressDialog dialog = ProgressDialog.show(activity, "", "登录中...");
        subscriber.setDialog(dialog);
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        JsonObject postParams = new JsonObject();
        //accessToken refreshToken
        String platformName = "";
        String accessTokenString = "";
        // Picks the platform name sent to the server and the key of the access token in the
        // returned data. A platform not listed keeps both as empty strings.
        switch (platform) {
            case SINA:
                platformName = "weibo";
                accessTokenString = "access_token";
                break;
            case WEIXIN:
                platformName = "weixin";
                accessTokenString = "access_token";
                // Only WeChat adds an openid to the request, and it is also saved to preferences
                // when present.
                String unionId = data.get("openid");
                if (unionId != null) {
                    postParams.addProperty("openid", data.get("openid"));
                    PreferencesUtils.putString(MyApplication.context, "openid", data.get("openid"));
                }
                break;
            case QQ:
                platformName = "qq";
                accessTokenString = "access_token";
                break;
        }

        // The token and the refresh_token are copied as they are; a missing entry is sent as a
        // JSON null.
        String accessToken = data.get(accessTokenString);

        postParams.addProperty("accessToken", accessToken);
        postParams.addProperty("refreshToken", data.get("refresh_token"));
        switch (loginType) {
            case THIRD_BIND:
                LoginState loginState = BaseFragment.getLoginState2();
                // Binding needs the current session token "nutk". Without a login state no request
                // is made, and the dialog is dismissed here.
                if (loginState != null) {
                    postParams.addProperty("nutk", loginState.getNutk());
                    VipcDataClient.getAuth().thirdPartyBind(platformName, postParams)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                } else {
                    subscriber.dismissDialog();
                }
                break;
            case THIRD_LOGIN:
                // Results are observed on the main thread so that the subscriber can touch the
                // dialog and the UI.
                VipcDataClient.getAuth().thirdPartyLogin(platformName, postParams)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                // The token is stored under the platform name, and only when the platform returned
                // one.
                if (accessToken != null) {
                    PasswordHelp.savePassword(MyApplication.context, platformName, data.get(accessTokenString));
                }
                break;
        }
    }

    /**
     * Failure and cancellation send no request; they only close the dialog opened in onStart.
     */
    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        subscriber.dismissDialog();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        subscriber.dismissDialog();
    }
}
