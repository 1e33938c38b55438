/*
 * Tests betting in a live room's guessing tab and the daily sign-in dialog. betTab logs a user in
 * with StandIn.login and opens football match m7. It waits until the bet fragment's balance shows
 * only digits, then moves the pager to the bet page. Picking an outcome opens a PopupWindow; pay
 * types an amount and presses its bet button. The checks compare the user's caidou in the server
 * store with the balance text on screen. After each test a LogoutState is posted so the shared
 * StateManager does not carry this login into the next test.
 */
package cn.pririrex.www.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.activities.LiveRoomActivity;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.activities.LiveRoomActivityTest;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.state.StateManager;

import com.app.vipc.R;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import data.VipcDataClient;

/**
 * 直播间竞猜 tab 下注（弹窗的彩豆数额：空和低于 100 由 app 拒绝，超过余额由服务器拒绝），每日签到领彩豆
 */
@RunWith(RobolectricTestRunner.class)
public class LiveBetFragmentTest {

    @After
    public void logout() {
        StateManager.getDefaultInstance().post(new LogoutState());
    }

    private static LiveRoomActivity betTab(String mobile) {
        StandIn.login(mobile);
        LiveRoomActivity room = LiveRoomActivityTest.openRoom("football", "m7");
        // The bet fragment is taken from the room's fragments, and findFirst().get() throws if
        // there is none.
        LiveBetFragment bet = room.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LiveBetFragment).map(f -> (LiveBetFragment) f).findFirst().get();
        TextView balance = (TextView) bet.getView().findViewById(R.id.balance);
        // A balance made only of digits means the user's caidou has been loaded and shown.
        assertTrue(StandIn.idleUntil(() -> balance.getText().toString().matches("\\d+"), 10000));
        ((ViewPager) room.findViewById(R.id.viewPager)).setCurrentItem(2);
        return room;
    }

    private static TextView balance(LiveRoomActivity room) {
        return (TextView) room.findViewById(R.id.balance);
    }

    private static void pay(PopupWindow popup, String amount) {
        ((EditText) popup.getContentView().findViewById(R.id.inputBalance)).setText(amount);
        popup.getContentView().findViewById(R.id.palyBet).performClick();
    }

    @Test
    public void pickOpensAmountPopupAndBetLowersBalance() {
        LiveRoomActivity room = betTab("13800000001");
        ArrayList<View> views = new ArrayList<>();
        // findViewsWithText appends to the list, so it is cleared on every poll.
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the word.
        assertTrue(StandIn.idleUntil(() -> {
            views.clear();
            room.getWindow().getDecorView().findViewsWithText(views, "主胜", View.FIND_VIEWS_WITH_TEXT);
            return !views.isEmpty();
        }, 10000));
        views.get(0).performClick();
        // The popup is the latest PopupWindow Robolectric tracked for the application.
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());

        JsonObject u1 = StandIn.server().store.find("users", "_id", "u1");
        long before = u1.get("caidou").getAsLong();
        pay(popup, "200");
        // Both the server record and the screen must drop by exactly 200; for example, 1000
        // becomes 800 in each.
        assertTrue(StandIn.idleUntil(() -> u1.get("caidou").getAsLong() == before - 200
                && balance(room).getText().toString().equals(String.valueOf(before - 200)), 10000));
    }

    /** 空、低于 100 在 app 里拒绝；超过余额服务器拒绝，余额不变 */
    @Test
    public void betAmountBounds() {
        LiveRoomActivity room = betTab("13800000003");
        ArrayList<View> views = new ArrayList<>();
        assertTrue(StandIn.idleUntil(() -> {
            views.clear();
            room.getWindow().getDecorView().findViewsWithText(views, "客胜", View.FIND_VIEWS_WITH_TEXT);
            return !views.isEmpty();
        }, 10000));
        views.get(0).performClick();
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        JsonObject u3 = StandIn.server().store.find("users", "_id", "u3");
        long before = u3.get("caidou").getAsLong();

        // The empty and 99 amounts are refused inside the app before any request, so their toasts
        // can be read at once.
        pay(popup, "");
        assertEquals("请输入竞猜彩豆数额", ShadowToast.getTextOfLatestToast());
        pay(popup, "99");
        assertEquals("竞猜彩豆不能低于100", ShadowToast.getTextOfLatestToast());
        // The count of bet records is taken now so the test can show that the refused bet adds
        // none.
        int bets = StandIn.server().store.all("betRecords").size();
        // This amount is 100 more than the user's balance.
        pay(popup, String.valueOf(before + 100));
        // The wait lasts until the progress toast is replaced by the outcome.
        assertTrue(StandIn.idleUntil(() -> !"正在投注，请稍后……".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(before, u3.get("caidou").getAsLong());
        assertEquals(bets, StandIn.server().store.all("betRecords").size());
    }

    @Test
    public void guestPickGoesToLogin() {
        // No login happens here, so the pick is made as a guest.
        LiveRoomActivity room = LiveRoomActivityTest.openRoom("football", "m7");
        ArrayList<View> views = new ArrayList<>();
        assertTrue(StandIn.idleUntil(() -> {
            views.clear();
            room.getWindow().getDecorView().findViewsWithText(views, "主胜", View.FIND_VIEWS_WITH_TEXT);
            return !views.isEmpty();
        }, 10000));
        views.get(0).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dailySignShowsSevenPrizesAndRaisesBalanceOnce() throws Exception {
        LiveRoomActivity room = betTab("13800000002");
        JsonObject u2 = StandIn.server().store.find("users", "_id", "u2");
        long before = u2.get("caidou").getAsLong();
        // A one-element array lets the lambda store the dialog it finds.
        Dialog[] shown = new Dialog[1];
        // 这个直播间的签到框（同一 JVM 里前面测试的直播间可能还有回调）
        assertTrue(StandIn.idleUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // A dialog's context wraps its activity, so the base context is compared with this
                // room. When several dialogs match, the last one in the list is kept.
                if (d.isShowing() && ((ContextWrapper) d.getContext()).getBaseContext() == room) {
                    shown[0] = d;
                }
            }
            return shown[0] != null;
        }, 10000));
        Dialog dialog = shown[0];
        RecyclerView prizes = (RecyclerView) dialog.findViewById(R.id.recyclerView);
        // The sign-in dialog lists seven prizes.
        assertEquals(7, prizes.getAdapter().getItemCount());
        ArrayList<View> get = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(get, "领取", View.FIND_VIEWS_WITH_TEXT);
        get.get(0).performClick();
        // Signing in raises the balance by 10 both on screen and on the server.
        assertTrue(StandIn.idleUntil(() -> balance(room).getText().toString().equals(String.valueOf(before + 10)), 10000));
        assertEquals(before + 10, u2.get("caidou").getAsLong());
        // 同一天第二次签到被拒绝
        assertEquals(400, VipcDataClient.getJCGame().dailySign().execute().code());
    }
}
