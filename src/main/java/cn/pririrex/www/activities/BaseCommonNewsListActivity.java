/*
 * Abstract paged article list. onCreate sets the layout, lets init find the recycler view and
 * build the RecyclerViewLoadingManager, then asks the manager for the first page. The manager
 * calls back into this class: jsonToInfo parses each response with Gson, generateAdapter keeps the
 * first page's recommend list in mList, and getNextPageId and needLoadMore steer the next request.
 * Next pages are appended to mList, and the adapter's item count reads mList directly, so the
 * callbacks and the adapter share that list.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;
import android.view.MenuItem;

import cn.pririrex.www.adapters.MainFragmentRecyclerViewAdapter;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.MainFragmentBaseInfo;
import cn.pririrex.www.entities.NumberLotteryListInfo;
import cn.pririrex.www.entities.RecommendInfo;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;

import com.app.vipc.R;
import com.google.gson.Gson;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.List;

/**
 * 文章列表页的基类: 子类给出第一页、下一页的地址和缓存键, 在 init() 里读取参数;
 * 下一页按最后一篇文章的id请求
 */
public abstract class BaseCommonNewsListActivity extends BaseActivity implements RecyclerViewLoadingManager.RecyclerViewLoadingInterface2<MainFragmentBaseInfo> {
    protected UltimateRecyclerView mRecyclerView;
    protected RecyclerViewLoadingManager mLoadingManager;
    /**
     * Rows the adapter counts; set from the first page in generateAdapter, grown in jsonToInfo,
     * and null until the first adapter exists.
     */
    private List<RecommendInfo> mList;
    // 上一次的下一页有没有数据, 没有了就不再加载更多
    private boolean mHasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_main_base);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        init();
        // 子类的 init() 读完参数后才请求第一页
        mLoadingManager.getFirstPageData(RecyclerViewLoadingManager.RequestType.GET);
    }

    /**
     * Subclass overrides must call super.init(), because onCreate uses mLoadingManager right after
     * init returns and it is only created here.
     */
    protected void init() {
        mRecyclerView = (UltimateRecyclerView) findViewById(R.id.RecyclerView);
        mLoadingManager = new RecyclerViewLoadingManager(this, mRecyclerView, this);
    }

    @Override
    public boolean needLoadMore() {
        return mHasMore;
    }

    @Override
    public String getNextPageId(int itemCount, int maxLastVisiblePosition) {
        // The next page is keyed by the id of the last loaded article, not by position; with no
        // list yet, or an empty one, the id is an empty string.
        return mList == null || mList.isEmpty() ? "" : mList.get(mList.size() - 1).get_id();
    }

    /**
     * 100 第一页, 200 下一页(追加到当前列表)
     */
    @Override
    public MainFragmentBaseInfo jsonToInfo(String json, int type) {
        NumberLotteryListInfo info = new Gson().fromJson(json, NumberLotteryListInfo.class);
        // A response that parses to null, or has no list, gives the manager null.
        if (info == null || info.getList() == null) {
            return null;
        }
        // For a next page, an empty result turns off further loading, and the items are appended
        // only when a first page has already set mList. Any other type sets mHasMore back to true,
        // so a fresh first page can page again after reaching the end.
        if (type == RecyclerViewLoadingManager.GET_NEXT_PAGE) {
            mHasMore = !info.getList().isEmpty();
            if (mList != null) {
                mList.addAll(info.getList());
            }
        } else {
            mHasMore = true;
        }
        return info;
    }

    @Override
    public RecyclerViewBaseAdapter generateAdapter(MainFragmentBaseInfo info) {
        // The anonymous adapter counts rows from mList, so items appended in jsonToInfo change its
        // count without touching the adapter's own info object.
        mList = info.getRecommendInfos();
        return new MainFragmentRecyclerViewAdapter<MainFragmentBaseInfo>(info) {
            @Override
            public int getAdapterItemCount() {
                return mList == null ? 0 : mList.size();
            }

            @Override
            public Enum getEnumFromPosition(int position) {
                // Every row uses the image item type, whatever its position.
                return Type.IMAGE_ITEM;
            }
        };
    }

    @Override
    public boolean isForceRefresh() {
        return false;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh requests the first page again without the cache.
        mLoadingManager.getFirstPageDataNoCache(RecyclerViewLoadingManager.RequestType.GET);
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
