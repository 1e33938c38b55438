package cn.pririrex.www.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.activities.MainActivity;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.state.StateManager;

import android.databinding.DataBindingUtil;

import com.app.vipc.R;
import com.app.vipc.databinding.FragmentLoginBinding;
import com.app.vipc.databinding.FragmentLoginEditBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J60: 个人页“账号”行 → 登录页 → 输入手机号和密码登录
 */
@RunWith(RobolectricTestRunner.class)
public class LandFragmentTest {

    @Before
    public void loggedOut() {
        StateManager.getDefaultInstance().post(new LogoutState());
    }

    /** From the app's start: the personal tab's account row opens the login screen. */
    static LoginActivity openLogin() {
        MainActivity main = StandIn.launch().get();
        shadowOf(main).getNextStartedActivity();
        ((RadioButton) main.findViewById(R.id.tab_rb_g)).setChecked(true);
        StandIn.idleUntil(() -> false, 100);
        main.findViewById(R.id.itemLayout2).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    @Test
    public void phoneAndPasswordLogIn() {
        LoginActivity login = openLogin();
        FragmentLoginEditBinding form = land(login);
        form.phoneNumEdit.setText("13800000002");
        form.passwordEdit.setText("123456");
        form.btnRed.btn.performClick();
        assertTrue(StandIn.idleUntil(() -> StateManager.getDefaultInstance().isLogin(), 10000));
        LoginState state = (LoginState) StateManager.getDefaultInstance().getCurState();
        assertEquals("双色球小王", state.getNickname());
        assertTrue(login.isFinishing());
    }

    /** 登录 on the login screen: the password form. */
    static FragmentLoginEditBinding land(LoginActivity login) {
        FragmentLoginBinding start = DataBindingUtil.findBinding(login.findViewById(R.id.iv_logo));
        start.btnLand.btn.performClick();
        StandIn.idleUntil(() -> login.findViewById(R.id.phoneNumEdit) != null, 1000);
        return DataBindingUtil.findBinding(login.findViewById(R.id.phoneNumEdit));
    }
}
