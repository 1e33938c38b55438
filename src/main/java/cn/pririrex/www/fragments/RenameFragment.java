/*
 * Shows a single nickname field for the logged-in user and sends the new nickname to the server.
 * The shared login-edit layout is reused with its password, SMS and login sections hidden and the
 * rename section shown. The current state from StateManager must be a LoginState; otherwise the
 * activity is closed at once. On a 200 reply the new nickname is written into that same
 * LoginState, which is then posted through StateManager, and the fragment pops itself off the back
 * stack.
 */
package cn.pririrex.www.fragments;

import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.ResponeseInfo;
import cn.pririrex.www.state.BaseState;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.Common;

import com.app.vipc.R;
import com.app.vipc.databinding.FragmentLoginEditBinding;
import com.google.gson.JsonObject;

import data.VipcDataClient;

import rx.SubscriberImpl;
import rx.android.schedulers.AndroidSchedulers;

public class RenameFragment extends BaseFragment {
    /**
     * Kept as a field so the response subscriber can read the edited text after the request
     * returns.
     */
    private FragmentLoginEditBinding binding;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_edit, container, false);
        setContentView(binding.getRoot());
        LoginActivity.addTextCleanListener(binding);

        binding.passwordEditLayout.setVisibility(View.GONE);
        binding.layoutSms.setVisibility(View.GONE);
        binding.loginEditLayout.setVisibility(View.GONE);
        binding.renameLayout.setVisibility(View.VISIBLE);

        binding.btnRed.setText("确认");

        BaseState baseState = StateManager.getDefaultInstance().getCurState();
        if (baseState instanceof LoginState) {
            LoginState loginState = (LoginState)baseState;
            binding.renameEdit.setText(loginState.getNickname());

            // The click action closes over the loginState captured at view creation, so the nutk
            // sent is the one current when the screen opened; the body carries nutk and the field
            // text as nickname.
            Common.setRxClicks(binding.btnRed.btn, aVoid -> {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("nutk", loginState.getNutk());
                jsonObject.addProperty("nickname", binding.renameEdit.getText().toString());
                final ProgressDialog progressDialog = ProgressDialog.show(getActivity(), "", getString(R.string.HoldOnChanging));
                SubscriberImpl<ResponeseInfo> responeseInfoSubscriber = getResponeseInfoSubscriber(loginState, progressDialog);
                responeseInfoSubscriber.setDialog(progressDialog);
                VipcDataClient.getAuth().rename(jsonObject)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(responeseInfoSubscriber);
            });
        } else {
            getActivity().finish();
        }


    }

    @NonNull
    private SubscriberImpl<ResponeseInfo> getResponeseInfoSubscriber(LoginState loginState, ProgressDialog progressDialog) {
        return new SubscriberImpl<ResponeseInfo>() {
            // onStart runs when the request is subscribed, so the dialog is made non-cancelable
            // and visible before any reply can come back.
            @Override
            public void onStart() {
                progressDialog.setCancelable(false);
                progressDialog.show();
            }

            @Override
            public void onNext(ResponeseInfo responeseInfo) {
                switch (responeseInfo.getStatusCode()) {
                    case 200:

                        // The shared LoginState object is changed in place and flagged as renamed
                        // before being posted to StateManager.
                        loginState.setNickname(binding.renameEdit.getText().toString());
                        loginState.setRenamed(true);
                        StateManager.getDefaultInstance().post(loginState);

                        // Hides the keyboard before leaving; the back-stack pop is skipped when
                        // the fragment is already detached.
                        Common.showIM(false,binding.renameEdit);
                        if (getActivity() != null) {
                            getActivity().getSupportFragmentManager().popBackStackImmediate();
                        }
                        break;
                }
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        getActionB().setTitle(getString(R.string.ChangeNickname));
    }
}
