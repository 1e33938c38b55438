/*
 * Another user's circle home page, identified by the "uid" and "nickName" extras. onCreate binds
 * the layout, routes the fans and focus views to onClick, sets a two-page ViewPager of plan and
 * chat fragments for that uid, and fetches the user info. When the info arrives it goes into the
 * binding, and setMenuItem reveals the follow item. The menu may be built before or after that, so
 * onCreateOptionsMenu and setMenuItem each handle their own order. Tapping the follow item calls
 * the follow API after a login check.
 */
package cn.pririrex.www.activities;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.entities.CircleUserInfo;
import cn.pririrex.www.entities.RequestInfo;
import cn.pririrex.www.fragments.CircleSheetChatFragment;
import cn.pririrex.www.fragments.CircleSheetPlanFragment;
import cn.pririrex.www.handlers.ClickHandlers;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.CircleCommonMethod;
import cn.pririrex.www.views.SlidingTabLayout;

import com.app.vipc.R;
import com.app.vipc.databinding.ActivityCircleNewHomePageBinding;
import com.marshalchen.ultimaterecyclerview.uiUtils.CacheFragmentStatePagerAdapter;

import data.VipcDataClient;

import rx.SubscriberImpl;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 其他用户的圈子主页：头像、粉丝/关注数、神单和聊天两个 tab，右上角关注。
 * 自己的主页 CircleMySheetActivity 继承它。
 */
public class CircleOtherSheetActivity extends BaseActivity implements View.OnClickListener {

    protected ActivityCircleNewHomePageBinding binding;
    protected MenuItem menuItem;
    protected SlidingTabLayout slidingTabLayout;
    protected ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_circle_new_home_page);
        // This page always belongs to another user, so the layout is bound with the own-page flag
        // off.
        binding.setIsMySheet(false);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("nickName"));
        // getActionBarColor returns a color resource id, which is resolved to a color here;
        // subclasses override it to recolour the bar.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(getActionBarColor())));

        binding.fans.setOnClickListener(this);
        binding.focus.setOnClickListener(this);

        viewPager = binding.viewpager;
        slidingTabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
        viewPager.setAdapter(generateAdapter());
        // setViewPager runs later through post, after onCreate has returned.
        viewPager.post(() -> slidingTabLayout.setViewPager(viewPager));

        getUserInfo();
    }

    public int getActionBarColor() {
        return R.color.purpleBg2;
    }

    protected String getUid() {
        return getIntent().getStringExtra("uid");
    }

    private void getUserInfo() {
        VipcDataClient.getCircleData().getCircleUserInfo(getUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberImpl<CircleUserInfo>() {
                    @Override
                    public void onNext(CircleUserInfo circleUserInfo) {
                        binding.setUserInfo(circleUserInfo);
                        // executePendingBindings pushes the new user info into the views now
                        // instead of on the next frame.
                        binding.executePendingBindings();
                        setMenuItem(circleUserInfo);
                    }
                });
    }

    /**
     * 用户信息到达后显示“关注”
     */
    protected void setMenuItem(CircleUserInfo circleUserInfo) {
        // The menu may not exist yet; in that case onCreateOptionsMenu shows the item itself from
        // the binding.
        if (menuItem != null) {
            menuItem.setVisible(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menuItem = menu.add(Menu.NONE, R.id.action_right1, 0, "关注");
        MenuItemCompat.setShowAsAction(menuItem, MenuItem.SHOW_AS_ACTION_ALWAYS);
        // Hidden until user info is present; if the info arrived first, the item is visible at
        // once.
        menuItem.setVisible(binding.getUserInfo() != null);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_right1:
                focus(item);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void focus(final MenuItem item) {
        // Logged-out users get the login dialog, and no request is sent.
        if (!StateManager.getDefaultInstance().isLogin()) {
            CircleCommonMethod.loginDialog(this);
            return;
        }
        VipcDataClient.getCircleData().focus(getUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberImpl<RequestInfo>() {
                    @Override
                    public void onNext(RequestInfo requestInfo) {
                        // Only an "ok" status changes the item: it is retitled and disabled so it
                        // cannot be tapped again. Any other status leaves it as it was.
                        if ("ok".equals(requestInfo.getStatus())) {
                            item.setTitle("已关注");
                            item.setEnabled(false);
                        }
                    }
                });
    }

    /**
     * Subclasses return a different adapter to change the tabs.
     */
    protected CacheFragmentStatePagerAdapter generateAdapter() {
        return new OtherSheetAdapter(getSupportFragmentManager());
    }

    /**
     * 列表里帖子各部分的点击（布局里 android:onClick="onClick"）
     */
    @Override
    public void onClick(View v) {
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
            case R.id.circle_advert_layout:
                // The advert row carries its AdvertInfo as the view tag, and its link goes to the
                // browser as the "webview_params" extra.
                AdvertInfo advertInfo = (AdvertInfo) v.getTag();
                startActivity(new android.content.Intent(this, BrowserWebviewActivity.class)
                        .putExtra("webview_params", advertInfo.getContent().getLink()));
                break;
        }
    }

    public class OtherSheetAdapter extends CacheFragmentStatePagerAdapter {

        public OtherSheetAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        protected Fragment createItem(int position) {
            // Position 0 is the plan list and every other position is the chat list, both built
            // for this page's uid.
            return position == 0 ? CircleSheetPlanFragment.newInstance(getUid(), false)
                    : CircleSheetChatFragment.newInstance(getUid(), false);
        }

        @Override
        public int getCount() {
            // Fixed at two pages; createItem and getPageTitle treat any non-zero position as the
            // chat page.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position == 0 ? "神单" : "聊天";
        }
    }
}
