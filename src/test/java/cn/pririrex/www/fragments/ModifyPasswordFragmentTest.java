/*
 * Exercises the change-password form reached from the account screen. Each test creates its own
 * user with RegFragmentTest.addUser, logs in through AccountManageFragmentTest.openAccount, opens
 * the form from the account row, and fills the FragmentLoginEditBinding found through one of the
 * form's views. The first test checks that a wrong old password is refused with the server's
 * message and that the right one changes the stored password. The second checks that pressing back
 * before the answer still ends with the success toast and the new password on the server.
 */
package cn.pririrex.www.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.activities.AccountManageActivity;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.state.StateManager;

import com.app.vipc.R;
import com.app.vipc.databinding.FragmentLoginEditBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 账号管理“修改密码”行 → 原密码错误时显示服务器的话，正确时改掉密码
 */
@RunWith(RobolectricTestRunner.class)
public class ModifyPasswordFragmentTest {

    @Before
    public void loggedOut() {
        // A logout is posted before every test, so no login left over from another test carries
        // into this one.
        StateManager.getDefaultInstance().post(new LogoutState());
    }

    @Test
    public void passwordChangesWithTheRightOldOne() {
        // Each test uses its own mobile number, so changing the password touches no account that
        // another test relies on.
        RegFragmentTest.addUser("13800000168", "改密码的人");
        AccountManageActivity account = AccountManageFragmentTest.openAccount("13800000168", "123456");
        AccountManageFragmentTest.rows(account).settingModifyPassword.getRoot().performClick();
        // A condition that is never true just runs the main looper for 200 ms, giving the fragment
        // transaction time to add the form.
        StandIn.idleUntil(() -> false, 200);
        // findBinding on a view inside the form returns the binding of the layout that holds it,
        // which gives direct access to the form's fields.
        FragmentLoginEditBinding form = DataBindingUtil.findBinding(account.findViewById(R.id.new_passwordEdit));
        assertEquals(account.getString(R.string.ChangePwd), account.getSupportActionBar().getTitle());
        form.passwordEdit.setText("000000");
        form.newPasswordEdit.setText("pass6868");
        form.btnRed.btn.performClick();
        assertTrue(StandIn.idleUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));

        // Only the old password is corrected; the new password typed earlier stays in its field.
        form.passwordEdit.setText("123456");
        StandIn.idleUntil(() -> false, 1200); // the button takes one click a second
        form.btnRed.btn.performClick();
        // The form pops itself off the back stack on success, so a count of 0 marks the change as
        // done.
        assertTrue(StandIn.idleUntil(() -> account.getSupportFragmentManager().getBackStackEntryCount() == 0, 10000));
        assertEquals(account.getString(R.string.ChangePwdSuccessful), ShadowToast.getTextOfLatestToast());
        // The server store must now hold the new password for that mobile.
        assertEquals("pass6868", StandIn.server().store.find("users", "mobile", "13800000168").get("password").getAsString());
    }

    /** Going back before the server answers: the change is still told as done. */
    @Test
    public void passwordChangeLeftBeforeTheAnswerSaysDone() {
        RegFragmentTest.addUser("13800000169", "改完就走的人");
        AccountManageActivity account = AccountManageFragmentTest.openAccount("13800000169", "123456");
        AccountManageFragmentTest.rows(account).settingModifyPassword.getRoot().performClick();
        StandIn.idleUntil(() -> false, 200);
        FragmentLoginEditBinding form = DataBindingUtil.findBinding(account.findViewById(R.id.new_passwordEdit));
        form.passwordEdit.setText("123456");
        form.newPasswordEdit.setText("pass6969");
        form.btnRed.btn.performClick();
        // Back is pressed before the looper runs, so the request is still pending when the form
        // goes away.
        account.onBackPressed();
        assertTrue(StandIn.idleUntil(() -> "pass6969".equals(StandIn.server().store.find("users", "mobile", "13800000169")
                .get("password").getAsString()), 10000));
        // showedToast checks every toast shown, not only the latest one.
        assertTrue(StandIn.idleUntil(() -> ShadowToast.showedToast(account.getString(R.string.ChangePwdSuccessful)), 10000));
    }
}
