package cn.pririrex.www.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import cn.pririrex.www.activities.CircleActivity;
import cn.pririrex.www.activities.CircleMySheetActivity;
import cn.pririrex.www.activities.CircleSheetMyFocusActivity;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.activities.SendCircleChatActivity;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.manager.MessageCenterManager;
import cn.pririrex.www.state.StateManager;

import com.androidquery.AQuery;
import com.app.vipc.R;

/**
 * Circle home: header buttons, the chat list, and a red-point listener for message counts.
 */
public class CircleMainFragment extends BaseFragment implements View.OnClickListener, MessageCenterManager.RedPointListener {
    private View v;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.circle_main_layout);
        v = findViewById(R.id.radioGroup);
        // Rebinds aQuery to the button group, so the id lookups below are scoped to it.
        aQuery = new AQuery(v);

        aQuery.id(R.id.left_btn).clicked(this);
        aQuery.id(R.id.right_btn).clicked(this);
        aQuery.id(R.id.right2_btn).clicked(this);
        // Inside CircleActivity the activity's manager is used. Elsewhere the fragment is nested,
        // so the child manager is used.
        FragmentManager fragmentManager = (getActivity() instanceof CircleActivity) ? getFragmentManager() : getChildFragmentManager();
        final CircleChatItemFragment circleChatItemFragment = new CircleChatItemFragment();
        // Allowing state loss avoids an exception when state is already saved, but the add can
        // then be lost on restore.
        fragmentManager.beginTransaction().add(R.id.tab_content, circleChatItemFragment).commitAllowingStateLoss();
        // 头部“聊天 / 方案”切换 tab_content：方案页第一次选中时加入，之后只切换显示
        ((RadioGroup) v.findViewById(R.id.circle_tabs)).setOnCheckedChangeListener((group, checkedId) -> {
            Fragment plan = fragmentManager.findFragmentByTag(CircleLotteryPlanFragment.TAG);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (plan == null) {
                transaction.add(R.id.tab_content, plan = new CircleLotteryPlanFragment(), CircleLotteryPlanFragment.TAG);
            }
            boolean showPlan = checkedId == R.id.circle_tab_plan;
            (showPlan ? transaction.show(plan).hide(circleChatItemFragment) : transaction.show(circleChatItemFragment).hide(plan)).commitAllowingStateLoss();
        });
        // Red-point updates are only registered 500 ms after the view is built.
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                MessageCenterManager.getInstance().addRedPointListener(MessageCenterManager.Map.CIRCLE_MAIN_FRAGMENT, CircleMainFragment.this);
            }
        }, 500);
    }


    public View getCustomView() {
        return v;
    }

    @Override
    public void updateRedPoint() {
        int interestCount = MessageCenterManager.getInstance().getNewInterestCount();
        final int image = interestCount > 0 ? R.drawable.circle_focus_menu_point : R.drawable.circle_focus_menu;
        aQuery.id(R.id.left_btn).image(image);
        // Resets the right icon first, then overrides it if anything besides interests is unread.
        // Keep this order.
        aQuery.id(R.id.right_btn).image(R.drawable.personal);
        boolean allClear = MessageCenterManager.getInstance().isAllClearWithoutInterestCount();
        if (!allClear){
            aQuery.id(R.id.right_btn).image(R.drawable.new_message_circle_home_page);
        }
    }

    @Override
    public void onClick(View v) {
        // All three buttons require login; otherwise the login screen opens instead.
        if (!StateManager.getDefaultInstance().isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }else {
            Intent intent;
            switch (v.getId()) {
                case R.id.left_btn:
                    intent = new Intent(getActivity(), CircleSheetMyFocusActivity.class);
                    startActivity(intent);
                    break;
                case R.id.right_btn:
                    intent = new Intent(getActivity(), CircleMySheetActivity.class);
                    LoginState curState = (LoginState) StateManager.getDefaultInstance().getCurState();
                    intent.putExtra("uid", curState.get_id());
                    intent.putExtra("nickName", curState.getNickname());
                    startActivity(intent);
                    break;
                case R.id.right2_btn:
                    startActivity(new Intent(getActivity(), SendCircleChatActivity.class));
                    break;
            }
        }
    }
}
