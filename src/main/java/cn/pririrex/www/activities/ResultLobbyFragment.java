/*
 * Shows lottery results on three swipeable pages (nationwide, local, high-frequency) under a tab
 * strip that enlarges and colours the selected tab. After the view is built, one delayed request
 * fetches the result lobby, turns the reply into a JSONObject and gives that same object to every
 * page the child fragment manager holds. The fragment is also each page's swipe-to-refresh
 * listener, so pulling down on any page reloads the data for all of them. The refresh spinners are
 * switched on across the pages before each request.
 */
package cn.pririrex.www.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.ResultLobbyInfo;
import cn.pririrex.www.fragments.BaseFragment;
import cn.pririrex.www.fragments.HighFrequencyLotteryFragment;
import cn.pririrex.www.fragments.LocalLotteryResultFragment;
import cn.pririrex.www.fragments.LotteryResultBaseFragment;
import cn.pririrex.www.fragments.NationwideLotteryResultFragment;
import cn.pririrex.www.utils.MyRetrofitCallback;

import com.app.vipc.R;
import com.astuetz.PagerSlidingTabStrip;
import com.google.gson.Gson;

import data.VipcDataClient;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ResultLobbyFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private ViewPager viewPager;
    public static final String TAG = "ResultLobbyFragment";
    /**
     * Starts true and turns false after the first successful reply; isFirst() exposes it.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_result_lobby);


        // init must run before getFirstPageData, which posts on the viewPager that init looks up.
        init();

        getFirstPageData();
    }

    public void init() {

        viewPager = (ViewPager) findViewById(R.id.viewPager);

        // With three pages, a limit of 3 keeps all of them created at once, so the child-manager
        // loops in handleData and setRefreshing reach every page, not just the visible one.
        viewPager.setOffscreenPageLimit(3);

        viewPager.setAdapter(new LotteryResultPagerAdapter(getChildFragmentManager()));

        // The tab strip's first child is the LinearLayout that holds one TextView per tab; the
        // listener and the setup below both depend on that structure.
        final PagerSlidingTabStrip indicator = (PagerSlidingTabStrip) aQuery.id(R.id.indicator)
                .getView();
        indicator.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Highlight the selected tab, reset the others
                LinearLayout tabsContainer = (LinearLayout) indicator.getChildAt(0);
                for (int i = 0; i < tabsContainer.getChildCount(); i++) {

                    TextView tabView = (TextView) tabsContainer.getChildAt(i);

                    if (i == position) {
                        tabView.setTextColor(getResources().getColor(R.color.textNewRed));
                        tabView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                    } else {
                        tabView.setTextColor(getResources().getColor(R.color.textBlack));
                        tabView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                    }

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        indicator.setViewPager(viewPager);
        // No page-selected callback comes for the starting page, so tab 0 is given the selected
        // style by hand here; it must follow setViewPager, which creates the tab views.
        LinearLayout tabsContainer = (LinearLayout) indicator.getChildAt(0);

        TextView tabView = (TextView) tabsContainer.getChildAt(0);

        tabView.setTextColor(getResources().getColor(R.color.textNewRed));

        tabView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

    }


    public void getFirstPageData() {
        // The request runs on the UI thread 500 ms later; setRefreshing and handleData only reach
        // pages the child manager already holds at that point.
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                ResultLobbyFragment.this.setRefreshing(true);

                VipcDataClient.getMainData()
                        .getResultLobby()
                        .enqueue(new MyRetrofitCallback<ResultLobbyInfo>() {
                            @Override
                            public void onFailure(Call<ResultLobbyInfo> call, Throwable t) {
                                // On failure the spinners are stopped on every page and no data is
                                // delivered.
                                super.onFailure(call, t);
                                ResultLobbyFragment.this.setRefreshing(false);
                            }

                            @Override
                            protected void responseSuccessful(Response<ResultLobbyInfo> response) {
                                super.responseSuccessful(response);
                                JSONObject object = null;
                                Gson gson = new Gson();
                                // Gson writes the typed body back out as JSON text so that pages
                                // can read it as a JSONObject; a null body becomes the text
                                // "null", which JSONObject rejects.
                                String result = gson.toJson(response.body());

                                try {
                                    // If parsing throws, object stays null and that null is still
                                    // passed to handleData.
                                    object = new JSONObject(result);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                                isFirst = false;
                                ResultLobbyFragment.this.handleData(object);
                            }
                        });
            }
        }, 500);
    }

    /**
     * Pages receive the object in the order the child manager lists them.
     */
    private void handleData(JSONObject object) {
        // Every LotteryResultBaseFragment in this manager, that is each of the pager's pages, gets
        // the data. A lobby that was left before the answer came has no pages to fill.
        if (!isAdded()) {
            return;
        }
        List<Fragment> fragments = getChildFragmentManager().getFragments();

        for (Fragment fragment : fragments) {

            if (fragment instanceof LotteryResultBaseFragment) {

                LotteryResultBaseFragment lotteryResultBaseFragment = (LotteryResultBaseFragment) fragment;

                lotteryResultBaseFragment.handleData(object);
            }
        }

    }

    /**
     * Turns the spinner on or off for every page at once; it does nothing once the fragment is no
     * longer added.
     */
    private void setRefreshing(boolean isRefresh) {
        if (!isAdded()) {
            return;
        }
        List<Fragment> fragments = getChildFragmentManager().getFragments();

        for (Fragment fragment : fragments) {

            if (fragment instanceof LotteryResultBaseFragment) {

                LotteryResultBaseFragment lotteryResultBaseFragment = (LotteryResultBaseFragment) fragment;

                lotteryResultBaseFragment.setRefreshing(isRefresh);
            }
        }
    }


    private class LotteryResultPagerAdapter extends FragmentPagerAdapter {

        public LotteryResultPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {
            // Positions other than 0 to 2 leave this null, but getCount keeps the pager within
            // that range.
            LotteryResultBaseFragment finalResultBaseFragment = null;
            switch (position) {
                case 0:
                    finalResultBaseFragment = new NationwideLotteryResultFragment();
                    break;
                case 1:
                    finalResultBaseFragment = new LocalLotteryResultFragment();
                    break;
                case 2:
                    finalResultBaseFragment = new HighFrequencyLotteryFragment();
                    break;
            }
            final LotteryResultBaseFragment resultBaseFragment = finalResultBaseFragment;

            // Posted rather than called directly, so it runs after getItem returns and the pager
            // has taken in the new page; from then on a swipe on that page calls onRefresh here.
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    resultBaseFragment.setDefaultOnRefreshListener(ResultLobbyFragment.this);
                }
            });


            return resultBaseFragment;
        }

        @Override
        public int getCount() {
            // Must match the number of cases in getItem and getPageTitle.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title = null;
            switch (position) {
                case 0:
                    title = MyApplication.context.getString(R.string.NationwideLottery);
                    break;
                case 1:
                    title = MyApplication.context.getString(R.string.LocalLottery);
                    break;
                case 2:
                    title = MyApplication.context.getString(R.string.HighFrequencyLottery);
                    break;
            }
            return title;
        }
    }


    public boolean isFirst() {
        return isFirst;
    }

    @Override
    public void onRefresh() {
        getFirstPageData();
    }
}
