/*
 * Base for live match lists that load a single page with no paging and refresh on a timer.
 * onCreateView builds the list and a RecyclerViewLoadingManager; when getRefreshTime() is positive
 * it also loads the first page, schedules repeated uncached reloads through a Handler and wires a
 * floating refresh button that shows once the list is scrolled. MatchLiveFilter events from the
 * event bus are stored in filterList and trigger a reload. startMatchFilterActivity sends a league
 * map to MatchFilterActivity.
 */
package cn.pririrex.www.fragments;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import cn.pririrex.www.activities.MatchFilterActivity;
import cn.pririrex.www.entities.BasketballLiveInfo;
import cn.pririrex.www.entities.MatchLiveBaseInfo;
import cn.pririrex.www.event.MatchLiveFilter;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;
import cn.pririrex.www.utils.PreferencesUtils;

import com.app.vipc.R;
import com.app.vipc.databinding.FragmentMatchLiveLayoutBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

public abstract class MatchLiveFragment<T extends MatchLiveBaseInfo> extends Fragment implements
        RecyclerViewLoadingManager.RecyclerViewLoadingInterface2<List<T>> {

    // 数据加载管理器
    protected RecyclerViewLoadingManager mLoadingManager;


    /**
     * League name to shown flag; null until the first MatchLiveFilter event, and while null
     * startMatchFilterActivity builds the map from the cached list.
     */
    protected HashMap<String,Boolean> filterList;

    /**
     * Created in onCreateView, so it posts to the main thread; stays null when getRefreshTime() is
     * not positive.
     */
    private Handler handler;
    private Runnable runnable;

    protected UltimateRecyclerView mRecyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        FragmentMatchLiveLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_match_live_layout, container, false);
        View view = binding.getRoot();
        mRecyclerView = (UltimateRecyclerView) view.findViewById(R.id.RecyclerView);

        mLoadingManager = new RecyclerViewLoadingManager(
                this, mRecyclerView, getActivity());

        // 库只在这里才把 recyclerviewFloatingActionView 填进来
        mRecyclerView.showFloatingButtonView();
        // The floating view starts hidden; the scroll listener shows it once the first visible
        // position is past 0.
        mRecyclerView.displayCustomFloatingActionView(false);
        int refreshTime = getRefreshTime();
        // A refresh time of 0 or less skips the initial load, the timer and the floating-button
        // wiring; subclasses choose by overriding getRefreshTime.
        if (refreshTime > 0) {
            mLoadingManager.getFirstPageData(
                    RecyclerViewLoadingManager.RequestType.GET);
            handler = new Handler();
            runnable = new Runnable() {
                @Override
                public void run() {
                    onRefresh();
                    // The task reschedules itself and rereads getRefreshTime() each time. It stops
                    // in onDestroyView or onDestroy.
                    handler.postDelayed(this, getRefreshTime());
                    Log.i("dzj", "refresh");
                }
            };
            // Example: with the default 30 * 1000 ms, the first reload runs 30 seconds after
            // creation and then every 30 seconds.
            handler.postDelayed(runnable, getRefreshTime());

            RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // The cast needs a LinearLayoutManager or a subclass on the inner
                    // RecyclerView.
                    int pos = ((LinearLayoutManager) mRecyclerView.mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    if (pos > 0) {
                        mRecyclerView.displayCustomFloatingActionView(true);
                    } else {
                        mRecyclerView.displayCustomFloatingActionView(false);
                    }
                }
            };
            mRecyclerView.mRecyclerView.addOnScrollListener(listener);
            mRecyclerView.getCustomFloatingActionView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Repeat count INFINITE keeps the spin going cycle after cycle; the click also
                    // starts the same uncached reload as the timer.
                    Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.refresh);
                    animation.setRepeatMode(Animation.RESTART);
                    animation.setRepeatCount(Animation.INFINITE);
                    mRecyclerView.getCustomFloatingActionView().startAnimation(animation);
                    onRefresh();
                }
            });
        }

        // Posted so the refresh indicator is set after onCreateView returns; this runs whatever
        // the refresh time.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.setRefreshing(true);
            }
        });
        return view;
    }

    // 不需要加载更多
    @Override
    public boolean needLoadMore() {
        // With paging off, generateNextPageURL and getNextPageId return null.
        return false;
    }

    // 生成下一页的URL
    @Override
    public String generateNextPageURL(String id) {
        return null;
    }

    // 生成下一页的ID
    @Override
    public String getNextPageId(int itemCount, int maxLastVisibleItem) {
        return null;
    }


    @Override
    public void onRefresh() {
        // The no-cache load makes each timer tick, filter change and button press fetch fresh
        // data.
        mLoadingManager.getFirstPageDataNoCache(
                RecyclerViewLoadingManager.RequestType.GET);
    }

    @Override
    public boolean isForceRefresh() {
        return true;
    }

    protected void startMatchFilterActivity() {
        HashMap<String, Boolean> hashMap = new HashMap<>();
        // Without a filter, each league in the cached list starts checked; example: cached items
        // with leagues A, B, A give {A=true, B=true}.
        if (filterList == null) {
            String cache = PreferencesUtils.getString(getActivity().getApplicationContext(), getCacheKey());
            Gson gson = new Gson();
            List<BasketballLiveInfo> list = gson.fromJson(cache, new TypeToken<List<BasketballLiveInfo>>() {
            }.getType());
            // 尚无缓存时列表为空
            if (list != null) {
                for (BasketballLiveInfo item : list) {
                    hashMap.put(item.getLeague(), true);
                }
            }
        } else {
            // The stored filter map itself goes into the bundle.
            hashMap = filterList;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("matchList", hashMap);
        // isSoccer is true only for the two soccer subclasses named here; any other subclass is
        // sent as not soccer.
        bundle.putBoolean("isSoccer", this instanceof SoccerLiveEndFragment || this instanceof SoccerRecommendFragment);
        Intent intent = new Intent(getActivity(), MatchFilterActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans onCreate to onDestroy, so filter events can arrive between
        // onDestroyView and a new onCreateView.
        EventBus.getDefault().register(this);
    }

    public void onEventMainThread(MatchLiveFilter matchLiveFilter) {
        // Replaces the filter map; the next startMatchFilterActivity passes it on instead of
        // rebuilding from the cache.
        filterList = matchLiveFilter.getMap();
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        // onCreateView starts a new refresh task, so the one for this view is removed here.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Both are null when getRefreshTime() was not positive, and removing an already removed
        // callback has no effect.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public int getRefreshTime() {
        // Default refresh period in milliseconds, 30000; the timer rereads it on each tick.
        return 30 * 1000;
    }

    public void scrollToTop () {
        // Returns without scrolling if called before the view or its layout manager exists.
        if (mRecyclerView == null || mRecyclerView.mRecyclerView == null || mRecyclerView.getLayoutManager() == null) {
            return;
        }
        mRecyclerView.getLayoutManager().scrollToPosition(0);
    }
}
