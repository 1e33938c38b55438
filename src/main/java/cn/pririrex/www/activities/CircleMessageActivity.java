/*
 * Hosts the circle message list and shows a radio group, inflated from its own layout, as a
 * centred custom view in the action bar in place of the title. Other code reaches the group
 * through getRadioGroup. A dot in the group is shown when the message centre reports unread circle
 * messages.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import cn.pririrex.www.handlers.ClickHandlers;
import cn.pririrex.www.manager.MessageCenterManager;
import cn.pririrex.www.utils.Common;

import com.app.vipc.R;

public class CircleMessageActivity extends BaseActivity implements View.OnClickListener {

    RadioGroup radioGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent so it can be handed to the action bar. The group is looked up in
        // this separate view, not in the content layout set below.
        View v = LayoutInflater.from(CircleMessageActivity.this).inflate(R.layout.circle_message_radio_group, null);
        radioGroup = (RadioGroup) v.findViewById(R.id.topBarRadioGroup);

        setContentView(R.layout.activity_circle_message);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // -2 is WRAP_CONTENT for the width; the height is 35dp converted to pixels.
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(-2, Common.dip2px(this, 35.0));
        layoutParams.gravity = Gravity.CENTER;
        getSupportActionBar().setCustomView(v, layoutParams);

        // The dot is only ever turned on here; this activity never hides it again.
        if (MessageCenterManager.getInstance().getCircleMessageCount() > 0) {
            v.findViewById(R.id.whitePoint).setVisibility(View.VISIBLE);
        }
    }

    public RadioGroup getRadioGroup() {
        return radioGroup;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.HeadPortrait:
                // 头像点击
                new ClickHandlers().onClickHeadPortrait(v);
                break;
            case R.id.circle_message_layout:
                // 消息item
                new ClickHandlers().onClickPostItem(v, true);
        }
    }
}
