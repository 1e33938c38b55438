/*
 * Turns the login edit layout into a change-password form by hiding the login and SMS fields and
 * showing the new-password field. Its red button sends the current login token with the old and
 * new passwords. The request is made only when the current state is a LoginState. On success, the
 * returned AuthInfo goes to LandFragment.loginFinish, a toast is shown and the fragment pops
 * itself off the back stack. onResume sets the host activity's title.
 */
package cn.pririrex.www.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.pririrex.www.activities.AccountManageActivity;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.AuthInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.state.BaseState;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.ToastUtils;

import com.app.vipc.R;
import com.app.vipc.databinding.FragmentLoginEditBinding;
import com.google.gson.JsonObject;

import data.VipcDataClient;

import rx.SubscriberImpl;
import rx.android.schedulers.AndroidSchedulers;

public class ModifyPasswordFragment extends BaseFragment {


  @Override
  protected void onCreateView(Bundle savedInstanceState) {
    super.onCreateView(savedInstanceState);

    final FragmentLoginEditBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_edit, container, false);
    setContentView(binding.getRoot());
    binding.loginEditLayout.setVisibility(View.GONE);
    binding.layoutSms.setVisibility(View.GONE);
    binding.passwordEdit.setHint("输入原密码");
    binding.newPasswordEditLayout.setVisibility(View.VISIBLE);
    binding.btnRed.setText("确认");
    LoginActivity.addTextCleanListener(binding);
    Common.setRxClicks(binding.btnRed.btn, (o) -> {

      // The state and both inputs are read when the button is clicked, not when the view is
      // created, so the latest text and token are sent.
      BaseState baseState = StateManager.getDefaultInstance().getCurState();
      // With any state other than LoginState, the click does nothing.
      if (baseState instanceof LoginState) {
        LoginState loginState = (LoginState) baseState;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("nutk", loginState.getNutk());
        jsonObject.addProperty("oldPassword", binding.passwordEdit.getText().toString());
        jsonObject.addProperty("newPassword", binding.newPasswordEdit.getText().toString());

        VipcDataClient.getAuth().modifyPassword(jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberImpl<AuthInfo>() {
                  @Override
                  public void onNext(AuthInfo authInfo) {
                    // The fresh AuthInfo from the server is handled the same way as the result of
                    // a login.
                    LandFragment.loginFinish(authInfo);
                    ToastUtils.show(MyApplication.context, MyApplication.context.getString(R.string.ChangePwdSuccessful));
                    // The response can arrive after the fragment has been detached, when
                    // getActivity() is null, so the back-stack pop is skipped in that case.
                    if (getActivity() != null){
                      getActivity().getSupportFragmentManager().popBackStackImmediate();
                    }
                  }
                });


      }

    });

  }

  @Override
  public void onResume() {
    super.onResume();
    // The cast requires the host to be AccountManageActivity; any other host throws
    // ClassCastException here.
    AccountManageActivity manageActivity = (AccountManageActivity) getActivity();
    manageActivity.setTitle(getString(R.string.ChangePwd));
  }
}
