/*
 * Score-live screen. A custom action bar holds two radio buttons and a date, and each button picks
 * a pair of fragments shown in a ViewPager with a tab indicator. Choosing a button, including the
 * initial check from onCreate, builds a fresh adapter of new fragments and points the indicator
 * back to page 0. Radio names, tab titles and fragment lists come from public methods that
 * subclasses can override. onClick, wired to the date, does nothing here.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import cn.pririrex.www.fragments.BasketballLiveEndFragment;
import cn.pririrex.www.fragments.BasketballLiveFragment;
import cn.pririrex.www.fragments.MatchLiveFragment;
import cn.pririrex.www.fragments.SoccerLiveEndFragment;
import cn.pririrex.www.fragments.SoccerLiveFragment;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.views.TabsIndicator;

import com.androidquery.AQuery;
import com.app.vipc.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 比分直播: 标题栏上切换竞彩足球/竞彩篮球, 下面两个tab(未结束/已完场)
 * extra "defaultLive" 为 1 时先显示篮球
 */
public class MatchLiveActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    protected ViewPager viewPager;
    private TabsIndicator mIndicator;
    // 当前显示的是哪个按钮的比赛 (RadioGroup.check 会对同一个按钮回调多次)
    private int mShownId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_match);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        mIndicator = (TabsIndicator) findViewById(R.id.indicator);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        // Inflated without a parent; its size comes from the match-parent params passed to
        // setCustomView.
        View customView = getLayoutInflater().inflate(R.layout.actionbar_match_live, null);
        actionBar.setCustomView(customView, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT));
        AQuery aQuery = new AQuery(customView);
        aQuery.id(R.id.radioGroupOne).text(getLeftRadioName());
        aQuery.id(R.id.radioGroupTwo).text(getRightRadioName());
        // 日期: 比分直播是当天, 单场推荐由子类换成所选的日期
        aQuery.id(R.id.date).visible().clicked(this);
        aQuery.id(R.id.week).text(Common.getWeekOfDate(new Date()));
        aQuery.id(R.id.month).text(Common.getMonthOfDate(new Date()));

        RadioGroup radioGroup = (RadioGroup) customView.findViewById(R.id.topBarRadioGroup);
        radioGroup.setOnCheckedChangeListener(this);
        // Checking after the listener is set fires onCheckedChanged, which builds the first pages.
        // defaultLive 1 starts on the right button; any other value, or a missing extra, starts on
        // the left.
        radioGroup.check(getIntent().getIntExtra("defaultLive", 0) == 1 ? R.id.radioGroupTwo : R.id.radioGroupOne);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // RadioGroup reports -1 when the check is cleared, and there is nothing to show for that.
        if (checkedId == mShownId || checkedId == -1) {
            return;
        }
        mShownId = checkedId;
        // Any id other than the right button counts as soccer.
        final boolean isSoccer = checkedId != R.id.radioGroupTwo;
        final List<MatchLiveFragment> fragments = isSoccer ? getSoccerFragment() : getBasketballFragment();
        // Each switch installs a new adapter holding new fragment instances, replacing the
        // previous pages.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Only two titles exist: position 0 gets the left tab name and every other
                // position the right.
                return position == 0 ? getLeftTabName() : getRightTabName();
            }
        });
        // The indicator is rebound to the new adapter and starts at page 0.
        mIndicator.setViewPager(0, viewPager);
    }

    @Override
    public void onClick(View v) {
    }

    public String getLeftRadioName() {
        return "竞彩足球";
    }

    public String getRightRadioName() {
        return "竞彩篮球";
    }

    public String getLeftTabName() {
        return "未结束";
    }

    public String getRightTabName() {
        return "已完场";
    }

    /**
     * Order matters: index 0 appears under the left tab title and index 1 under the right.
     */
    public List<MatchLiveFragment> getSoccerFragment() {
        List<MatchLiveFragment> fragments = new ArrayList<>();
        fragments.add(new SoccerLiveFragment());
        fragments.add(new SoccerLiveEndFragment());
        return fragments;
    }

    public List<MatchLiveFragment> getBasketballFragment() {
        List<MatchLiveFragment> fragments = new ArrayList<>();
        fragments.add(new BasketballLiveFragment());
        fragments.add(new BasketballLiveEndFragment());
        return fragments;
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
