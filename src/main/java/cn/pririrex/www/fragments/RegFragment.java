/*
 * Drives the registration screen: it inflates the shared login-edit layout, relabels its button,
 * and wires two click actions, one that requests an SMS code and one that submits phone, password
 * and code to the registration endpoint. Both actions first pass the phone and password through
 * LoginActivity.checkLandInfo, so a code cannot be requested before a password is typed. A
 * response carrying an id goes to LandFragment.loginFinish and the hosting activity closes. The
 * static getSmsCode helper is shared with RetrievePasswordFragment, which hands it its own binding
 * and request.
 */
package cn.pririrex.www.fragments;

import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.AuthInfo;
import cn.pririrex.www.entities.ResponeseInfo;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.ToastUtils;

import com.app.vipc.R;
import com.app.vipc.databinding.FragmentLoginEditBinding;
import com.umeng.analytics.MobclickAgent;

import data.VipcDataClient;

import rx.Observable;
import rx.SubscriberImpl;
import rx.android.schedulers.AndroidSchedulers;

public class RegFragment extends BaseFragment {
    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        FragmentLoginEditBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_edit, container, false);
        setContentView(binding.getRoot());
        binding.btnRed.setText(getString(R.string.Register));
        LoginActivity.addTextCleanListener(binding);
        MobclickAgent.onEvent(getActivity(), "onRegPageClicked");
        binding.passwordEdit.setHint("设置密码6-20位密码");

        // Submit path: checks run in order, checkLandInfo on phone and password, then a code of
        // exactly 4 characters; only when both pass is a blocking dialog shown and the request
        // sent, while a 3- or 5-character code gets the captcha toast instead.
        Common.setRxClicks(binding.btnRed.btn, aVoid -> {
            String phone = binding.phoneNumEdit.getText().toString();
            if (LoginActivity.checkLandInfo(phone, binding.passwordEdit.getText().toString())) {
                String messageCode = binding.verificationCodeEdit.getText().toString();
                if (messageCode.length() == 4) {

                    final ProgressDialog progressDialog = ProgressDialog.show(getActivity(), "", getString(R.string.HoldOn));
                    progressDialog.show();
                    // Phone and password are trimmed for the request, while the code is sent as
                    // typed.
                    String phoneNum = binding.phoneNumEdit.getText().toString().trim();
                    String password = binding.passwordEdit.getText().toString().trim();
                    VipcDataClient.getAuth().postRegInfo(LandFragment.getLoginJsonObject(phoneNum, password, binding.verificationCodeEdit.getText().toString()))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SubscriberImpl<AuthInfo>() {

                                @Override
                                public void onNext(AuthInfo authInfo) {
                                    progressDialog.dismiss();

                                    // A null id means no registration took place; the null
                                    // activity check covers a reply that arrives after the
                                    // fragment was detached, in which case only the dialog is
                                    // dismissed.
                                    if (authInfo.get_id() != null && getActivity() != null) {

                                        ToastUtils.show(MyApplication.context, "注册成功");
                                        LandFragment.loginFinish(authInfo);
                                        getActivity().finish();
                                    }

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Error handling is left to SubscriberImpl; dismissing the
                                    // dialog here keeps the screen from staying blocked after a
                                    // failed request.
                                    super.onError(e);
                                    progressDialog.dismiss();
                                }

                            });
                } else {
                    ToastUtils.show(getActivity(), getString(R.string.InputCaptcha));
                }
            }
        });

        Common.setRxClicks(binding.getVerifiCodeBtn, aVoid -> {
            String phone = binding.phoneNumEdit.getText().toString();

            if (LoginActivity.checkLandInfo(phone, binding.passwordEdit.getText().toString())) {
                getSmsCode(binding, VipcDataClient.getAuth().getRegSmsCode(LandFragment.getLoginJsonObject(phone)));
            }

        });

        // A phone number passed in the arguments under "phone" pre-fills the field after the
        // listeners are attached.
        if (getArguments() != null) {
            String phone = getArguments().getString("phone", "");
            binding.phoneNumEdit.setText(phone);
        }
    }

    public static void getSmsCode(FragmentLoginEditBinding binding,Observable<ResponeseInfo> observable){
        observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberImpl<ResponeseInfo>(){
                    @Override
                    public void onNext(ResponeseInfo responeseInfo) {
                        // Only status 200 acts, toasting and starting the countdown on the code
                        // button; any other status passes with no feedback here.
                        switch (responeseInfo.getStatusCode()) {
                            case 200:
                                ToastUtils.show(MyApplication.context, "发送成功");
                                binding.getVerifiCodeBtn.startCount();
                                break;
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        getActionB().setTitle(getString(R.string.Register));
    }
}
