/*
 * Hosts two swipeable trend lists under a two-button radio switch in the action bar, and keeps the
 * buttons, the pager and its tab indicator on the same page. Checking a button moves the pager,
 * and swiping re-checks the matching button. An UpdateCheckStatusEvent posted on EventBus can do
 * either from outside. Every path goes through leftButtonChecked or rightButtonChecked, which also
 * recolour both labels. Page 0 is TrendNationalFragment and page 1 is
 * TrendHighFrequencyLotteryFragment.
 */
package cai88.entrance;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.pririrex.www.activities.BaseActivity;
import cn.pririrex.www.event.UpdateCheckStatusEvent;
import cn.pririrex.www.utils.Common;

import com.app.vipc.R;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import de.greenrobot.event.EventBus;

public class TrendCollectionActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    public static final String TAG = "TrendCollectionActivity";
    private RadioGroup mRadioGroup;
    private RadioButton mRadioButtonLeft;
    private RadioButton mRadioButtonRight;
    private ViewPager viewPager;
    private IndicatorViewPager indicatorViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_tabmain);
        Resources res = getResources();
        viewPager = (ViewPager) findViewById(R.id.fragment_tabmain_viewPager);
        FixedIndicatorView indicator = (FixedIndicatorView) findViewById(R.id.fragment_tabmain_indicator);
        // A transparent colour bar of height 0 leaves the indicator with no visible underline.
        indicator.setScrollBar(new ColorBar(getApplicationContext(), getResources().getColor(R.color.Transparent), 0));
        View v = LayoutInflater.from(getApplicationContext()).inflate(R.layout.navi_radio_group, null);
        mRadioGroup = (RadioGroup) v.findViewById(R.id.topBarRadioGroup);
        // The inflated root is stored as the group's tag, so getRadioGroup can return the whole
        // custom view rather than the group alone.
        mRadioGroup.setTag(v);
        mRadioButtonRight = (RadioButton) mRadioGroup.findViewById(R.id.radioGroupTwo);
        mRadioButtonLeft = (RadioButton) mRadioGroup.findViewById(R.id.radioGroupOne);
        mRadioButtonLeft.setText("全国彩种");
        mRadioButtonRight.setText("地方彩种");
        // This check happens before the listener is attached below, so it does not move the pager
        // during setup.
        mRadioButtonLeft.setChecked(true);

        // The custom view is sized 178 by 35 dp, converted to pixels, and centred in the action
        // bar.
        final ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(Common.dip2px(getApplicationContext(), 178), Common.dip2px(getApplicationContext(), 35));
        layoutParams.gravity = Gravity.CENTER;
        getSupportActionBar().setCustomView(v, layoutParams);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mRadioGroup.setOnCheckedChangeListener(this);

        // Selected and unselected sizes are equal, so a tab transition only changes the text
        // colour.
        float unSelectSize = 16;
        float selectSize = unSelectSize;

        int selectColor = res.getColor(R.color.TabTextSelected);
        int unSelectColor = res.getColor(R.color.TabText);
        indicator.setOnTransitionListener(new OnTransitionTextListener(selectSize, unSelectSize, selectColor, unSelectColor));

        // A limit of 2 covers both pages, so neither fragment is torn down while the other is
        // shown.
        viewPager.setOffscreenPageLimit(2);
        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
        indicatorViewPager.setAdapter(new TrendPagerAdapter(getSupportFragmentManager()));
        // A swipe re-checks the matching button, which fires onCheckedChanged and calls
        // setCurrentItem on the page already shown. The second setChecked hits a button that is
        // already checked and raises no new change event, so the chain stops after one pass.
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                switch (currentItem) {
                    case 0://nation
                        leftButtonChecked();
                        break;
                    case 1:
                        rightButtonChecked();
                        break;
                }
            }
        });
        // The activity is registered here and unregistered in onDestroy, so events arrive only
        // while it exists.
        EventBus.getDefault().register(this);
    }

    /**
     * EventBus delivers this on the main thread. A true status selects the left page and false
     * selects the right.
     */
    public void onEventMainThread(UpdateCheckStatusEvent updateCheckStatusEvent) {
        if (updateCheckStatusEvent.getStatus()) {
            toPageLeft();
        } else {
            toPageRight();
        }

    }

    private void toPageLeft() {
        leftButtonChecked();
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radioGroupOne:
                toPageLeft();
                break;
            case R.id.radioGroupTwo:
                toPageRight();
                break;
        }

    }

    private void toPageRight() {
        rightButtonChecked();
        viewPager.setCurrentItem(1);
    }

    /**
     * Checks the left button, tints its text with the theme red and turns the right text opaque
     * white. The check listener only fires if the left button was not already checked.
     */
    public void leftButtonChecked() {
        mRadioButtonLeft.setChecked(true);
        mRadioButtonLeft.setTextColor(getResources().getColor(R.color.NewRedTheme));
        mRadioButtonRight.setTextColor(0xffffffff);
    }

    public void rightButtonChecked() {
        mRadioButtonRight.setChecked(true);
        mRadioButtonLeft.setTextColor(0xffffffff);
        mRadioButtonRight.setTextColor(getResources().getColor(R.color.NewRedTheme));

    }

    /**
     * Returns the inflated action-bar view kept as the radio group's tag in onCreate, not the
     * RadioGroup itself.
     */
    public View getRadioGroup() {
        return (View) mRadioGroup.getTag();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Supplies exactly two pages. Each tab is a bare tab_top view, reused when one is passed in,
     * and getFragmentForPage builds a fresh fragment on every call.
     */
    private class TrendPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public TrendPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.tab_top, container, false);
            }

            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            TrendCollectionFragment fragment;


            if (position == 0) {
                // Position 0 gets the national list, and every other position gets the
                // high-frequency list.
                fragment = new TrendNationalFragment();
            } else {
                fragment = new TrendHighFrequencyLotteryFragment();
            }
            return fragment;
        }
    }

}
