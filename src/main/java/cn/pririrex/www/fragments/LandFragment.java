/*
 * Handles password login and third-party login on a login screen. It sets up a shared login layout
 * for password mode, fills in saved credentials while the AUTO_LOGIN preference is true, and
 * checks the entered phone number and password. It then posts a JSON body built by
 * getLoginJsonObject. On a successful reply it binds push to the user id, publishes the login
 * state through loginFinish, saves the password and closes the activity. The WeChat, QQ and Sina
 * buttons run an OAuth flow whose subscriber does the same binding and publishing. A RegFinish
 * event received over EventBus fills in the newly registered phone number.
 */
package cn.pririrex.www.fragments;

import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.AuthInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.StatusInfo;
import cn.pririrex.www.event.LoginSuccessEvent;
import cn.pririrex.www.event.RegFinish;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.CircleCommonMethod;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.PasswordHelp;
import cn.pririrex.www.utils.PreferencesUtils;
import cn.pririrex.www.utils.ToastUtils;
import cn.pririrex.www.wxapi.MyAuthListener;

import com.app.vipc.R;
import com.app.vipc.databinding.FragmentLoginEditBinding;
import com.google.gson.JsonObject;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import data.VipcDataClient;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.SubscriberImpl;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 输入密码登录
 */
public class LandFragment extends BaseFragment {
    /**
     * Preference key for the prefill flag. Both reads default to true, and a successful password
     * login writes true.
     */
    public static final String AUTO_LOGIN = "autoLogin";
    /**
     * Assigned in onCreateView and used by the click handlers, the network callbacks and the
     * RegFinish handler.
     */
    private FragmentLoginEditBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps onEventMainThread receiving
        // RegFinish for the whole fragment lifetime, not only while the view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * After a registration finishes, copies the registered mobile number into the phone field and
     * moves focus to the password field. This needs binding, so it depends on onCreateView having
     * already run.
     */
    public void onEventMainThread(RegFinish reg) {
        binding.phoneNumEdit.setText(reg.getInfo().getMobile());
        binding.passwordEdit.requestFocus();
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_edit, container, false);


        setContentView(binding.getRoot());
        LoginActivity.addTextCleanListener(binding);

        binding.btnRed.setText(getString(R.string.Login));
        // The layout is shared with other login modes, so password mode hides the SMS code row and
        // shows the save-password row and the register button.
        binding.layoutSms.setVisibility(View.GONE);
        binding.layoutSavePassword.setVisibility(View.VISIBLE);
        binding.btnReg.btn.setVisibility(View.VISIBLE);
        boolean autoLogin = PreferencesUtils.getBoolean(getApplicationContext(), AUTO_LOGIN, true);

        if (autoLogin) {
            autoFormFilling();
        }

        Common.setRxClicks(binding.findPasswordBtn, c -> {
            Common.replaceFragment(getActivity().getSupportFragmentManager(), R.id.login_layout_id
                    , new RetrievePasswordFragment());
        });
        binding.thirdLoginHeader.setVisibility(View.VISIBLE);
        binding.thirdLogin.setVisibility(View.VISIBLE);
        Common.setRxClicks(binding.btnReg.btn, c -> {
            Common.replaceFragment(getActivity().getSupportFragmentManager(), R.id.login_layout_id
                    , new RegFragment());
        });
        Common.setRxClicks(binding.btnRed.btn, c -> {
            try {
                // Hides the keyboard before validating. Any exception here is only logged, so the
                // login attempt still goes ahead.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getApplicationContext()
                        .INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.btnRed.btn.getWindowToken(), InputMethodManager
                        .HIDE_NOT_ALWAYS);

            } catch (Exception e) {
                e.printStackTrace();
            }
            String phoneNum = binding.phoneNumEdit.getText().toString().trim();

            //手机号码、密码验证
            boolean result = LoginActivity.checkLandInfo(phoneNum, binding.passwordEdit.getText().toString());
            if (result) {
                final ProgressDialog progressDialog = ProgressDialog
                        .show(getActivity(), "", getString(R.string.HoldOn));
                progressDialog.show();
                String phoneNumber = binding.phoneNumEdit.getText().toString().trim();
                String password = binding.passwordEdit.getText().toString().trim();
                JsonObject jsonObject = getLoginJsonObject(phoneNumber, password);

                // Results are observed on the main thread because the callbacks dismiss the dialog
                // and touch views.
                VipcDataClient.getAuth().postLoginInfo(jsonObject)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SubscriberImpl<AuthInfo>() {
                            @Override
                            public void onNext(AuthInfo authInfo) {
                                progressDialog.dismiss();
                                // Only a reply carrying an id counts as success. Otherwise the
                                // dialog is dismissed and nothing else changes.
                                if (authInfo.get_id() != null) {
                                    bindPushLogin(authInfo);
                                    loginFinish(authInfo);
                                    // The saved pair is what autoFormFilling reads back on the
                                    // next visit.
                                    PasswordHelp.savePassword(MyApplication.context, authInfo.getMobile(),
                                            binding.passwordEdit.getText().toString());
                                    PreferencesUtils.putBoolean(MyApplication.context, AUTO_LOGIN,
                                            true);
                                    // The fragment may have been detached by the time the reply
                                    // arrives, so the activity is finished only if it still
                                    // exists.
                                    if (getActivity() != null) {
                                        getActivity().finish();
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                try {
                                    String errorMessage = CircleCommonMethod.getErrorMessage(e);

                                    // A null or empty server message falls back to a
                                    // network-failure text, so there is always something to show.
                                    if ((errorMessage == null) || "".equals(errorMessage)) {
                                        errorMessage = "网络连接失败,请检查网络";
                                    }
                                    // Messages that mention registration open the registration
                                    // dialog with the typed number. All other messages are shown
                                    // as a toast.
                                    if (errorMessage.contains("注册")) {

                                        LoginActivity.regDialog(getActivity(), errorMessage, binding.phoneNumEdit.getText().toString());

                                    } else {
                                        ToastUtils.show(MyApplication.context, errorMessage);
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                } finally {
                                    // Runs in finally so the dialog closes even if building or
                                    // showing the message throws.
                                    progressDialog.dismiss();
                                }
                            }
                        });
            }

        });
        // One UMShareAPI instance serves all three buttons. Each click starts OAuth for its
        // platform, and MyAuthListener delivers the result to a fresh subscriber from
        // getAuthInfoSubscriber.
        UMShareAPI mShareAPI = UMShareAPI.get(getActivity());
        Common.setRxClicks(binding.btnLoginWx, c -> {
            mShareAPI.doOauthVerify(getActivity(), SHARE_MEDIA.WEIXIN,
                    new MyAuthListener(getAuthInfoSubscriber(),
                            ThirdPartyLoginFragment.LOGIN_TYPE.THIRD_LOGIN, getActivity())
            );

        });

        Common.setRxClicks(binding.btnLoginQq, c -> {
            mShareAPI.doOauthVerify(getActivity(), SHARE_MEDIA.QQ,
                    new MyAuthListener(getAuthInfoSubscriber(),
                            ThirdPartyLoginFragment.LOGIN_TYPE.THIRD_LOGIN, getActivity()));

        });

        Common.setRxClicks(binding.btnLoginSina, c -> {
            mShareAPI.doOauthVerify(getActivity(), SHARE_MEDIA.SINA,
                    new MyAuthListener(getAuthInfoSubscriber(),
                            ThirdPartyLoginFragment.LOGIN_TYPE.THIRD_LOGIN, getActivity()));

        });
    }

    private void autoFormFilling() {
        // Index 0 holds the mobile number and index 1 the password. Both fields are filled only
        // when index 0 passes isMobileNum, so an empty or invalid stored number leaves the fields
        // as they are.
        String[] stringArray = PasswordHelp.readPassword(MyApplication.context);
        if (Common.isMobileNum(stringArray[0])) {
            binding.phoneNumEdit.setText(stringArray[0]);
            binding.passwordEdit.setText(stringArray[1]);
        }
    }

    @NonNull
    private SubscriberImpl<AuthInfo> getAuthInfoSubscriber() {
        return new SubscriberImpl<AuthInfo>() {
            @Override
            public void onNext(AuthInfo authInfo) {
                bindPushLogin(authInfo);
                loginFinish(authInfo);
                finishActivity();
            }
        };
    }

    /**
     * The server's utk value becomes the token. The state goes to StateManager first, then a
     * LoginSuccessEvent carrying the same LoginState is posted on EventBus.
     */
    public static void loginFinish(AuthInfo authInfo) {
        LoginState loginState = new LoginState();
        loginState.set_id(authInfo.get_id());
        loginState.setAvatar(authInfo.getAvatar());
        loginState.setMobile(authInfo.getMobile());
        loginState.setNickname(authInfo.getNickname());
        loginState.setToken(authInfo.getUtk());
        loginState.setNutk(authInfo.getNutk());
        loginState.setRenamed(authInfo.getRenamed());
        loginState.setHasPassword(authInfo.getHasPassword());
        loginState.setThird(authInfo.getThird());

        StateManager.getDefaultInstance().post(loginState);
        LoginSuccessEvent loginSuccessEvent = new LoginSuccessEvent();
        loginSuccessEvent.setLoginState(loginState);
        EventBus.getDefault().post(loginSuccessEvent);
    }

    @NonNull
    public static JsonObject getLoginJsonObject(String... strings) {
        JsonObject jsonObject = new JsonObject();
        if (strings.length > 0) {
            jsonObject.addProperty("mobile", strings[0]);
        }
        if (strings.length > 1) {
            jsonObject.addProperty("password", strings[1]);
        }
        if (strings.length > 2) {
            jsonObject.addProperty("messageCode", strings[2]);
        }
        jsonObject.addProperty("appId", "vipc");
        jsonObject.addProperty("fr", Common.getChannelID(MyApplication.context));
        jsonObject.addProperty("pf", "android");
        return jsonObject;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast requires a LoginActivity host. The prefill is repeated here so the fields are
        // filled again when coming back from another fragment.
        LoginActivity activity = (LoginActivity) getActivity();
        activity.setTitle(getString(R.string.Login));
        if (PreferencesUtils.getBoolean(getApplicationContext(), AUTO_LOGIN, true)) {
            autoFormFilling();
        }
    }

    private void bindPushLogin(AuthInfo authInfo) {
        // Links the device IMEI to the user id on the push service. Both callbacks ignore the
        // outcome, so the push binding never affects the login flow.
        String imei = Common.getIMEI(getApplicationContext());
        Call<StatusInfo> call = VipcDataClient.getPush().bindPushLogin(imei, authInfo.get_id());
        call.enqueue(new Callback<StatusInfo>() {
            @Override
            public void onResponse(Call<StatusInfo> call, Response<StatusInfo> response) {

            }

            @Override
            public void onFailure(Call<StatusInfo> call, Throwable t) {

            }
        });
    }


}
