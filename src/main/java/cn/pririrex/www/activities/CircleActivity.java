/*
 * Hosts the circle main fragment and sends clicks from its list items to ClickHandlers, chosen by
 * view id. When that fragment attaches, its header view is taken out of the fragment's layout and
 * installed as the action bar's custom view, so the header is shown in the action bar.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.fragments.CircleMainFragment;
import cn.pririrex.www.handlers.ClickHandlers;

import com.app.vipc.R;

public class CircleActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_circle2);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    @Override
    public void onAttachFragment(final Fragment fragment) {
        super.onAttachFragment(fragment);

        if(fragment instanceof CircleMainFragment){
            // Posted so that it runs after onAttachFragment has returned. The header view must
            // already have a parent by then, because getParent() is cast and used directly.
            getWindow().getDecorView().post(() -> {
                CircleMainFragment circleMainFragment = (CircleMainFragment)fragment;
                // -1 is MATCH_PARENT for both width and height, so with centre gravity the header
                // fills the action bar.
                ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(-1, -1);
                layoutParams.gravity = Gravity.CENTER;
                // 头部先从 fragment 的布局里取下，action bar 才能显示它
                ((ViewGroup) circleMainFragment.getCustomView().getParent()).removeView(circleMainFragment.getCustomView());
                // Passing only DISPLAY_SHOW_CUSTOM turns off the title, home and logo display, so
                // only the custom header is shown.
                getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
                getSupportActionBar().setCustomView(circleMainFragment.getCustomView(), layoutParams);
            });
        }
    }

    @Override
    public void onClick(View v) {
        // A new ClickHandlers is created for each click. The like and unLike ids share one
        // handler.
        switch (v.getId()){
            case R.id.HeadPortrait:
                // 我的头像点击
                new ClickHandlers().onClickHeadPortrait(v);
                break;
            case R.id.like: // 点赞
            case R.id.unLike:
                new ClickHandlers().onClickLikeUnlike(v);
                break;
            case R.id.circle_post_layout:
                // 帖子item
                new ClickHandlers().onClickPostItem(v, false);
                break;

            case R.id.imageView9:
                // 点击图片
                new ClickHandlers().onClickImage(v);
                break;
            case R.id.my_attention_button:
                // 关注点击
                new ClickHandlers().onClickFocus(v);
        }
    }
}
