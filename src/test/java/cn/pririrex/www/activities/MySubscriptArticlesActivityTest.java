/*
 * Checks the subscribed-articles screen against the server store reached through StandIn.server().
 * One test starts from an account with no subscriptions, picks a column, reshuffles with 换一换,
 * subscribes, then checks the store and the shown article. The other seeds one subscription,
 * checks the today count, opens the manage screen from the menu and toggles columns, including one
 * removed from the store. Two helpers walk the view tree to read the visible checkboxes and the
 * column items in their tags.
 */
package cn.pririrex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.entities.SubscribeArticlesInfo;

import com.app.vipc.R;
import com.google.gson.JsonObject;


import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** Articles of subscribed columns, the first-time picker, managing subscriptions. */
@RunWith(RobolectricTestRunner.class)
public class MySubscriptArticlesActivityTest {

    /**
     * Depth-first walk that adds visible CheckBoxes to out in layout order and returns it. A
     * CheckBox is not descended into, and boxes with isShown false are skipped, so index 0 is the
     * first box on screen.
     */
    private static List<CheckBox> boxes(View v, List<CheckBox> out) {
        if (v instanceof CheckBox && v.isShown()) {
            out.add((CheckBox) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                boxes(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    private static List<String> shown(android.app.Activity activity) {
        List<String> names = new ArrayList<>();
        for (CheckBox b : boxes(activity.getWindow().getDecorView(), new ArrayList<>())) {
            // Each tag is the column item the box stands for; a trailing + marks a checked box, so
            // a checked 大乐透 box reads 大乐透+.
            names.add(((SubscribeArticlesInfo.RecommendSubItem) b.getTag()).getName() + (b.isChecked() ? "+" : ""));
        }
        return names;
    }

    /** Nothing is started from the app for this screen (no caller in the code), so it is opened directly. */
    @Test
    public void pickColumnsThenTheirArticlesShow() {
        StandIn.login("13800000003"); // subscribes to nothing yet
        MySubscriptArticlesActivity activity = Robolectric.buildActivity(MySubscriptArticlesActivity.class).setup().get();
        assertTrue(StandIn.idleUntil(() -> StandIn.screenText(activity).contains("数字彩") && StandIn.screenText(activity).contains("竞技彩"), 10000));
        // Held for the whole test and polled after each subscribe click.
        JsonObject u3 = StandIn.server().store.find("users", "_id", "u3");

        // nothing picked: 订阅 only asks for a pick
        activity.findViewById(R.id.subscript).performClick();
        assertTrue(StandIn.idleUntil(() -> StandIn.screenText(activity).contains("请选择需要订阅的栏目"), 10000));
        // The empty submit must not create the subscriptions field at all.
        assertFalse(u3.has("subscriptions"));

        // pick a 数字彩 column (all four always show), then 换一换 reorders the columns and keeps the pick
        List<CheckBox> boxes = boxes(activity.getWindow().getDecorView(), new ArrayList<>());
        boxes.get(0).performClick();
        String picked = ((SubscribeArticlesInfo.RecommendSubItem) boxes.get(0).getTag()).getName();
        List<String> before = shown(activity);
        // Clicks 换一换 up to five times, until the shown list differs from before. Each round also
        // waits for the picked name to come back checked, so the pick must survive every
        // reshuffle.
        for (int i = 0; i < 5 && shown(activity).equals(before); i++) {
            activity.findViewById(R.id.randomData).performClick();
            assertTrue(StandIn.idleUntil(() -> shown(activity).contains(picked + "+"), 10000));
        }
        assertFalse(shown(activity).equals(before));

        activity.findViewById(R.id.subscript).performClick();
        // Subscribing writes exactly one column id into u3's subscriptions.
        assertTrue(StandIn.idleUntil(() -> u3.has("subscriptions") && u3.getAsJsonArray("subscriptions").size() == 1, 10000));
        String column = u3.getAsJsonArray("subscriptions").get(0).getAsString();
        // The stored id maps back to the picked name through the columns collection.
        assertEquals(picked, StandIn.server().store.find("columns", "_id", column).get("name").getAsString());
        // An article belongs to the column when its game, category or column field equals the id.
        // String.valueOf of a JSON string keeps its quotes, hence the replace. The title of the
        // first match must then appear on screen.
        String title = StandIn.server().store.where("articles", a -> column.equals(String.valueOf(a.get("game")).replace("\"", ""))
                || column.equals(String.valueOf(a.get("category")).replace("\"", "")) || column.equals(String.valueOf(a.get("column")).replace("\"", "")))
                .get(0).get("title").getAsString();
        assertTrue(StandIn.idleUntil(() -> StandIn.screenText(activity).contains(title), 10000));
    }

    @Test
    public void subscribedArticlesAndManagingWithRevert() {
        StandIn.login("13800000001");
        JsonObject u1 = StandIn.server().store.find("users", "_id", "u1");
        com.google.gson.JsonArray mine = new com.google.gson.JsonArray();
        // Seeds u1 with the single column id dlt in the store before the activity loads.
        mine.add("dlt");
        u1.add("subscriptions", mine);
        MySubscriptArticlesActivity activity = Robolectric.buildActivity(MySubscriptArticlesActivity.class).setup().get();
        assertTrue(StandIn.idleUntil(() -> StandIn.screenText(activity).contains("大乐透第26151期专家推荐"), 10000));
        // 今天更新了N篇：订阅的栏目里今天的文章（没有就不显示）
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // Counts dlt articles whose submitTime starts with today's yyyy-MM-dd. toString().contains
        // matches the quoted id anywhere in the record.
        int fresh = StandIn.server().store.where("articles", a -> a.toString().contains("\"dlt\"") && a.get("submitTime").getAsString().startsWith(today)).size();
        String screen = StandIn.screenText(activity);
        // With fresh at 3 the screen must read 今天更新了3篇; with 0 the phrase must be absent.
        assertTrue(screen, fresh > 0 ? screen.contains("今天更新了" + fresh + "篇") : !screen.contains("今天更新了"));

        // Calls the menu handler directly with action_right1; the intent it starts opens the
        // manage screen.
        activity.onOptionsItemSelected(new RoboMenuItem(com.app.vipc.R.id.action_right1));
        MySubscriptActivity manage = Robolectric.buildActivity(MySubscriptActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // tab 0 是我订阅的栏目，其余 tab 按类别
        assertTrue(StandIn.idleUntil(() -> shown(manage).equals(java.util.Arrays.asList("大乐透+")), 10000));
        RadioGroup tabs = (RadioGroup) manage.findViewById(R.id.tabs_rg);
        // Tab 1 is a category tab; the test waits for at least four boxes there.
        tabs.getChildAt(1).performClick();
        assertTrue(StandIn.idleUntil(() -> boxes(manage.getWindow().getDecorView(), new ArrayList<>()).size() >= 4, 10000));
        List<CheckBox> boxes = boxes(manage.getWindow().getDecorView(), new ArrayList<>());
        CheckBox off = null;
        // The first unchecked box is the column to add.
        for (CheckBox b : boxes) {
            if (!b.isChecked()) {
                off = b;
                break;
            }
        }
        off.performClick();
        // The toggle reaches the store: subscriptions grows from 1 to 2.
        assertTrue(StandIn.idleUntil(() -> u1.getAsJsonArray("subscriptions").size() == 2, 10000));
        assertTrue(off.isChecked());
        // 回到 tab 0：新订阅的栏目加在我的栏目里
        String added = ((SubscribeArticlesInfo.RecommendSubItem) off.getTag()).getName();
        tabs.getChildAt(0).performClick();
        // Back on tab 0 the new column follows 大乐透, both checked.
        assertTrue(StandIn.idleUntil(() -> shown(manage).equals(java.util.Arrays.asList("大乐透+", added + "+")), 10000));
        tabs.getChildAt(1).performClick();

        // a column the server no longer offers: the toggle fails and goes back
        CheckBox last = boxes.get(boxes.size() - 1);
        String id = ((cn.pririrex.www.entities.SubscribeArticlesInfo.RecommendSubItem) last.getTag()).get_id();
        JsonObject gone = StandIn.server().store.find("columns", "_id", id);
        // Removes that column from the store so the server no longer knows its id; the record is
        // kept in gone.
        StandIn.server().store.remove("columns", id);
        try {
            last.performClick();
            // The toggle's request fails, so the box returns to unchecked and the count stays at
            // 2.
            assertTrue(StandIn.idleUntil(() -> !last.isChecked(), 10000));
            assertEquals(2, u1.getAsJsonArray("subscriptions").size());
        } finally {
            // Puts the column back even when an assertion fails, so the store is left as it was.
            StandIn.server().store.add("columns", gone);
        }
    }
}
