package cn.pririrex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.fragments.CircleMainFragmentTest;

import com.app.vipc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CirclePostItemDetailActivityTest {

    @Test
    public void tappedPostShowsItsCommentsAndTakesANewOne() {
        MainActivity main = CircleMainFragmentTest.openCircleTab("13800000003");
        RecyclerView feed = CircleMainFragmentTest.feed(main);
        View row = null;
        for (int i = 0; i < feed.getChildCount(); i++) {
            Object tag = feed.getChildAt(i).getTag();
            if (tag instanceof CircleBasePostItemInfo && "p1".equals(((CircleBasePostItemInfo) tag).get_id())) {
                row = feed.getChildAt(i);
            }
        }
        row.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CirclePostItemDetailActivity.class.getName(), intent.getComponent().getClassName());
        CirclePostItemDetailActivity detail = Robolectric.buildActivity(CirclePostItemDetailActivity.class, intent).setup().get();
        assertTrue(StandIn.idleUntil(() -> CircleMainFragmentTest.shown(detail).contains("同意，曼城主场很强"), 20000));

        EditText edit = (EditText) detail.findViewById(R.id.commentActionBarEdt);
        edit.setText("主场优势明显");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertTrue(StandIn.idleUntil(() -> CircleMainFragmentTest.shown(detail).contains("主场优势明显"), 20000));
    }
}
