/*
 * Shows one tab of the live match lobby as a list grouped by date, with a pinned date header.
 * getFirstPageData loads a page anchored at "today", then onRefresh extends it backward through
 * prevDate and getNextPageData extends it forward through nextDate. Each request picks the
 * bookmark endpoint or the per-sport endpoint from the tag argument. getStickyHeadEntities
 * flattens each response into date header rows (type 2) followed by match rows (type 1). A
 * floating back button returns to today's row after the user scrolls far away, and booking changes
 * from EventBus either patch the list or reload it.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.pririrex.www.adapters.LiveLobbyTabAdapter;
import cn.pririrex.www.entities.LiveItemInfo;
import cn.pririrex.www.entities.LiveLobbyInfo;
import cn.pririrex.www.entities.LiveMatchInfo;
import cn.pririrex.www.entities.StickyHeadEntity;
import cn.pririrex.www.event.BookMatchChanged;
import cn.pririrex.www.utils.Common;

import com.app.vipc.R;
import com.app.vipc.databinding.FragmentRecyclerViewFloatActionBinding;
import com.ixtaro.stickyitemdecoration.StickyItemDecoration;

import data.VipcDataClient;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.SubscriberImpl;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class LiveLobbyChildTabFragment extends RecyclerViewBaseFragment {

    /**
     * Cast from viewDataBinding in onCreateView, so it is null before the view is created.
     */
    FragmentRecyclerViewFloatActionBinding binding;

    /**
     * Server cursor for earlier days; null means nothing earlier exists, so onRefresh stops at
     * once.
     */
    String prevDate;
    /**
     * Server cursor for later days; null makes getNextPageData append the end-of-list footer
     * instead of requesting more.
     */
    String nextDate;
    /**
     * Read from the "tag" argument in onCreateView. It selects the endpoint and is stamped onto
     * every match row.
     */
    private String tag;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays registered until onDestroy, so tabs that are not visible still receive booking
        // changes.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The bookmark tab patches the row in place only when the changed match came from the bookmark
     * tab itself. A change made in another tab reloads the whole booked list from today. Every
     * other tab just updates the matching row through updateBookMark.
     */
    public void onEventMainThread(BookMatchChanged bookMatchChanged) {
        LiveLobbyTabAdapter adapter = (LiveLobbyTabAdapter) recyclerView.getAdapter();
        switch (tag) {
            case "bookmark":
                /**
                 * 界面静止状态中预约比赛变更
                 * 1、新预约一场比赛
                 * 2、取消预约一场比赛
                 */
                if (bookMatchChanged.getMatchInfo().getTabTag() != null && bookMatchChanged.getMatchInfo().getTabTag().equalsIgnoreCase("bookmark")) {
                    if (adapter != null) {
                        adapter.updateBookMark(bookMatchChanged.getMatchInfo());
                    }
                } else {
                    getFirstPageData(true);
                }
                break;
            default:
                // 尚未加载数据的页面没有适配器
                if (adapter != null) {
                    adapter.updateBookMark(bookMatchChanged.getMatchInfo());
                }
        }

    }

    @Override
    protected void onCreateView(@Nullable Bundle savedInstanceState) {
        dividerSize = 0.6;
        super.onCreateView(savedInstanceState);
        // Shows the refreshing state at once. For the hot tab, getFirstPageData clears it; other
        // tabs wait until LiveLobbyFragment loads them on selection.
        setDataRefreshing(true);
        tag = getArguments().getString("tag", "");
        // Only the hot tab loads eagerly. The pager's onPageSelected loads the other tabs when
        // their adapter is still null.
        if (tag.equals("hot")) {
            getFirstPageData(true);
        }
        recyclerView.addOnScrollListener(new ScrollListener());
        binding = (FragmentRecyclerViewFloatActionBinding) viewDataBinding;

        // Jumps back to today's date group, offset by the pinned header's height so the header
        // does not cover it. The jump is skipped when the list is empty or has no adapter.
        Common.setRxClicks(binding.tvBack, aVoid -> {

            LiveLobbyTabAdapter adapter = (LiveLobbyTabAdapter) recyclerView.getAdapter();
            if (adapter == null || adapter.getItemCount() <= 0) return;
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() < adapter.getTodayPos()) {
                linearLayoutManager.scrollToPositionWithOffset(adapter.getTodayPos(), binding.header.tvHeader.getHeight());
            } else {
                linearLayoutManager.scrollToPositionWithOffset(adapter.getTodayPos(), binding.header.tvHeader.getHeight());
            }
            binding.tvBack.setVisibility(View.INVISIBLE);
        });

        // The sticky container reports which header position is current, and setHeaderText copies
        // that row's label into the pinned header.
        binding.shc.setDataCallback(this::setHeaderText);
        // 2 matches the view type given to date header rows in getStickyHeadEntities, so only
        // those rows stick.
        StickyItemDecoration stickyItemDecoration = new StickyItemDecoration(binding.shc, 2);
        recyclerView.addItemDecoration(stickyItemDecoration);
    }

    /**
     * Caches the first and last visible positions while scrolling, and decides the back button's
     * visibility only once scrolling stops.
     */
    class ScrollListener extends RecyclerView.OnScrollListener {
        private LinearLayoutManager mLayoutManager;
        private int lastVisibleItem;
        private int firstVisibleItem;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            LiveLobbyTabAdapter adapter = (LiveLobbyTabAdapter) recyclerView.getAdapter();
            if (adapter != null) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Every item fits on screen, so there is nothing to jump back to.
                        if (adapter.getItemCount() <= recyclerView.getChildCount()) {
                            binding.tvBack.setVisibility(View.INVISIBLE);
                            break;
                        }
                        // Hides the button while today's position is within one screenful (child
                        // count) of the visible range. Example: today 40, visible 35 to 44, 10
                        // children gives 5<=10 and 4<=10, so it is hidden. With visible 60 to 69,
                        // 29>10, so it is shown.
                        if (adapter.getTodayPos() - firstVisibleItem <= recyclerView.getChildCount() &&
                                lastVisibleItem - adapter.getTodayPos() <= recyclerView.getChildCount()) {
                            binding.tvBack.setVisibility(View.INVISIBLE);
                        } else {
                            binding.tvBack.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_recycler_view_float_action;
    }

    /**
     * Called by LiveLobbyFragment when a NotifyDataSetChange event arrives.
     */
    public void notifyDataSetChange() {
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }


    @Override
    public void onRefresh() {
        if (prevDate == null) {
            //没有更早的数据时，立即停止刷新
            setDataRefreshing(false);
        } else {
            getLobbyObservable(prevDate, "prev").observeOn(AndroidSchedulers.mainThread()).subscribe(new SubscriberImpl<LiveLobbyInfo>() {
                @Override
                public void onNext(LiveLobbyInfo liveLobbyInfo) {
                    // Moves the backward cursor. A null value from the server ends further
                    // backward loading.
                    prevDate = liveLobbyInfo.getPrev();
                    LiveLobbyTabAdapter adapter = (LiveLobbyTabAdapter) recyclerView.getAdapter();
                    // Reverses the order of the day groups, not the matches within each day,
                    // before they go to addPrevData.
                    Collections.reverse(liveLobbyInfo.getItems());
                    adapter.addPrevData(getStickyHeadEntities(liveLobbyInfo));
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                    setDataRefreshing(false);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    setDataRefreshing(false);
                }
            });
        }
    }

    @Override
    public void getFirstPageData(boolean isFirstLoad) {
        // Anchored at "today" and fetched in the "next" direction. The response sets both cursors.
        getLobbyObservable("today", "next").subscribe(new SubscriberImpl<LiveLobbyInfo>() {
            @Override
            public void onStart() {
                super.onStart();
                setDataRefreshing(true);
            }

            @Override
            public void onNext(LiveLobbyInfo liveLobbyInfo) {
                prevDate = liveLobbyInfo.getPrev();
                nextDate = liveLobbyInfo.getNext();
                final List<StickyHeadEntity<LiveMatchInfo>> list = getStickyHeadEntities(liveLobbyInfo);
                // A fresh adapter replaces any existing one, so a full reload drops pages that
                // were added earlier.
                LiveLobbyTabAdapter adapter = new LiveLobbyTabAdapter(list);
                recyclerView.setAdapter(adapter);
                // Posted so the scroll runs after the new adapter has been attached. The
                // header-height offset keeps today's group below the pinned header.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        linearLayoutManager.scrollToPositionWithOffset(adapter.getTodayPos(), binding.header.tvHeader.getHeight());
                        binding.header.tvHeader.invalidate();
                    }
                });
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                setDataRefreshing(false);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                setDataRefreshing(false);
            }
        });
    }

    @NonNull
    final List<StickyHeadEntity<LiveMatchInfo>> getStickyHeadEntities(LiveLobbyInfo liveLobbyInfo) {
        final List<StickyHeadEntity<LiveMatchInfo>> list = new ArrayList<>();
        Observable.from(liveLobbyInfo.getItems())
                .flatMap(new Func1<LiveItemInfo, Observable<LiveMatchInfo>>() {
                    @Override
                    public Observable<LiveMatchInfo> call(LiveItemInfo liveItemInfo) {
                        list.add(new StickyHeadEntity<>(null, 2, liveItemInfo.getDate()));
                        return Observable.from(liveItemInfo.getMatches());
                    }
                }).subscribe(new SubscriberImpl<LiveMatchInfo>() {
            @Override
            public void onNext(LiveMatchInfo liveMatchInfo) {
                // The tag lets a later BookMatchChanged tell which tab the match came from.
                liveMatchInfo.setTabTag(tag);
                list.add(new StickyHeadEntity<>(liveMatchInfo, 1, null));
            }
        });
        return list;
    }

    /**
     * The bookmark tab posts to its own endpoint without a tag, and other tabs pass their tag.
     * date is "today" or a cursor, dateType is "prev" or "next", and results arrive on the main
     * thread.
     */
    private Observable<LiveLobbyInfo> getLobbyObservable(String date, String dateType) {
        Observable<LiveLobbyInfo> observable;
        switch (tag) {
            case "bookmark":
                observable = VipcDataClient.getLive().postLiveLobbyBookmark(date, dateType).observeOn(AndroidSchedulers.mainThread());
                break;
            default:
                observable = VipcDataClient.getLive().getLiveLobbyData(tag, date, dateType).observeOn(AndroidSchedulers.mainThread());
        }
        return observable;
    }

    private Observable<LiveLobbyInfo> getLobbyStatusObservable() {
        Observable<LiveLobbyInfo> observable;
        switch (tag) {
            case "bookmark":
                observable = VipcDataClient.getLive().postLiveLobbyBookmarkStatus().observeOn(AndroidSchedulers.mainThread());
                break;
            default:
                observable = VipcDataClient.getLive().getLiveLobbyStatus(tag).observeOn(AndroidSchedulers.mainThread());
        }
        return observable;
    }

    /**
     * Updates match status in place: it passes each day's matches to refreshData without
     * rebuilding rows or moving cursors. LiveLobbyFragment calls it on its 5-second timer and when
     * the bookmark tab is selected.
     */
    public void onStatusRefresh() {
        getLobbyStatusObservable().subscribe(new SubscriberImpl<LiveLobbyInfo>() {
            @Override
            public void onNext(LiveLobbyInfo liveLobbyInfo) {
                LiveLobbyTabAdapter adapter = (LiveLobbyTabAdapter) recyclerView.getAdapter();
                Observable.from(liveLobbyInfo.getItems()).subscribe(new SubscriberImpl<LiveItemInfo>() {
                    @Override
                    public void onNext(LiveItemInfo liveItemInfo) {
                        adapter.refreshData(liveItemInfo.getMatches());
                    }
                });
            }
        });
    }

    @Override
    public void getNextPageData(boolean isFirstLoad) {
        if (nextDate == null) {
            setDataRefreshing(false);
            LiveLobbyTabAdapter adapter = (LiveLobbyTabAdapter) recyclerView.getAdapter();

            // Adds the type 3 "all loaded" footer only once, by checking whether the last row
            // already has that type.
            if (adapter.getItemViewType(adapter.getItemCount() - 1) != 3) {
                adapter.addSetChanged(new StickyHeadEntity<LiveMatchInfo>(null, 3, "已经全部加载完毕"));
            }
        } else {
            getLobbyObservable(nextDate, "next").observeOn(AndroidSchedulers.mainThread()).subscribe(new SubscriberImpl<LiveLobbyInfo>() {
                @Override
                public void onStart() {
                    setDataRefreshing(true);
                }

                @Override
                public void onNext(LiveLobbyInfo liveLobbyInfo) {
                    // Advances the forward cursor. Null ends paging, and the next call adds the
                    // footer.
                    nextDate = liveLobbyInfo.getNext();
                    LiveLobbyTabAdapter adapter = (LiveLobbyTabAdapter) recyclerView.getAdapter();
                    adapter.addNextData(getStickyHeadEntities(liveLobbyInfo));
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                    setDataRefreshing(false);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    setDataRefreshing(false);
                }
            });
        }
    }

    public void setHeaderText(int headerPosition) {
        LiveLobbyTabAdapter adapter = (LiveLobbyTabAdapter) recyclerView.getAdapter();
        // headerPosition indexes the adapter's data. For a date header, the sticky head name is
        // that day's date.
        binding.header.tvHeader.setText(((StickyHeadEntity) adapter.getData().get(headerPosition)).getStickyHeadName());
    }
}
