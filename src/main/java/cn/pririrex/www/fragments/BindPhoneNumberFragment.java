/*
 * Reuses the phone, SMS and password screen inherited from RetrievePasswordFragment to bind a
 * phone number to the logged-in account. Binding takes two steps. First the SMS code is verified
 * through bindPhoneNumber. On status 200 the screen switches to password entry, and the button is
 * rebound to setPassword, sending the same JSON object with the password added. A valid AuthInfo
 * then logs the user in through LandFragment.loginFinish and pops this fragment. getSmsObservable
 * supplies the bind-specific SMS request for the inherited send-code flow.
 */
package cn.pririrex.www.fragments;

import android.view.View;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.AuthInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.ResponeseInfo;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.ToastUtils;

import com.app.vipc.R;
import com.google.gson.JsonObject;

import data.VipcDataClient;

import rx.Observable;
import rx.SubscriberImpl;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class BindPhoneNumberFragment extends RetrievePasswordFragment {
    @Override
    public void onResume () {
        super.onResume();
        // The title is reapplied on every resume. getActionB must return a non-null action bar.
        getActionB().setTitle("绑定手机号码");
    }

    @Override
    protected void proofreadingVerificationCode () {
        // If the user is not logged in, getLoginState finishes the activity and returns null, so
        // nothing further runs.
        final LoginState loginState = getLoginState();
        if (loginState != null) {
            String messageCode = binding.verificationCodeEdit.getText().toString();
            String phone = binding.phoneNumEdit.getText().toString();
            // The code must be exactly four characters. For example, "123" or "12345" shows the
            // InputCaptcha toast and makes no request.
            if (messageCode.length() != 4) {
                ToastUtils.show(getActivity(), getString(R.string.InputCaptcha));
            } else {
                if (Common.isMobileNum(phone)) {
                    // Built with an empty password and the user's nutk. The same object is
                    // captured by the click action below and later mutated with the real password.
                    final JsonObject jsonObject = LandFragment.getLoginJsonObject(phone,"",messageCode);
                    jsonObject.addProperty("nutk",loginState.getNutk());
                    VipcDataClient.getAuth().bindPhoneNumber(jsonObject).observeOn(AndroidSchedulers.mainThread()).subscribe(new SubscriberImpl<ResponeseInfo>() {
                        @Override
                        public void onNext (ResponeseInfo responeseInfo) {
                            // Only status 200 is handled. Any other status leaves the screen
                            // unchanged without a message.
                            switch (responeseInfo.getStatusCode()) {
                                case 200:
                                    binding.passwordEditLayout.setVisibility(View.VISIBLE);
                                    binding.layoutSms.setVisibility(View.GONE);
                                    binding.btnRed.setText("完成");
                                    Common.setRxClicks(binding.btnRed.btn, new Action1<Void>() {
                                        @Override
                                        public void call (Void aVoid) {
                                            // Reads the password at click time, so each tap sends
                                            // the current text.
                                            jsonObject.addProperty("password", binding.passwordEdit.getText().toString());
                                            VipcDataClient.getAuth().setPassword(jsonObject).observeOn(AndroidSchedulers.mainThread()).subscribe(new SubscriberImpl<AuthInfo>() {
                                                @Override
                                                public void onNext (AuthInfo authInfo) {
                                                    // The result is accepted only when it has an id and
                                                    // a valid mobile number and the fragment is still
                                                    // attached. Otherwise nothing happens.
                                                    if (authInfo.get_id() != null && Common.isMobileNum(authInfo.getMobile()) && getActivity() != null) {
                                                        ToastUtils.show(getApplicationContext(), "绑定手机成功");
                                                        LandFragment.loginFinish(authInfo);
                                                        getActivity().getSupportFragmentManager().popBackStack();
                                                    }
                                                }
                                            });
                                        }
                                    });
                                    break;
                            }
                        }
                    });
                } else {
                    ToastUtils.show(MyApplication.context, MyApplication.context.getString(R.string.MobileNotRight));
                }
            }
        }
    }

    @Override
    public Observable<ResponeseInfo> getSmsObservable (String phone) {
        // Requests the bind SMS, rather than the password-reset SMS, for the given phone number.
        return VipcDataClient.getAuth().getBindPhoneSms(LandFragment.getLoginJsonObject(phone));
    }
}
