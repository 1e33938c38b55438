/*
 * Runs password recovery as two steps on one screen. First the user gets an SMS code through
 * RegFragment.getSmsCode and taps the button, which checks code length and phone format and asks
 * the server to verify the code. When the server answers 200, the SMS section is hidden, the
 * password field appears and the button gets a new click action that sends phone, new password and
 * the same code to the reset endpoint. A 200 reply to that reset saves the password locally
 * through PasswordHelp and pops the fragment. getSmsObservable is public and the binding and
 * proofreadingVerificationCode are protected, so subclasses can reach them.
 */
package cn.pririrex.www.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.ResponeseInfo;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.PasswordHelp;
import cn.pririrex.www.utils.ToastUtils;

import com.app.vipc.R;
import com.app.vipc.databinding.FragmentLoginEditBinding;
import com.google.gson.JsonObject;

import data.VipcDataClient;

import rx.Observable;
import rx.SubscriberImpl;
import rx.android.schedulers.AndroidSchedulers;

public class RetrievePasswordFragment extends BaseFragment {
    /**
     * Protected so the verification step and subclasses can reach the form; it is set in
     * onCreateView before any click can fire.
     */
    protected FragmentLoginEditBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_edit, container, false);
        setContentView(binding.getRoot());

        LoginActivity.addTextCleanListener(binding);

        // The password field stays hidden until the code is verified, so step one shows only the
        // phone and SMS inputs.
        binding.passwordEditLayout.setVisibility(View.GONE);
        binding.btnRed.setText("下一步");

        Common.setRxClicks(binding.btnRed.btn, aVoid -> proofreadingVerificationCode());

        // Requesting a code here needs only a valid mobile number, unlike registration, which also
        // checks the password.
        Common.setRxClicks(binding.getVerifiCodeBtn, aVoid -> {
            String phone = binding.phoneNumEdit.getText().toString();
            if(!Common.isMobileNum(phone)){
                ToastUtils.show(MyApplication.context, MyApplication.context.getString(R.string.MobileNotRight));
            }else {
                RegFragment.getSmsCode(binding, getSmsObservable(phone));
            }

        });

    }

    /**
     * Builds the request from the phone alone; getSmsCode subscribes to it, so nothing is sent
     * until the button handler passes it on.
     */
    public Observable<ResponeseInfo> getSmsObservable(String phone) {
        return VipcDataClient.getAuth().getRetrieveSmsCode(LandFragment.getLoginJsonObject(phone));
    }

    @Override
    public void onResume() {
        super.onResume();
        getActionB().setTitle(getString(R.string.getPwdBack));
    }

    protected void proofreadingVerificationCode() {
        String messageCode = binding.verificationCodeEdit.getText().toString();
        // Captured once as final, so the reset step later sends the number as it stood at
        // verification time, not what the field holds then.
        final String phone = binding.phoneNumEdit.getText().toString();
        // Checks run in order: a code not exactly 4 characters gets the captcha toast, then a bad
        // phone format gets its own toast; only with both valid is the check request sent, with an
        // empty password.
        if (messageCode.length() != 4) {
            ToastUtils.show(getActivity(), getString(R.string.InputCaptcha));
        } else {
            if (!Common.isMobileNum(binding.phoneNumEdit.getText().toString())) {
                ToastUtils.show(MyApplication.context, MyApplication.context.getString(R.string.MobileNotRight));
            } else {
                JsonObject jsonObject = LandFragment.getLoginJsonObject(binding.phoneNumEdit.getText().toString(), "", messageCode);
                VipcDataClient.getAuth().checkRetrieveSmsCode(jsonObject)
                            .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SubscriberImpl<ResponeseInfo>(){
                            @Override
                            public void onNext(ResponeseInfo responeseInfo) {
                                switch (responeseInfo.getStatusCode()) {
                                    case 200:
                                        // Code verified: show the password field and turn the button into the reset step
                                        binding.passwordEditLayout.setVisibility(View.VISIBLE);
                                        binding.layoutSms.setVisibility(View.GONE);
                                        binding.btnRed.setText("完成");
                                        // The reset request reuses messageCode from the first step
                                        // together with the password field's current text.
                                        Common.setRxClicks(binding.btnRed.btn, aVoid -> {
                                            VipcDataClient.getAuth().retrievePassword(LandFragment.getLoginJsonObject(phone, binding.passwordEdit.getText().toString(), messageCode))
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new SubscriberImpl<ResponeseInfo>() {

                                                        @Override
                                                        public void onNext(ResponeseInfo authInfo) {

                                                            switch (authInfo.getStatusCode()) {
                                                                case 200:
                                                                    // The saved password is read from the field again
                                                                    // after the reply, and only while the fragment is
                                                                    // attached.
                                                                    if (getActivity() != null) {
                                                                        ToastUtils.show( getApplicationContext(), getString(R.string.PwdResetSuccessful));
                                                                        PasswordHelp.savePassword(MyApplication.context, phone, binding.passwordEdit.getText().toString());
                                                                        getActivity().getSupportFragmentManager().popBackStack();
                                                                    }
                                                                    break;
                                                            }

                                                        }


                                                    });
                                        });
                                        break;
                                }
                            }
                        });

            }
        }
    }

}
