/*
 * Shows the digit lottery tab as a paged list whose content depends on the category held in
 * mCategrory. A RecyclerViewLoadingManager drives loading: it takes the first-page URL from this
 * fragment, parses responses through jsonToInfo and builds the adapter with generateAdapter. For
 * later pages it calls getNextPageId and then generateNextPageURL. Category choices arrive on the
 * event bus, registered in onCreate and unregistered in onDestroy; they either reload the first
 * page or fetch a category list straight into the attached adapter. A pull-down refresh resets the
 * category to "recommend", for which generateNextPageURL returns null.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.pririrex.www.adapters.MainDigitLotteryFragmentAdapter;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.CompetitionInfo;
import cn.pririrex.www.entities.DigitLotteryInfo;
import cn.pririrex.www.entities.LotteryItemInfo;
import cn.pririrex.www.entities.MainFragmentBaseInfo;
import cn.pririrex.www.entities.NumberLotteryListInfo;
import cn.pririrex.www.event.MainNumberLotteryIndicatorEvent;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;
import cn.pririrex.www.utils.MyRetrofitCallback;

import com.app.vipc.R;
import com.google.gson.Gson;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.umeng.analytics.MobclickAgent;

import data.VipcDataClient;

import de.greenrobot.event.EventBus;

import retrofit2.Response;

/**
 * 数字彩界面Fragment
 */

public class MainNumberLotteryFragment extends MainBaseFragment {
	// 日志标签
	private static final String TAG = "MainNumberLotteryFragment";

	// 数字彩彩种参数
	private String mCategrory = "recommend";
	// 专家推荐界面彩种参数
	private String mPanelCategrory = "";
	// 记录是那种请求获取下一页
	public final String recommend = "recommend";
	/**
	 * Marker stored in mCategrory when a competition panel is picked; generateNextPageURL then
	 * builds the URL from mPanelCategrory instead of a game id.
	 */
	public final String poetry = "poetry";

	/**
	 * Scroll-to-top button; the adapter's listener shows or hides it as the list scrolls.
	 */
	public ImageView topButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 注册事件总线，为了接收切换彩种消息
		EventBus.getDefault().register(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_main_number_lottery, container ,false);

		mRecyclerView = (UltimateRecyclerView) view.findViewById(R.id.RecyclerView);
		topButton = (ImageView) view.findViewById(R.id.top);
		// The click hides the button itself; it reappears only when the adapter calls
		// showTopButton.
		topButton.setOnClickListener(view1 -> {
			mRecyclerView.scrollVerticallyToPosition(0);
			view1.setVisibility(View.GONE);
		});
		// 创建加载管理器并请求第一页数据
		mLoadingManager = new RecyclerViewLoadingManager(
                this, mRecyclerView,getActivity());
		mLoadingManager.getFirstPageData(
				RecyclerViewLoadingManager.RequestType.GET);

		return view;
	}

	// 重写适配器创建器
	@Override
	public RecyclerViewBaseAdapter generateAdapter(MainFragmentBaseInfo info) {
		// The cast relies on jsonToInfo producing a DigitLotteryInfo for GET_FIRST_PAGE; topButton
		// is already set by onCreateView before any load starts.
		MainDigitLotteryFragmentAdapter adapter = new MainDigitLotteryFragmentAdapter((DigitLotteryInfo) info);
		adapter.setTopButtonVisibleListener(new MainDigitLotteryFragmentAdapter.TopButtonVisibleListener() {
			@Override
			public void showTopButton() {
				topButton.setVisibility(View.VISIBLE);
			}

			@Override
			public void hideTopButton() {
				topButton.setVisibility(View.GONE);
			}
		});
		return adapter;
	}

	// 重写第一页URL生成器
	@Override
	public String generateFirstPageURL() {
		return APIParams.MAIN_SERVER + "index/digit";
	}
	// 下拉刷新的时候需要将彩种参数归零
	@Override
	public void onRefresh() {
		// Resetting first means generateNextPageURL returns null after a refresh until another
		// category is chosen.
		mCategrory = "recommend";
		super.onRefresh();
	}

	// json解析器，当加载更多的时候，网络请求却不带刷新的标记，所以需要type参数，表示是否刷新
	@Override
	public MainFragmentBaseInfo jsonToInfo(String json, int type) {
		MainFragmentBaseInfo info = null;
		Gson gson = new Gson();
		switch (type) {
		// 这里定义100表示是下拉刷新
		case RecyclerViewLoadingManager.GET_FIRST_PAGE:
			// The current adapter is detached from the view before the first page is parsed.
			mRecyclerView.setAdapter(null);
			info = gson.fromJson(json, DigitLotteryInfo.class);
			break;
		case RecyclerViewLoadingManager.GET_NEXT_PAGE: // 加载更多
			// Next pages are appended to the attached adapter here, and the parsed list is also
			// returned to the caller.
			NumberLotteryListInfo listInfo = gson.fromJson(
					json, NumberLotteryListInfo.class);
			info = listInfo;
			try {
				MainDigitLotteryFragmentAdapter adapter = (MainDigitLotteryFragmentAdapter) mRecyclerView.getAdapter();
				adapter.addList(listInfo.getList());

			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		// Any other type leaves info null.
		default:
			break;
		}
		return info;
	}
	
	// 获得缓存的Key主键
	@Override
	public String getCacheKey() {
		// The key is constant, so it does not change with the selected category.
		return "main_tab_4_cache";
	}

	// 供友盟统计信息使用，记录用户浏览界面
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MainNumberLotteryFragment");
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with onPageStart in onResume under the same page name.
		MobclickAgent.onPageEnd("MainNumberLotteryFragment");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// 销毁的时候必须注销掉事件总线
		EventBus.getDefault().unregister(this);
	}

	// 接收到事件总线后的执行的事件处理器
	public void onEventMainThread(MainNumberLotteryIndicatorEvent event) {
		Object object = event.getObject();
		// A LotteryItemInfo selects a game category by its id; a CompetitionInfo.Panel switches to
		// query mode with the panel's query id; other payloads are ignored.
		if (object instanceof LotteryItemInfo) {
			mCategrory = ((LotteryItemInfo) object).get_id();
			// Example: an id other than "recommend" fetches that game's article list into the
			// current adapter, while "recommend" reloads the whole first page through the loading
			// manager.
			if (!recommend.equals(mCategrory)) {
				getLotteryNewsData(mCategrory);
			} else {
				mLoadingManager.getFirstPageData(
						RecyclerViewLoadingManager.RequestType.GET);
			}
		} else if (object instanceof CompetitionInfo.Panel) {
			mCategrory = poetry;
			// 赛事ID
			mPanelCategrory = ((CompetitionInfo.Panel) object).getQueryId();
			getPoetryNewsDataFirst(mPanelCategrory);
		}
	}

	// 需要加载更多
	@Override
	public boolean needLoadMore() {
		return true;
	}

	// 访问网络，请求数据
	public void getPoetryNewsDataFirst(String categrory) {

		// The result skips jsonToInfo and goes straight to setRecommendInfos on the attached
		// adapter, so a MainDigitLotteryFragmentAdapter must already be attached.
		VipcDataClient.getMainData()
				.getCategoryNewsFirst(categrory)
				.enqueue(new MyRetrofitCallback<NumberLotteryListInfo>() {
					@Override
					protected void responseSuccessful(
							Response<NumberLotteryListInfo> response) {
						super.responseSuccessful(response);
						MainDigitLotteryFragmentAdapter adapter =
								(MainDigitLotteryFragmentAdapter)mRecyclerView.getAdapter();
						adapter.setRecommendInfos(response.body().getList());
					}
				});
	}

	/**
	 * Same flow as getPoetryNewsDataFirst, but the request is keyed by a game category id through
	 * getLotteryNewsFirst.
	 */
	public void getLotteryNewsData(String categrory){
		VipcDataClient.getMainData()
				.getLotteryNewsFirst(categrory)
				.enqueue(new MyRetrofitCallback<NumberLotteryListInfo>(){
					@Override
					protected void responseSuccessful(
							Response<NumberLotteryListInfo> response) {
						super.responseSuccessful(response);
						MainDigitLotteryFragmentAdapter adapter =
								(MainDigitLotteryFragmentAdapter) mRecyclerView.getAdapter();
						adapter.setRecommendInfos(response.body().getList());
					}
				});
	}

	// 生成下一页的ID
	@Override
	public String getNextPageId(int itemCount, int maxLastVisibleItem) {
		// The next-page id comes from the adapter's last item; the item counts passed in are not
		// used.
		MainDigitLotteryFragmentAdapter adapter = (MainDigitLotteryFragmentAdapter)mRecyclerView.getAdapter();

		return adapter.getLastId();
	}

	// 生成下一页的URL
	@Override
	public String generateNextPageURL(String id) {
		// Example: mCategrory "poetry" with panel id Q and id 9 gives MAIN_SERVER +
		// "articles/query/Q/next/9"; a game id G gives "games/G/articles/experts/next/9";
		// "recommend" gives null.
		if (!recommend.equals(mCategrory)) {
			if (poetry.equals(mCategrory)) {
				return APIParams.MAIN_SERVER + "articles/query/" + mPanelCategrory + "/next/" + id;
			}

			return APIParams.MAIN_SERVER + "games/" + mCategrory
					+ "/articles/experts/next/" + id;
		}
		return null;

	}
}
