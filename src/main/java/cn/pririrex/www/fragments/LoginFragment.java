/*
 * Login entry screen that inflates its layout through data binding, sets the action bar title to
 * the word for login, and wires two buttons that swap the login_layout_id container to a fresh
 * LandFragment or RegFragment on every click.
 */
package cn.pririrex.www.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.pririrex.www.utils.Common;

import com.app.vipc.R;
import com.app.vipc.databinding.FragmentLoginBinding;

public class LoginFragment extends BaseFragment {

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        FragmentLoginBinding fragmentLoginBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        setContentView(fragmentLoginBinding.getRoot());

        getActionB().setTitle("登录");
        Common.setRxClicks(fragmentLoginBinding.btnLand.btn, o -> Common.replaceFragment(getActivity().getSupportFragmentManager(), R.id.login_layout_id, new LandFragment()));
        Common.setRxClicks(fragmentLoginBinding.btnReg.btn, o -> Common.replaceFragment(getActivity().getSupportFragmentManager(), R.id.login_layout_id, new RegFragment()));
    }
}
