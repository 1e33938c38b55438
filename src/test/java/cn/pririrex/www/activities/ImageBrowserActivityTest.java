/*
 * Opens the circle tab, collects the visible pictures of post p1 from the feed, and clicks the
 * second one. It then checks that the click starts ImageBrowserActivity with p1's image URLs. A
 * browser built from that intent must show position 2 of 3.
 */
package cn.pririrex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.fragments.CircleMainFragmentTest;

import com.app.vipc.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageBrowserActivityTest {

    @Test
    public void tappedPostImageOpensFullScreen() {
        MainActivity main = CircleMainFragmentTest.openCircleTab(null);
        RecyclerView feed = CircleMainFragmentTest.feed(main);
        CircleMainFragmentTest.shown(main);
        // p1 的三张图：点第 2 张
        List<View> images = new ArrayList<>();
        // Each feed row is searched recursively, so pictures nested at any depth are gathered in
        // layout order, and index 1 is the second picture.
        for (int i = 0; i < feed.getChildCount(); i++) {
            images(feed.getChildAt(i), images);
        }
        images.get(1).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ImageBrowserActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("/circle/p1.png", intent.getStringArrayListExtra("imageUrls").get(0));
        ImageBrowserActivity browser = Robolectric.buildActivity(ImageBrowserActivity.class, intent).setup().get();
        assertTrue(StandIn.screenText(browser).contains("2/3"));
    }

    /** p1's shown pictures, in layout order. */
    private static void images(View v, List<View> found) {
        // A view counts only if it has the picture id, is VISIBLE, and carries a
        // CircleBasePostItemInfo tag whose id is p1. Hidden slots and other posts' pictures are
        // skipped, so the list's indexes line up with p1's shown pictures.
        if (v.getId() == R.id.imageView9 && v.getVisibility() == View.VISIBLE && v.getTag(R.string.tag) instanceof CircleBasePostItemInfo
                && "p1".equals(((CircleBasePostItemInfo) v.getTag(R.string.tag)).get_id())) {
            found.add(v);
        }
        // The ViewGroup check comes before the cast in the loop condition, so a leaf view ends the
        // recursion without visiting any children.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            images(((ViewGroup) v).getChildAt(i), found);
        }
    }
}
