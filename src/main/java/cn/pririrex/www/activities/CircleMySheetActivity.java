/*
 * The user's own version of the sheet page. It extends CircleOtherSheetActivity, marks the binding
 * as the user's own sheet, and supplies its own two-tab adapter, action bar colour, menu and click
 * handling, passing unknown ids to the parent. Once the menu exists it registers with
 * MessageCenterManager as a red-point listener. Each updateRedPoint call then sets the message
 * icon from the unread count and pushes the new-fan count into the binding. onDestroy removes the
 * listener, and the destroyed flag stops a delayed registration from running after that.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import cn.pririrex.www.entities.CircleUserInfo;
import cn.pririrex.www.fragments.BaseFragment;
import cn.pririrex.www.fragments.CircleSheetChatFragment;
import cn.pririrex.www.fragments.CircleSheetPlanFragment;
import cn.pririrex.www.handlers.ClickHandlers;
import cn.pririrex.www.manager.MessageCenterManager;
import cn.pririrex.www.views.CircleImageView;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.uiUtils.CacheFragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CircleMySheetActivity extends CircleOtherSheetActivity implements ViewPager.OnPageChangeListener, MessageCenterManager.RedPointListener{

    /**
     * The head portrait view; its handler also schedules the delayed message clear in
     * onOptionsItemSelected.
     */
    private CircleImageView imageView;

    private boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setIsMySheet(true);
        imageView = (CircleImageView)findViewById(R.id.personal_head_portrait);
        imageView.setOnClickListener(this);
    }

    @Override
    public int getActionBarColor() {
        return R.color.red;
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        MessageCenterManager.getInstance().removeRedPointListener(MessageCenterManager.Map.CIRCLE_MY_SHEET_ACTIVITY);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_circle_my_sheet_page, menu);
        menuItem = menu.findItem(R.id.action_message);
        // Registration waits 300 ms on the tab layout's queue, after menuItem has been assigned on
        // the line above. updateRedPoint writes to menuItem without checking it.
        slidingTabLayout.postDelayed(this::registerRedPointListener, 300L);
        return true;
    }

    final void registerRedPointListener(){
        // If the delayed call runs after onDestroy, registering now would leave behind a listener
        // that onDestroy has already removed.
        if (destroyed) {
            return;
        }
        MessageCenterManager.getInstance().addRedPointListener(MessageCenterManager.Map.CIRCLE_MY_SHEET_ACTIVITY, this);
    }

    /**
     * Left empty, so the parent's menu setup from the user info is not applied on this page.
     */
    @Override
    protected void setMenuItem(CircleUserInfo circleUserInfo) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // The delete id is consumed with no action and is not passed on to the parent's
            // onClick.
            case R.id.delete:
                break;

            case R.id.fans:
                Intent intent =new Intent(this,CircleNewMyFansActivity.class);
                startActivity(intent);
                break;

            case R.id.HeadPortrait:
                new ClickHandlers().onClickHeadPortrait(v);
                break;

            case R.id.personal_head_portrait:
                Intent intent1 = new Intent(CircleMySheetActivity.this, AccountManageActivity.class);
                intent1.putExtra("logOut", 8);
                startActivity(intent1);
                break;
            case R.id.focus:
                Intent i = new Intent(CircleMySheetActivity.this, CircleNewMyFocusActivity.class);
                startActivity(i);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_message:
                // The clear is delayed by one second, so the count is normally still set when
                // CircleMessageActivity reads it in onCreate to show its dot.
                imageView.postDelayed(() -> MessageCenterManager.getInstance().clearCircleMessage(), 1000L);
                startActivity(new Intent(this, CircleMessageActivity.class));
                break;
        }
        // Every item, action_message included, also goes to the parent handler.
        return super.onOptionsItemSelected(item);
    }

    public class CircleSheetAdapter extends CacheFragmentStatePagerAdapter {

        /**
         * Each createItem call appends here, so indexes follow creation order, and a page created
         * twice appears twice.
         */
        public List<BaseFragment> list = new ArrayList<>();

        public CircleSheetAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        protected Fragment createItem(int position) {
            BaseFragment baseFragment = null;
            switch (position) {
                case 0:
                    // Both fragments get the uid from the parent activity and the flag true.
                    baseFragment = CircleSheetPlanFragment.newInstance(getUid(), true);
                    break;
                case 1:
                    baseFragment = CircleSheetChatFragment.newInstance(getUid(), true);
                    break;
            }

            list.add(baseFragment);
            return baseFragment;
        }

        public BaseFragment getFragment(int pos){
            return list.get(pos);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String s = null;
            switch (position) {
                case 0:
                    s = "神单";
                    break;
                case 1:
                    s = "聊天";
                    break;
            }
            return s;
        }
    }

    @Override
    protected CacheFragmentStatePagerAdapter generateAdapter() {
        return new CircleMySheetActivity.CircleSheetAdapter(getSupportFragmentManager());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Showing the chat tab (position 1) clears the interest count; showing page 0 changes
        // nothing.
        switch (position){
            case 1:
                MessageCenterManager.getInstance().clearInterestCount();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void updateRedPoint() {
        // Page-change callbacks reach this activity only after the first red-point update has run.
        viewPager.addOnPageChangeListener(this);
        if(MessageCenterManager.getInstance().getCircleMessageCount() > 0){
            menuItem.setIcon(R.drawable.circle_message_tips);
        }else{
            menuItem.setIcon(R.drawable.circle_message);
        }

        int newFans = MessageCenterManager.getInstance().getNewFans();
        // executePendingBindings applies the fan count right away instead of waiting for the next
        // frame.
        binding.setNewFans(newFans);
        binding.executePendingBindings();
    }
}
