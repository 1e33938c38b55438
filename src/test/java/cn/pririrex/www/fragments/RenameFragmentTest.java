/*
 * Checks that the nickname can be changed only once. The test opens the nickname form from the
 * account screen, saves a new name, and confirms the change on screen, in the server store and in
 * the LoginState renamed flag. A second click on the row is then refused locally. A direct rename
 * call through VipcDataClient is refused by the server with the same message and leaves the stored
 * name unchanged.
 */
package cn.pririrex.www.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.databinding.DataBindingUtil;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.activities.AccountManageActivity;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.state.StateManager;

import com.app.vipc.R;
import com.app.vipc.databinding.FragmentLoginEditBinding;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import data.VipcDataClient;

import retrofit2.HttpException;

/**
 * 账号管理“昵称”行 → 改昵称，只能改一次
 */
@RunWith(RobolectricTestRunner.class)
public class RenameFragmentTest {

    @Before
    public void loggedOut() {
        // A logout is posted before the test, so it logs in as its own user.
        StateManager.getDefaultInstance().post(new LogoutState());
    }

    @Test
    public void nicknameChangesOnce() throws Exception {
        RegFragmentTest.addUser("13800000167", "改名前");
        AccountManageActivity account = AccountManageFragmentTest.openAccount("13800000167", "123456");
        AccountManageFragmentTest.rows(account).settingNickName.getRoot().performClick();
        // The looper runs for 200 ms so the rename form can be added.
        StandIn.idleUntil(() -> false, 200);
        FragmentLoginEditBinding form = DataBindingUtil.findBinding(account.findViewById(R.id.renameEdit));
        // The form opens filled in with the current nickname.
        assertEquals("改名前", form.renameEdit.getText().toString());
        form.renameEdit.setText("改名以后");
        form.btnRed.btn.performClick();
        // The form pops off the back stack after saving, so a count of 0 marks the rename as done.
        assertTrue(StandIn.idleUntil(() -> account.getSupportFragmentManager().getBackStackEntryCount() == 0, 10000));
        assertTrue(StandIn.screenText(account).contains("改名以后"));
        assertEquals("改名以后", StandIn.server().store.find("users", "mobile", "13800000167").get("nickname").getAsString());
        // The local login state must record that the rename has been used.
        assertTrue(((LoginState) StateManager.getDefaultInstance().getCurState()).isRenamed());

        StandIn.idleUntil(() -> false, 1200); // the row takes one click a second
        AccountManageFragmentTest.rows(account).settingNickName.getRoot().performClick();
        // The second click is refused with a toast, and no form is pushed, so the back stack stays
        // empty.
        assertEquals("昵称只能修改一次", ShadowToast.getTextOfLatestToast());
        assertEquals(0, account.getSupportFragmentManager().getBackStackEntryCount());
        // 服务器也只改一次
        JsonObject again = new JsonObject();
        // The nutk token from the current login state authenticates the direct call, which skips
        // the app's own check.
        again.addProperty("nutk", ((LoginState) StateManager.getDefaultInstance().getCurState()).getNutk());
        again.addProperty("nickname", "再改一次");
        try {
            // toBlocking().first() waits for the answer. An HTTP error answer reaches the catch
            // block as an HttpException, while a success falls through to fail().
            VipcDataClient.getAuth().rename(again).toBlocking().first();
            fail();
        } catch (HttpException e) {
            // The server's error body carries the same message the app shows.
            assertTrue(e.response().errorBody().string().contains("昵称只能修改一次"));
        }
        // The refused call must leave the stored nickname as it was.
        assertEquals("改名以后", StandIn.server().store.find("users", "mobile", "13800000167").get("nickname").getAsString());
    }
}
