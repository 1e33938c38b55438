package cn.pririrex.www;

import cn.pririrex.www.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start (README): the stand-in server, the app's settings pointing at it, the launcher
 * intent, the main looper idled while the start-up calls are answered, then what the screen shows.
 * Run by the README's start command only, not by the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        System.out.println("stand-in server at " + StandIn.server().url());
        MainActivity main = StandIn.launch().get();
        StandIn.idleUntil(() -> false, 8000);
        System.out.println("---- the screen shows ----");
        System.out.println(StandIn.screenText(main));
    }
}
