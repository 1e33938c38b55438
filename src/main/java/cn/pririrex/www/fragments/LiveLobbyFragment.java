/*
 * Hosts six live lobby tabs in a ViewPager, each a LiveLobbyChildTabFragment whose tag argument is
 * chosen by page position. initViewPager sets up the pager once on the main thread and wires the
 * tab strip. It loads a tab's first page when the tab is first selected and starts a status
 * refresh of the current tab every 5 seconds. onPause cancels that timer and onResume posts it
 * again. EventBus events refresh the current tab's list or open the notification settings dialog.
 */
package cn.pririrex.www.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import cn.pririrex.www.event.NotificationSwitchSettingEvent;
import cn.pririrex.www.event.NotifyDataSetChange;
import cn.pririrex.www.utils.CircleCommonMethod;

import com.app.vipc.R;
import com.app.vipc.databinding.FragmentLiveLobbyBinding;
import com.marshalchen.ultimaterecyclerview.uiUtils.CacheFragmentStatePagerAdapter;

import de.greenrobot.event.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class LiveLobbyFragment extends BaseFragment {

    private FragmentLiveLobbyBinding binding;
    private Handler handler;
    private Runnable runnable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays registered from onCreate until onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void onCreateView(@Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_lobby, container, false);
        setContentView(binding.getRoot());
    }

    /**
     * Delay in milliseconds, used for the first post of the refresh runnable and for every repost.
     */
    private long getRefreshTime() {
        return 5000;
    }

    @Override
    public void onRefresh() {
        // Only the current tab is polled, and a fragment that is not attached is skipped.
        LiveLobbyChildTabFragment fragment = getCurrentTabFragment();
        if (fragment != null && fragment.isAdded()) {
            fragment.onStatusRefresh();
        }
    }

    /**
     * 全量刷新
     */
    public void onRefreshAll() {
        // Unlike onRefresh, this rebuilds the current tab's adapter and resets both paging
        // cursors.
        getCurrentTabFragment().getFirstPageData(true);

    }

    private LiveLobbyChildTabFragment getCurrentTabFragment() {
        LiveLobbyPagerAdapter adapter = (LiveLobbyPagerAdapter) binding.viewPager.getAdapter();
        // The cast holds because createItem always builds a LiveLobbyChildTabFragment.
        return (LiveLobbyChildTabFragment) adapter.getItemAt(binding.viewPager.getCurrentItem());
    }

    public void onEventMainThread(NotifyDataSetChange notifyDataSetChange) {
        getCurrentTabFragment().notifyDataSetChange();
    }

    public void initViewPager() {
        // Runs on a main-thread worker so the view work happens on the UI thread. The null-adapter
        // check makes any call after the first do nothing, so the pager and timer are set up once.
        AndroidSchedulers.mainThread().createWorker().schedule(new Action0() {
            @Override
            public void call() {
                if (binding.viewPager.getAdapter() == null) {
                    // With six pages, a limit of 6 keeps every created tab alive. Their loaded
                    // lists and EventBus registrations therefore survive switching tabs.
                    binding.viewPager.setOffscreenPageLimit(6);
                    binding.viewPager.setAdapter(new LiveLobbyPagerAdapter(getChildFragmentManager()));

                    binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            if (getCurrentTabFragment().isAdded()) {
                                // A null adapter means the tab has never loaded, since
                                // getFirstPageData is where the child sets its adapter.
                                if (getCurrentTabFragment().recyclerView.getAdapter() == null) {
                                    getCurrentTabFragment().getFirstPageData(true);
                                }
                                switch (position) {
                                    // Position 5 is the bookmark tab, matching createItem.
                                    case 5:
                                        //切换到预约页面时刷新比赛状态
                                        getCurrentTabFragment().onStatusRefresh();
                                        break;
                                    default:
                                }

                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    });
                    binding.indicator.slidingTabs.setViewPager(binding.viewPager);

                    handler = new Handler();
                    // Each run polls and then re-posts itself, forming one repeating chain that
                    // removeCallbacks in onPause can stop.
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            onRefresh();
                            handler.postDelayed(this, getRefreshTime());
                        }
                    };
                    handler.postDelayed(runnable, getRefreshTime());
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        if (handler != null) {
            // Restarts the polling chain after a pause. The handler is only non-null once
            // initViewPager has run.
            handler.postDelayed(runnable, getRefreshTime());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    public void onEventMainThread(NotificationSwitchSettingEvent notificationSwitchSettingEvent) {
        CircleCommonMethod.settingDialog(getActivity());
    }

    /**
     * Builds the child tabs on demand and keeps them cached, which lets getCurrentTabFragment look
     * them up by position.
     */
    public class LiveLobbyPagerAdapter extends CacheFragmentStatePagerAdapter {

        public LiveLobbyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        protected Fragment createItem(int position) {
            Fragment f;
            f = new LiveLobbyChildTabFragment();
            Bundle args = new Bundle();
            String tag = "";
            // Positions 0 to 5 map to the tag strings the child fragment switches on. Any other
            // position leaves the tag empty, but getCount limits positions to 0 to 5.
            switch (position) {
                case 0:
                    tag = "hot";
                    break;
                case 1:
                    tag = "football";
                    break;
                case 2:
                    tag = "basketball";
                    break;
                case 3:
                    tag = "nba";
                    break;
                case 4:
                    tag = "digit";
                    break;
                case 5:
                    tag = "bookmark";
                    break;
                default:
            }
            args.putString("tag", tag);
            f.setArguments(args);
            return f;
        }

        @Override
        public int getCount() {
            return 6;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String titles = "";
            // Titles follow the same position order as the tags in createItem.
            switch (position) {
                case 0:
                    titles = "热门";
                    break;
                case 1:
                    titles = "足球";
                    break;
                case 2:
                    titles = "篮球";
                    break;
                case 3:
                    titles = "NBA";
                    break;
                case 4:
                    titles = "数字彩";
                    break;
                case 5:
                    titles = "预约";
                    break;
                default:

            }

            return titles;
        }
    }

}
