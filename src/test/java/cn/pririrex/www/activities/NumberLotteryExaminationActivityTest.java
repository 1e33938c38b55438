package cn.pririrex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.entities.NumberLotteryCheckUpInfo;

import com.app.vipc.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J21: the check-up report shows the stand-in's score; "再测一次" returns to a cleared pick. */
@RunWith(RobolectricTestRunner.class)
public class NumberLotteryExaminationActivityTest {

    @Test
    public void reportShowsTheScoreAndCheckAgainClearsThePick() {
        NumberLotteryHelperActivity helper = NumberLotteryHelperActivityTest.openHelper();
        View page = NumberLotteryHelperActivityTest.ssqPage(helper);
        Intent intent = NumberLotteryHelperActivityTest.randomCheckUp(helper, page);
        NumberLotteryCheckUpInfo info = (NumberLotteryCheckUpInfo) intent.getSerializableExtra("info");

        NumberLotteryExaminationActivity report = Robolectric.buildActivity(NumberLotteryExaminationActivity.class, intent)
                .setup().get();
        TextView score = (TextView) report.findViewById(R.id.number);
        // the score counts up to the stand-in's value in three seconds, then the verdict shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(info.getScore() + "分", score.getText().toString());
        String screen = StandIn.screenText(report);
        assertTrue(screen, screen.contains(info.getNumbers()[0]) && screen.contains(report.getScoreText(info.getScore())));

        report.findViewById(R.id.checkButton).performClick();
        assertTrue(report.isFinishing());
        page = NumberLotteryHelperActivityTest.ssqPage(helper);
        assertEquals(0, NumberLotteryHelperActivityTest.picked(page, R.id.redGrid).size());
    }
}
