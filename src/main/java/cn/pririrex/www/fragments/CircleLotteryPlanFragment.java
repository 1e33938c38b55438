/*
 * Tabbed circle screen: a data-bound layout holds a ViewPager with four pages and a
 * SlidingTabLayout whose tabs follow it. The pager's adapter creates and titles each page on
 * demand. For pages that are RecyclerViewBaseFragment, it also hooks a page-change listener that
 * reloads that page's first page of data whenever its list is empty. A static binding adapter
 * styles the tab strip from the layout's bind:color attribute.
 */
package cn.pririrex.www.fragments;

import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import cn.pririrex.www.views.SlidingTabLayout;

import com.app.vipc.R;
import com.app.vipc.databinding.FragmentCircleMainBinding;
import com.marshalchen.ultimaterecyclerview.uiUtils.CacheFragmentStatePagerAdapter;

public class CircleLotteryPlanFragment extends BaseFragment {
    public static final String TAG = "CircleLotteryPlanFragment";
    private ViewPager viewPager;
    private SlidingTabLayout mSlidingTabLayout;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        // Inflated against the container but not attached; setContentView then makes the binding
        // root the fragment's view before the tab and pager lookups.
        final FragmentCircleMainBinding inflate = DataBindingUtil.inflate(inflater, R.layout.fragment_circle_main, container, false);

        setContentView(inflate.getRoot());
        mSlidingTabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
        initViewPager();

    }

    private void initViewPager() {
        viewPager = (ViewPager) findViewById(R.id.circle_main_viewPager);
        // A limit of 10 is above the 4 pages, so once created, every page stays alive instead of
        // being destroyed when swiped away.
        viewPager.setOffscreenPageLimit(10);
        viewPager.setAdapter(new CirclePagerAdapter(getChildFragmentManager()));
        // Posted to run on a later message-loop pass, after this setup returns and the adapter is
        // already set.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                mSlidingTabLayout.setViewPager(viewPager);
            }
        });
    }

    /**
     * Called by data binding for any SlidingTabLayout with bind:color in the layout; it also sets
     * the tab view layout and even spacing, so those come along with the colour.
     */
    @BindingAdapter("bind:color")
    public static void setColor(SlidingTabLayout v, int color ) {
        v.setCustomTabView(R.layout.tab_indicator, android.R.id.text1);
        v.setDistributeEvenly(true);
        v.setSelectedIndicatorColors(color);
    }


    public class CirclePagerAdapter extends CacheFragmentStatePagerAdapter {

        public CirclePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        protected Fragment createItem(int position) {
            // 排行榜（2）没有页面：空的 BaseFragment 占位，页面留空（null 会让 pager 崩溃）
            BaseFragment baseFragment = new BaseFragment();
            // Position 2, and any index outside the cases, keeps the default fragment.
            switch (position) {
                case 0:
                    baseFragment = CircleNewPlanFragment.newInstance();
                    Bundle i = new Bundle();
                    i.putString("recommend_type", "sport");
                    // setArguments replaces any Bundle that newInstance attached; position 0 asks
                    // for the sport type, and position 1 keeps the defaults.
                    baseFragment.setArguments(i);
                    break;
                case 1:
                    baseFragment = CircleNewPlanFragment.newInstance();
                    break;
                case 3:
                    baseFragment = new CircleSummaryFragment();
                    break;
            }
            if(baseFragment instanceof  RecyclerViewBaseFragment){
                final BaseFragment finalBaseFragment = baseFragment;
                // The listener fires on every page selection, not only this page's, and refetches
                // whenever this page's list is still empty.
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        RecyclerViewBaseFragment recyclerViewBaseFragment = (RecyclerViewBaseFragment) finalBaseFragment;
                        if(recyclerViewBaseFragment.isRecyclerViewEmpty()) {
                            recyclerViewBaseFragment.getFirstPageData(true);
                        }

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
            return baseFragment;
        }

        @Override
        public int getCount() {
            // Must match the titles and the createItem cases, positions 0 to 3.
            return 4;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Stays null for any position outside 0 to 3.
            String title = null;
            switch (position) {
                case 0:
                    title = "竞技彩";
                    break;
                case 1:
                    title = "数字彩";
                    break;
                case 2:
                    title = "排行榜";
                    break;
                case 3:
                    title = "汇总";
                    break;
            }
            return title;
        }
    }

}
