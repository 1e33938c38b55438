/*
 * Shows the plan list for one match. The action bar title is built from the CircleMatchRecInfo
 * passed as the "info" extra, and a CircleMatchRecDetailFragment fills the container. Clicks
 * inside the list rows reach onClick by view id and go to a new ClickHandlers for each click.
 * Advert rows are the exception: they open BrowserWebviewActivity on the advert's link.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.entities.CircleMatchRecInfo;
import cn.pririrex.www.fragments.CircleMatchRecDetailFragment;
import cn.pririrex.www.handlers.ClickHandlers;

import com.app.vipc.R;

/**
 * 一场竞彩比赛的方案列表（比赛由 extra info 给出）
 */
public class CircleMatchRecDetailActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getMatchTitle());
        // Added only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, new CircleMatchRecDetailFragment()).commit();
        }
    }

    /**
     * 标题：主队 VS 客队
     */
    private String getMatchTitle() {
        CircleMatchRecInfo info = (CircleMatchRecInfo) getIntent().getSerializableExtra("info");
        // A missing extra gives an empty title instead of a crash; home "A" and guest "B" give "A
        // VS B".
        return info == null ? "" : info.getHome() + " VS " + info.getGuest();
    }

    /**
     * 列表里帖子各部分的点击（布局里 android:onClick="onClick"）
     */
    @Override
    public void onClick(View v) {
        // Ids not listed here fall through with no action.
        switch (v.getId()) {
            case R.id.HeadPortrait:
                new ClickHandlers().onClickHeadPortrait(v);
                break;
            case R.id.like:
            case R.id.unLike:
                new ClickHandlers().onClickLikeUnlike(v);
                break;
            case R.id.circle_post_layout:
                new ClickHandlers().onClickPostItem(v, false);
                break;
            case R.id.imageView9:
                new ClickHandlers().onClickImage(v);
                break;
            case R.id.my_attention_button:
                new ClickHandlers().onClickFocus(v);
                break;
            case R.id.circle_advert_layout:
                // The advert row carries its AdvertInfo as the view tag, and its link is passed to
                // the browser as the "webview_params" extra.
                AdvertInfo advertInfo = (AdvertInfo) v.getTag();
                startActivity(new Intent(this, BrowserWebviewActivity.class)
                        .putExtra("webview_params", advertInfo.getContent().getLink()));
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
