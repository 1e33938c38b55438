/*
 * Home screen that hides the action bar and hosts a tabbed ViewPager whose pages and titles depend
 * on the app's package name. MainViewPagerAdapter builds six pages for one package name and two
 * for any other, and the sliding tab indicator is attached once the pager has an adapter. Page
 * changes come back to this fragment, which reports an analytics event for the first four tabs.
 */
package cn.pririrex.www.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import cn.pririrex.www.activities.ResultNewLobbyFragement;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.utils.Common;

import com.app.vipc.R;
import com.app.vipc.databinding.MainFragmentBinding;
import com.umeng.analytics.MobclickAgent;

public class MainFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    public static final String TAG = "MainFragment";

    private ViewPager viewPager;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        MainFragmentBinding viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.main_fragment, container, false);
        setContentView(viewDataBinding.getRoot());

        viewPager = (ViewPager) findViewById(R.id.ViewPager);
        hideActionBarDisplay();
        // A limit of 6 covers every page, so all tabs are created and kept alive together instead
        // of being rebuilt on swipe.
        viewPager.setOffscreenPageLimit(6);
        viewPager.setAdapter(new MainViewPagerAdapter(getChildFragmentManager()));
        viewPager.addOnPageChangeListener(this);
        // The indicator is bound in a posted Runnable, so it runs from the view's message queue
        // after onCreateView has returned and the adapter is already set.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                viewDataBinding.indicator.slidingTabs.setViewPager(viewPager);
            }
        });

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only tabs 0 to 3 send a Umeng analytics event; tabs 4 and 5 send none.
        switch (position) {
            case 0:
                MobclickAgent.onEvent(getContext(), "RcmTab");
                break;
            case 1:
                MobclickAgent.onEvent(getContext(), "IdtTab");
                break;
            case 2:
                MobclickAgent.onEvent(getContext(), "SptTab");
                break;
            case 3:
                MobclickAgent.onEvent(getContext(), "DgtTab");
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public static class MainViewPagerAdapter extends FragmentPagerAdapter {

        public MainViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 and 1 depend on the package, 2 to 5 are fixed, and any other position
            // returns null, which getCount keeps from being requested.
            Fragment f = null;
            switch (position) {
                case 0:
                    f = getFragment0();
                    break;
                case 1:
                    f = getFragment1();
                    break;
                case 2:
                    f = new ResultNewLobbyFragement();
                    break;
                case 3:
                    f = new MainCompetitionLotteryFragment();
                    break;
                case 4:
                    f = new MainNumberLotteryFragment();
                    break;
                case 5:
                    f = new MainIndustryFragment();
                    break;
            }
            return f;
        }

        public Fragment getFragment0() {
            Fragment f = null;
            // The matching package gets the top-news page here; any other package gets the
            // number-lottery page, and getFragment1 gives it the competition page.
            switch (Common.getAppPackageName()) {
                case "com.app.vipc":
                    f = new MainTopNewsFragment();
                    break;
                default:
                    f = new MainNumberLotteryFragment();
                    break;
            }
            return f;
        }

        public Fragment getFragment1() {
            Fragment f = null;
            switch (Common.getAppPackageName()) {
                case "com.app.vipc":
                    f = new MainSportsNewsFragment();
                    break;
                default:
                    f = new MainCompetitionLotteryFragment();
                    break;
            }
            return f;
        }

        @Override
        public int getCount() {
            // Defaults to 2 pages; only the package matched in getFragment0 gets all 6, so other
            // packages only ever see positions 0 and 1.
            int cnt = 2;
            switch (Common.getAppPackageName()) {
                case "com.app.vipc":
                    cnt = 6;
                    break;
            }
            return cnt;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from string resources through MyApplication.context, because this static
            // adapter holds no context of its own.
            String title = null;
            switch (position) {
                case 0:
                    title = getTitle0();
                    break;
                case 1:
                    title = getTitle1();
                    break;
                case 2:
                    title = MyApplication.context.getString(R.string.ResultLobby);
                    break;
                case 3:
                    title = MyApplication.context.getString(R.string.sportsResult);
                    break;
                case 4:
                    title = MyApplication.context.getString(R.string.numberResult);
                    break;
                case 5:
                    title = MyApplication.context.getString(R.string.industry);
                    break;
            }
            return title;
        }

        public String getTitle0() {
            String title;
            // This switch keys on a different package name than getFragment0: the digit-tools
            // package gets the number-result title, and every other package, including the one
            // given six pages, gets the top-news title.
            switch (Common.getAppPackageName()) {
                case "com.app.vipc.digit.tools":
                    title = MyApplication.context.getString(R.string.numberResult);
                    break;
                default:
                    title = MyApplication.context.getString(R.string.topNews);
                    break;
            }
            return title;
        }

        public String getTitle1() {
            String title;
            switch (Common.getAppPackageName()) {
                // Same split as getTitle0: the digit-tools package gets the sports-result title,
                // and every other package gets sports news.
                case "com.app.vipc.digit.tools":
                    title = MyApplication.context.getString(R.string.sportsResult);
                    break;
                default:
                    title = MyApplication.context.getString(R.string.sportsNews);
                    break;
            }
            return title;
        }
    }
}
