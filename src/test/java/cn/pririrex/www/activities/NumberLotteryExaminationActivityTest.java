/*
 * Tests the check-up report screen, reusing NumberLotteryHelperActivityTest's helpers to make a
 * random 双色球 pick and capture the report intent it starts. The first test runs the main looper
 * past the score animation, compares score and verdict with the info extra, then presses 再测一次 and
 * expects the report to finish and the red grid to be empty. The second logs in first, saves the
 * pick as a plan through a confirm dialog, checks the stored plan, then checks that the same
 * button opens the plans page.
 */
package cn.pririrex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import android.app.Dialog;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.NumberLotteryCheckUpInfo;
import cn.pririrex.www.fragments.LandFragment;

import com.google.gson.JsonObject;

import com.app.vipc.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The check-up report shows the stand-in's score; "再测一次" returns to a cleared pick; a logged-in user saves the pick as a plan. */
@RunWith(RobolectricTestRunner.class)
public class NumberLotteryExaminationActivityTest {

    @Test
    public void reportShowsTheScoreAndCheckAgainClearsThePick() {
        NumberLotteryHelperActivity helper = NumberLotteryHelperActivityTest.openHelper();
        View page = NumberLotteryHelperActivityTest.ssqPage(helper);
        Intent intent = NumberLotteryHelperActivityTest.randomCheckUp(helper, page);
        // The info extra carries the issue, numbers and score the report is built from; the screen
        // is compared against it.
        NumberLotteryCheckUpInfo info = (NumberLotteryCheckUpInfo) intent.getSerializableExtra("info");

        NumberLotteryExaminationActivity report = Robolectric.buildActivity(NumberLotteryExaminationActivity.class, intent)
                .setup().get();
        TextView score = (TextView) report.findViewById(R.id.number);
        // the score counts up to the stand-in's value in three seconds, then the verdict shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(info.getScore() + "分", score.getText().toString());
        String screen = StandIn.screenText(report);
        // getScoreText maps the score to the verdict shown under it.
        assertTrue(screen, screen.contains(info.getNumbers()[0]) && screen.contains(report.getScoreText(info.getScore())));

        report.findViewById(R.id.checkButton).performClick();
        assertTrue(report.isFinishing());
        // Reads the pick grid again after the report finishes; no red ball may stay checked.
        page = NumberLotteryHelperActivityTest.ssqPage(helper);
        assertEquals(0, NumberLotteryHelperActivityTest.picked(page, R.id.redGrid).size());
    }

    @Test
    public void loggedInUserSavesTheCheckedNumbersAsAPlan() {
        StubServer server = StandIn.pointApp();
        // Waits for the login response, so the save runs with a session.
        LandFragment.loginFinish(data.VipcDataClient.getAuth()
                .postLoginInfo(LandFragment.getLoginJsonObject("13800000001", "123456")).toBlocking().first());
        NumberLotteryHelperActivity helper = NumberLotteryHelperActivityTest.openHelper();
        Intent intent = NumberLotteryHelperActivityTest.randomCheckUp(helper, NumberLotteryHelperActivityTest.ssqPage(helper));
        NumberLotteryCheckUpInfo info = (NumberLotteryCheckUpInfo) intent.getSerializableExtra("info");
        NumberLotteryExaminationActivity report = Robolectric.buildActivity(NumberLotteryExaminationActivity.class, intent)
                .setup().get();
        TextView save = (TextView) report.findViewById(R.id.saveButton);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the score's count-up

        save.performClick();
        // The save click shows a confirm dialog; its positive button sends the plan.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btPositiveButton).performClick();
        // Success shows as the button text changing to 查看方案.
        assertTrue(StandIn.idleUntil(() -> "查看方案".equals(save.getText().toString()), 10000));
        // The newest plan is the last one in the store.
        JsonObject plan = server.store.all("plans").get(server.store.all("plans").size() - 1);
        assertEquals(info.getIssue(), plan.get("issue").getAsString());
        // The first stored ssq number must equal the first picked number as an int, so a pick of
        // 05 matches 5.
        assertEquals(Integer.parseInt(info.getNumbers()[0]), plan.getAsJsonArray("ssq").get(0).getAsJsonObject()
                .getAsJsonArray("numbers").get(0).getAsInt());

        save.performClick();
        // Once saved, the same button opens a web view on MY_PLANS with ?fr=android appended.
        assertEquals(APIParams.MY_PLANS + "?fr=android", shadowOf(report).getNextStartedActivity().getStringExtra("webview_params"));
    }
}
