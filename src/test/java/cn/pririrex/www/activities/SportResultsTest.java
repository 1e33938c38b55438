/*
 * Checks the sports result screens reached from the results lobby. openCard launches MainActivity,
 * finds a card by its label, clicks the card's view under lobbyLayout and builds whichever started
 * activity matches the wanted class. The soccer and basketball tests then pick a past day through
 * onDateSelected and follow a bottom button to the next screen. The 北京单场 and 胜负过关 tests switch
 * issues through the menu's single-choice dialog with pickIssue. Every wait polls
 * StandIn.idleUntil against the screen text.
 */
package cn.pririrex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import cn.pririrex.www.StandIn;

import com.app.vipc.R;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/**
 * 开奖大厅(首页第 3 页)的竞彩/北单卡片打开各自的赛果页, 赛果来自替身服务器的比赛
 */
@RunWith(RobolectricTestRunner.class)
public class SportResultsTest {

    /** Starts the app, waits for the results lobby's card named name and clicks it; returns the screen it opens. */
    static <T extends Activity> T openCard(String name, Class<T> screen) {
        MainActivity main = StandIn.launch().get();
        // A one-element array lets the lambda hand back the view it found, since a lambda can only
        // capture effectively final locals.
        View[] card = new View[1];
        assertTrue(StandIn.idleUntil(() -> (card[0] = find(main.getWindow().getDecorView(), name)) != null, 15000));
        View v = card[0];
        // Climbs from the label up to the direct child of lobbyLayout, the view that is clicked.
        // The loop assumes the label sits somewhere inside lobbyLayout.
        while (((View) v.getParent()).getId() != R.id.lobbyLayout) {
            v = (View) v.getParent();
        }
        v.performClick();
        Intent intent;
        // The click may start more than one activity. Recorded intents are taken in order until
        // one names the requested class, and assertNotNull fails the test if none are left.
        do {
            intent = shadowOf(main).getNextStartedActivity();
            assertNotNull(intent);
        } while (!screen.getName().equals(intent.getComponent().getClassName()));
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // 竞彩赛果: 先等当天的请求答完再换日期, 像用户那样: 两个答复谁后到, 谁的列表留下
        View mask = activity.findViewById(R.id.mask);
        // Only a screen that is an AthleticLotteryResultActivity is held here, until its mask goes
        // GONE after the current day's answer. A later date change then cannot race that first
        // request. Any other screen is returned at once.
        assertTrue(StandIn.idleUntil(() -> !(activity instanceof AthleticLotteryResultActivity) || mask.getVisibility() == View.GONE, 10000));
        return activity;
    }

    static View find(View view, String text) {
        // contentEquals compares against the CharSequence as it is, so styled text matches without
        // a toString.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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
    public void soccerResultsOfAPickedDay() {
        SoccerLotteryResultActivity activity = openCard("竞彩足球", SoccerLotteryResultActivity.class);
        Calendar day = Calendar.getInstance();
        // The day is two days back from the current clock. onDateSelected is called directly
        // instead of going through the date picker.
        day.add(Calendar.DAY_OF_MONTH, -2);
        activity.onDateSelected(day.getTime());
        assertTrue(StandIn.idleUntil(() -> StandIn.screenText(activity).contains("马竞 vs 塞维利亚"), 10000));
        // The count line 共2场 shows the whole day's list loaded, not just the match that was
        // awaited.
        assertTrue(StandIn.screenText(activity).contains("共2场"));
        activity.findViewById(R.id.bottomThree).performClick();
        assertEquals(MatchRecommendActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void basketballResultsOfAPickedDay() {
        BasketBallLotteryResultActivity activity = openCard("竞彩篮球", BasketBallLotteryResultActivity.class);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        activity.onDateSelected(day.getTime());
        assertTrue(StandIn.idleUntil(() -> StandIn.screenText(activity).contains("热火"), 10000));
        activity.findViewById(R.id.bottomTwo).performClick();
        Intent live = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatchLiveActivity.class.getName(), live.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing defaultLive extra fails the check against 1.
        assertEquals(1, live.getIntExtra("defaultLive", 0));
    }

    /** Picks issue in the screen's issue picker (menu action_right1) and waits for the match to show. */
    static void pickIssue(DCSFCLotteryResultActivity activity, String issue, String match) {
        // A RoboMenuItem carrying action_right1 goes through onOptionsItemSelected, the same path
        // a toolbar tap takes. The dialog it opens is then the latest dialog.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_right1));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // 菜单打开时勾着当前期次
        assertEquals(activity.getIntent().getStringExtra("issue"), list.getAdapter().getItem(list.getCheckedItemPosition()));
        // Every row equal to issue is clicked. If none matches, nothing is clicked and the wait
        // below times out.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (issue.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(list, i, i);
            }
        }
        assertTrue(StandIn.idleUntil(() -> StandIn.screenText(activity).contains(match), 10000));
    }

    @Test
    public void beidanResultsByIssue() {
        SoccerDCLotteryResultActivity activity = openCard("北京单场", SoccerDCLotteryResultActivity.class);
        // The lobby card passes 61203 as the issue extra. pickIssue later expects that same value
        // to be the checked row.
        assertEquals("61203", activity.getIntent().getStringExtra("issue"));
        assertTrue(StandIn.idleUntil(() -> StandIn.screenText(activity).contains("摩纳哥"), 10000));
        pickIssue(activity, "61201", "尤文");
    }

    @Test
    public void winLoseResultsByIssue() {
        DCSFCLotteryResultActivity activity = openCard("胜负过关", DCSFCLotteryResultActivity.class);
        assertTrue(StandIn.idleUntil(() -> StandIn.screenText(activity).contains("61203"), 10000));
        // Here the awaited text is the issue label itself, so the wait succeeds once 61202 appears
        // anywhere in the screen text.
        pickIssue(activity, "61202", "61202");
    }
}
