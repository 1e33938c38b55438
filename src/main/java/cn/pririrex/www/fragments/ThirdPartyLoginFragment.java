/*
 * Shows a third-party account binding screen for the current login state. Each of the three
 * buttons starts an OAuth check with WeChat, QQ or Sina through UMShareAPI, passing a listener
 * marked THIRD_BIND. When that flow reports status 200, the fragment fetches the user info with
 * the stored nutk, hands it to LandFragment.loginFinish, and rebinds the fresh login state. If
 * there is no login state, no content view is set.
 */
package cn.pririrex.www.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;

import cn.pririrex.www.entities.AuthInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.ResponeseInfo;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.wxapi.MyAuthListener;

import com.app.vipc.R;
import com.app.vipc.databinding.FragmentThirdPartyLoginBinding;
import com.google.gson.JsonObject;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import data.VipcDataClient;

import rx.SubscriberImpl;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 第三方登录绑定展示页面
 */

public class ThirdPartyLoginFragment extends BaseFragment {
    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        LoginState loginState = getLoginState();
        if(loginState != null){
            // The binding and the loginState captured here are reused by every click handler and
            // by the subscriber built for each click.
            FragmentThirdPartyLoginBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_third_party_login, container, false);
            setContentView(binding.getRoot());
            UMShareAPI mShareAPI = UMShareAPI.get(getActivity());
            binding.setLoginState(loginState);
            // Each click builds a new subscriber, so one OAuth attempt never shares a result
            // handler with another.
            Common.setRxClicks(binding.loginWx.getRoot(), aVoid -> {
                mShareAPI.doOauthVerify(getActivity(), SHARE_MEDIA.WEIXIN, new MyAuthListener(getResponeseInfoSubscriber(loginState, binding),LOGIN_TYPE.THIRD_BIND,getActivity()));
            });
            Common.setRxClicks(binding.loginQq.getRoot(), aVoid -> {
                mShareAPI.doOauthVerify(getActivity(), SHARE_MEDIA.QQ, new MyAuthListener(getResponeseInfoSubscriber(loginState, binding),LOGIN_TYPE.THIRD_BIND,getActivity()));
            });
            Common.setRxClicks(binding.loginSina.getRoot(), aVoid -> {
                mShareAPI.doOauthVerify(getActivity(), SHARE_MEDIA.SINA, new MyAuthListener(getResponeseInfoSubscriber(loginState, binding),LOGIN_TYPE.THIRD_BIND,getActivity()));
            });
        }
    }

    /**
     * Builds the result handler for one OAuth attempt. Only status 200 is handled; other codes
     * fall through the switch and are ignored. The nutk sent comes from the loginState captured
     * when the view was created, not from a fresh read.
     */
    @NonNull
    private SubscriberImpl<ResponeseInfo> getResponeseInfoSubscriber(LoginState loginState, FragmentThirdPartyLoginBinding binding) {
        return new SubscriberImpl<ResponeseInfo>(){
            @Override
            public void onNext(ResponeseInfo responeseInfo) {
                switch (responeseInfo.getStatusCode()){
                    case 200:
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("nutk",loginState.getNutk());
                        VipcDataClient.getAuth().getUserInfo(jsonObject)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SubscriberImpl<AuthInfo>(){
                                    @Override
                                    public void onNext(AuthInfo authInfo) {
                                        // After loginFinish, the login state is read again,
                                        // shadowing the outer variable, so the screen shows the
                                        // updated bindings. executePendingBindings applies them at
                                        // once instead of on the next frame.
                                        LandFragment.loginFinish(authInfo);
                                        LoginState loginState = getLoginState();
                                        if(loginState != null){
                                            binding.setLoginState(loginState);
                                            binding.executePendingBindings();
                                        }
                                    }
                                });
                        break;
                }
            }
        };
    }

    /**
     * Tells MyAuthListener whether the OAuth result is for binding or for logging in; this screen
     * always passes THIRD_BIND.
     */
    public enum LOGIN_TYPE {
        THIRD_BIND, THIRD_LOGIN
    }


    @Override
    public void onResume() {
        super.onResume();
        // The title is set on every resume, so it is restored when returning to this screen.
        getActionB().setTitle("第三方登录");
    }
}
