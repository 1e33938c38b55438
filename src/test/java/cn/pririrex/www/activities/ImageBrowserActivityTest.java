package cn.pririrex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.fragments.CircleMainFragmentTest;

import com.app.vipc.R;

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
        View image = null;
        for (int i = 0; i < feed.getChildCount(); i++) {
            View v = feed.getChildAt(i).findViewById(R.id.imageView9);
            if (v != null && v.getTag(R.string.tag) instanceof CircleBasePostItemInfo
                    && "p1".equals(((CircleBasePostItemInfo) v.getTag(R.string.tag)).get_id())) {
                image = v;
            }
        }
        image.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ImageBrowserActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("/circle/p1.png", intent.getStringArrayListExtra("imageUrls").get(0));
        ImageBrowserActivity browser = Robolectric.buildActivity(ImageBrowserActivity.class, intent).setup().get();
        assertTrue(StandIn.screenText(browser).contains("1/1"));
    }
}
