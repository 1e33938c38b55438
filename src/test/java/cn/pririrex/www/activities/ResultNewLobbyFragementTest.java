package cn.pririrex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.fragments.LotteryResultBaseFragment;

import com.app.vipc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Home page 2 is the results lobby; one lobby answer fills the 全国, 地方 and 高频 tabs. */
@RunWith(RobolectricTestRunner.class)
public class ResultNewLobbyFragementTest {

    /** Opens home page 2 and waits until the lobby shows the latest 双色球 issue of the stand-in. */
    static View openLobby(MainActivity main) {
        ((ViewPager) main.findViewById(R.id.ViewPager)).setCurrentItem(2);
        View lobby = lobbyFragment(main.getSupportFragmentManager()).getView();
        assertTrue(StandIn.idleUntil(() -> find(lobby, "2026146期") != null, 10000));
        return lobby;
    }

    static Fragment lobbyFragment(FragmentManager fm) {
        if (fm.getFragments() == null) {
            return null;
        }
        for (Fragment f : fm.getFragments()) {
            if (f instanceof ResultNewLobbyFragement) {
                return f;
            }
            Fragment inner = f == null ? null : lobbyFragment(f.getChildFragmentManager());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Clicks the lobby card that shows the given text and gives the intent it started. */
    static Intent clickCard(Activity activity, View lobby, String text) {
        View v = find(lobby, text);
        while (((View) v.getParent()).getId() != R.id.lobbyLayout) {
            v = (View) v.getParent();
        }
        v.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    static void texts(View view, StringBuilder sb) {
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void lobbyShowsEachLotterysLatestDrawAndOpensItsDetail() {
        MainActivity main = StandIn.launch().get();
        View lobby = openLobby(main);
        StringBuilder sb = new StringBuilder();
        texts(lobby, sb);
        String screen = sb.toString();
        // 全国: latest 大乐透 and 胜负彩; 地方 and 高频 cards from the same answer
        assertTrue(screen, screen.contains("26151期") && screen.contains("胜负彩"));
        // 地方: cards 2 and 4 (南粤36选7, 深圳风采) show their latest draws too
        assertTrue(screen, screen.contains("南粤36选7\n2026129期") && screen.contains("深圳风采\n2026149期"));
        System.out.println(screen);

        Intent detail = clickCard(main, lobby, "2026146期");
        assertEquals(ResultDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("ssq", detail.getStringExtra("game"));
        assertEquals("2026146", detail.getStringExtra("issue"));
        assertEquals(1, detail.getIntExtra("categrory", 0));
    }

    static int resultTabs(FragmentManager fm) {
        int n = 0;
        if (fm.getFragments() != null) {
            for (Fragment f : fm.getFragments()) {
                n += f instanceof LotteryResultBaseFragment ? 1 : 0;
                n += f == null ? 0 : resultTabs(f.getChildFragmentManager());
            }
        }
        return n;
    }

    @Test
    public void recreatedLobbyKeepsItsThreeTabs() {
        ActivityController<MainActivity> controller = StandIn.launch();
        openLobby(controller.get());
        // e.g. the screen is turned: the restored 全国, 地方 and 高频 tabs are reused, not doubled
        MainActivity main = controller.recreate().get();
        openLobby(main);
        assertEquals(3, resultTabs(main.getSupportFragmentManager()));
    }

    /** The older lobby fragment (nothing opens it) closed before its delayed request goes out: nothing runs on it afterwards. */
    @Test
    public void lobbyClosedBeforeItsRequestDoesNotCrash() {
        StandIn.pointApp();
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ResultLobbyFragment()).commitNow();
        host.pause().stop().destroy();
        StandIn.idleUntil(() -> false, 1500);
    }
}
