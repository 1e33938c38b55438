/*
 * Drives the main screen's pages in Robolectric against the StandIn server and checks what each
 * page lists and what its rows open. Each test launches MainActivity with StandIn.launch, picks a
 * child page with page(), and polls with StandIn.idleUntil until the data has arrived. It then
 * reads either the page adapter's data (news, kinds) or the page's view tree (text, indicator,
 * find, emptyShown). The industry check adds articles to the server store and removes them in a
 * finally block, so later tests see the store as seeded.
 */
package cn.pririrex.www.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pririrex.www.StandIn;
import cn.pririrex.www.activities.ArticleWebviewActivity;
import cn.pririrex.www.activities.MainActivity;
import cn.pririrex.www.activities.MainSearchActivity;
import cn.pririrex.www.entities.MainTopNewsInfo;

import com.app.vipc.R;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 首页各页: 从启动进入, 内容来自替身服务器
 */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentPagesTest {

    /** 头条: 直播卡片, 入口, 新闻; 加载更多按最后一条的 _id 接着取, 不重复; 点新闻打开文章页 */
    @Test
    public void headlineFeedPagesByCursorAndOpensArticle() {
        MainActivity main = StandIn.launch().get();
        MainTopNewsFragment top = page(main, MainTopNewsFragment.class);
        // news() keeps only ListEntity rows, so live cards and entry links do not count toward the
        // 10. The first page must therefore hold exactly 10 news items, and the test waits up to
        // 10000 ms for them.
        assertTrue(StandIn.idleUntil(() -> news(top).size() == 10, 10000));
        // kinds() gathers the concrete class of every adapter item. The first load must mix at
        // least one live card and one entry row in with the news.
        assertTrue(kinds(top).contains(MainTopNewsInfo.LivesEntity.class));
        assertTrue(kinds(top).contains(MainTopNewsInfo.LinksEntity.class));

        // Calling onLoadMoreRequested directly asks for the next page without any scrolling. The
        // wait below expects the count to go from 10 to 15, a page of 5 more.
        top.onLoadMoreRequested();
        assertTrue(StandIn.idleUntil(() -> news(top).size() == 15, 10000));
        // The ids go into a set, so any item repeated between the first page and the next would
        // shrink the set below 15 and fail the check.
        HashSet<String> ids = new HashSet<>();
        for (MainTopNewsInfo.ListEntity e : news(top)) {
            ids.add(e.get_id());
        }
        assertEquals(15, ids.size());

        MainTopNewsInfo.ListEntity first = news(top).get(0);
        // indexOf runs over the mixed data list, including non-news rows. The result is used
        // directly as the adapter position for the view type and the bind.
        int position = top.adapter.getData().indexOf(first);
        // the row as the list binds it (no layout pass needed, which a loaded machine sometimes missed)
        RecyclerView.Adapter rows = top.recyclerView.getAdapter();
        RecyclerView.ViewHolder row = rows.createViewHolder(top.recyclerView, rows.getItemViewType(position));
        rows.bindViewHolder(row, position);
        row.itemView.performClick();
        // getNextStartedActivity removes the recorded intent, so each start can be read only once.
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleWebviewActivity.class.getName(), article.getComponent().getClassName());
        // The article id must travel in the "webview_params" extra, the same key the other webview
        // intents in these tests use.
        assertEquals(first.getArticleId(), article.getStringExtra("webview_params"));
    }

    /** 头条的搜索栏打开搜索页, 列出服务器的热门关键词 */
    @Test
    public void searchBarOpensSearchWithHotKeywords() {
        MainActivity main = StandIn.launch().get();
        MainTopNewsFragment top = page(main, MainTopNewsFragment.class);
        // The search bar is a row inside the recycler view, so it exists only once the list has
        // been bound. Until then findViewById returns null.
        assertTrue(StandIn.idleUntil(() -> top.recyclerView.findViewById(R.id.layout_search_bar) != null, 10000));
        top.recyclerView.findViewById(R.id.layout_search_bar).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MainSearchActivity.class.getName(), intent.getComponent().getClassName());

        // Robolectric records the intent but does not start the activity. The activity is built
        // from the captured intent so that its extras reach it, and setup() runs it up to resume.
        MainSearchActivity search = Robolectric.buildActivity(MainSearchActivity.class, intent).setup().get();
        assertTrue(StandIn.idleUntil(() -> StandIn.screenText(search).contains("英超"), 10000));
    }

    /** 体育新闻, 竞彩, 行业各页列出各自分类的文章 */
    @Test
    public void sportsCompetitionAndIndustryPagesListTheirArticles() {
        MainActivity main = StandIn.launch().get();
        MainSportsNewsFragment sports = page(main, MainSportsNewsFragment.class);
        MainCompetitionLotteryFragment competition = page(main, MainCompetitionLotteryFragment.class);
        // The exclusion skips any page that is also a MainCompetitionLotteryFragment, so the
        // returned page is the plain industry page.
        MainIndustryFragment industry = page(main, MainIndustryFragment.class, MainCompetitionLotteryFragment.class);
        assertTrue(StandIn.idleUntil(() -> text(sports.getView()).contains("英超第16轮综述")
                && text(competition.getView()).contains("本周竞彩焦点赛事汇总")
                && text(industry.getView()).contains("全国彩票销量月度报告"), 10000));
        // Each page must show only its own category. The three titles are checked against the
        // pages they must not appear on.
        assertFalse(text(sports.getView()).contains("全国彩票销量月度报告"));
        assertFalse(text(sports.getView()).contains("本周竞彩焦点赛事汇总"));
        assertFalse(text(competition.getView()).contains("英超第16轮综述"));
        assertFalse(text(industry.getView()).contains("英超第16轮综述"));

        // 翻页: 服务器上多了 10 篇行业文章; 再启动时先出缓存的那页, 再出新的 10 篇, 往下翻能到全部 12 篇
        List<String> added = new ArrayList<>();
        try {
            for (int i = 0; i < 10; i++) {
                // The record is printed and parsed again, so removing _id changes only the new
                // object and never the stored article. store.add then gives each copy a fresh _id.
                JsonObject a = new JsonParser().parse(StandIn.server().store.find("articles", "_id", "a14").toString()).getAsJsonObject();
                a.remove("_id");
                // Each new id is kept so that the finally block can delete exactly these copies.
                added.add(StandIn.server().store.add("articles", a).get("_id").getAsString());
            }
            // A second launch builds a new MainIndustryFragment, which loads its first page again
            // from scratch.
            MainIndustryFragment fresh = page(StandIn.launch().get(), MainIndustryFragment.class, MainCompetitionLotteryFragment.class);
            assertTrue(StandIn.idleUntil(() -> {
                RecyclerView.Adapter rows = fresh.mRecyclerView.getAdapter();
                // Each poll scrolls to the last row to trigger the next page; while the adapter is
                // still unset, it scrolls to position 0. getAdapterItemCount is compared rather
                // than getItemCount, so the 12 counts article rows only.
                fresh.mRecyclerView.scrollVerticallyToPosition(rows == null ? 0 : rows.getItemCount() - 1);
                return rows != null && ((UltimateViewAdapter) rows).getAdapterItemCount() == 12;
            }, 10000));
        } finally {
            // This runs even if the wait fails, so a failing run does not leave 10 extra articles
            // for the tests that follow.
            for (String id : added) {
                StandIn.server().store.remove("articles", id);
            }
        }
    }

    /** 数字彩页的彩种指示条切换下面的文章列表 */
    @Test
    public void numberLotteryIndicatorSwitchesArticles() {
        MainActivity main = StandIn.launch().get();
        MainNumberLotteryFragment digit = page(main, MainNumberLotteryFragment.class);
        // The indicator is the first HorizontalScrollView in the page. The wait needs both the
        // indicator and the default lottery's article before clicking.
        assertTrue(StandIn.idleUntil(() -> indicator(digit.getView()) != null
                && text(digit.getView()).contains("双色球2026146期开奖"), 10000));
        // The empty-data prompt must not be visible while articles are listed.
        assertFalse(emptyShown(digit.getView()));

        // find matches the whole tab text, so only the tab labelled exactly "大乐透" is clicked.
        find(indicator(digit.getView()), "大乐透").performClick();
        // The switch counts as done only when the new lottery's article is shown and the old one
        // is gone, which shows the list was replaced rather than appended to.
        assertTrue(StandIn.idleUntil(() -> text(digit.getView()).contains("大乐透第26151期专家推荐")
                && !text(digit.getView()).contains("双色球2026146期开奖"), 10000));
    }

    /**
     * Finds MainFragment by its container id and scans its child fragments in the order the
     * manager lists them. It returns the first page that is an instance of type and not an
     * instance of not[0]; only the first excluded class is consulted. It fails with an
     * AssertionError naming the page when nothing matches. The unchecked cast is covered by the
     * isInstance test.
     */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(MainActivity main, Class<T> type, Class<?>... not) {
        MainFragment mf = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainFragment);
        for (Fragment f : mf.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && (not.length == 0 || !not[0].isInstance(f))) {
                return (T) f;
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /**
     * Returns the news items of the adapter in adapter order, dropping the other row kinds that
     * share the list.
     */
    private static List<MainTopNewsInfo.ListEntity> news(MainTopNewsFragment f) {
        List<MainTopNewsInfo.ListEntity> list = new ArrayList<>();
        for (Object o : f.adapter.getData()) {
            if (o instanceof MainTopNewsInfo.ListEntity) {
                list.add((MainTopNewsInfo.ListEntity) o);
            }
        }
        return list;
    }

    private static HashSet<Class<?>> kinds(MainTopNewsFragment f) {
        HashSet<Class<?>> kinds = new HashSet<>();
        for (Object o : f.adapter.getData()) {
            // Every adapter item must implement MultiItemEntity, or this cast throws. The set
            // keeps one entry per class however many items share it.
            kinds.add(((MultiItemEntity) o).getClass());
        }
        return kinds;
    }

    /**
     * Walks the tree depth first and adds each TextView's text followed by a newline. Visibility
     * is not checked, so hidden text counts too. A null view yields an empty string.
     */
    static String text(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /**
     * Returns the first HorizontalScrollView found depth first. It returns null when there is
     * none, including when the view is null.
     */
    private static View indicator(View view) {
        if (view instanceof android.widget.HorizontalScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = indicator(((ViewGroup) view).getChildAt(i));
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** 暂无数据的提示在这页上看得见: 它和它到页面的各层父 view 都 VISIBLE */
    static boolean emptyShown(View page) {
        View v = find(page, "暂无数据，点击刷新");
        // Walks up from the prompt while each view is VISIBLE and stops at the page. Example: a
        // VISIBLE prompt inside a GONE parent stops the walk at that parent, so the result is
        // false. A missing prompt gives null, which is never the page, so the result is also
        // false. The page's own visibility is not checked.
        while (v != null && v != page && v.getVisibility() == View.VISIBLE) {
            v = (View) v.getParent();
        }
        return v == page;
    }

    static View find(View view, String text) {
        // contentEquals compares the whole text, so a TextView whose text only contains the string
        // does not match. The first match found depth first wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = find(((ViewGroup) view).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
