/*
 * Drives a pull-to-refresh, load-more UltimateRecyclerView in one of two modes, chosen by the
 * constructor. In the first mode, a RecyclerViewLoadingInterface supplies Retrofit calls or runs
 * its own requests. RetrofitCallBack or the AQuery-based DataCallbackHandler turns each reply into
 * a list, which either becomes a new adapter or is handed back as a next page. In the second mode,
 * a RecyclerViewLoadingInterface2 supplies URLs fetched through OkGo. RequestCallBackHandler
 * parses each reply into one object, stores the raw text in preferences and then builds, refreshes
 * or keeps the adapter. Every response path ends by calling setEnableLoadMore and by clearing the
 * shared refresh indicator.
 */
package cn.pririrex.www.manager;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.utils.CircleCommonMethod;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.MyRetrofitCallback;
import cn.pririrex.www.utils.PreferencesUtils;
import cn.pririrex.www.utils.ToastUtils;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.app.vipc.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.HorizontalDividerItemDecoration;
import com.marshalchen.ultimaterecyclerview.uiUtils.ScrollSmoothLineaerLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import retrofit2.Response;

public class RecyclerViewLoadingManager implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Type codes passed into every callback. They pick between replacing the list and appending to
     * it, and only GET_NEXT_PAGE triggers the "nothing more" toast.
     */
    public static final int GET_FIRST_PAGE = 100;
    public static final int GET_NEXT_PAGE = 200;
    private UltimateRecyclerView mRecyclerView;
    private Context mContext;
    /**
     * Only one of the two interface fields is set, depending on the constructor used, and the
     * other stays null; methods branch on which one is non-null.
     */
    private RecyclerViewLoadingInterface mLoadingInterface;
    private RecyclerViewLoadingInterface2 mLoadingInterface2;

    public RecyclerViewLoadingManager(RecyclerViewLoadingInterface loadingInterface, UltimateRecyclerView recyclerView, Context context) {
        mRecyclerView = recyclerView;
        mContext = context;
        mLoadingInterface = loadingInterface;
        // Only the list-based mode gets a divider decoration.
        initRecyclerView(true);
    }

    public RecyclerViewLoadingManager(RecyclerViewLoadingInterface2 loadingInterface, UltimateRecyclerView recyclerView,
                                      Context context) {
        mRecyclerView = recyclerView;
        mContext = context;
        mLoadingInterface2 = loadingInterface;
        initRecyclerView(false);
    }

    private void initRecyclerView(boolean addItemDecoration) {
        mRecyclerView.setLayoutManager(new ScrollSmoothLineaerLayoutManager(mContext, LinearLayoutManager.VERTICAL, false, 300));
        mRecyclerView.enableDefaultSwipeRefresh(true);
        if (addItemDecoration) {
            mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                    .color(mContext.getResources().getColor(R.color.ListViewDivider)).build());
        }
        mRecyclerView.setDefaultOnRefreshListener(this);
        // The recycler view's layout must contain a view with id emptyLayout, because findViewById
        // would otherwise return null and this call would throw; tapping that view retries the
        // first page.
        mRecyclerView.findViewById(R.id.emptyLayout).setOnClickListener(this);
    }

    @Override
    public void onRefresh() {
        if (mLoadingInterface != null) {
            mRecyclerView.setRefreshing(true);
            if (mLoadingInterface.getRetrofitFirstCall() != null) {
                mLoadingInterface.getRetrofitFirstCall().enqueue(getRetrofitCallBack(GET_FIRST_PAGE));
            }
            mLoadingInterface.getFirstPageData(false);
        }
        if (mLoadingInterface2!=null){
            mLoadingInterface2.onRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.emptyLayout:
                if (mLoadingInterface != null) {
                    mRecyclerView.setRefreshing(true);
                    if (mLoadingInterface.getRetrofitFirstCall() != null) {
                        mLoadingInterface.getRetrofitFirstCall().enqueue(getRetrofitCallBack(GET_FIRST_PAGE));
                    }
                    mLoadingInterface.getFirstPageData(false);
                }
                if (mLoadingInterface2 != null) {
                    // Unlike onRefresh, a tap in the URL mode fetches the first page through this
                    // manager.
                    getFirstPageData(RequestType.GET);
                }
                break;
        }
    }


    /**
     * Runs after each response, so the listener is registered again every time. It returns whether
     * load-more is now on; when it is off, the library is told only if an adapter exists, and the
     * toast appears only after a next-page request.
     */
    protected boolean setEnableLoadMore(int type) {
        if (mLoadingInterface != null && mLoadingInterface.needLoadMore()) {
            mRecyclerView.enableLoadmore();
            mRecyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
                @Override
                public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                    mRecyclerView.setRefreshing(true);
                    // The call is requested twice here, once for the null check and once to
                    // enqueue, so the implementation is invoked twice per load.
                    if (mLoadingInterface.getRetrofitNextPageCall(itemsCount, maxLastVisiblePosition) != null) {
                        mLoadingInterface.getRetrofitNextPageCall(itemsCount, maxLastVisiblePosition).enqueue(getRetrofitCallBack(GET_NEXT_PAGE));
                    }
                    mLoadingInterface.getNextPageData(itemsCount, maxLastVisiblePosition);
                }
            });
            return true;
        } else if (mLoadingInterface2!= null && mLoadingInterface2.needLoadMore()){
            mRecyclerView.enableLoadmore();
            mRecyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
                @Override
                public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                    // The id built from the item counts is passed on as the loadTime argument of
                    // generateNextPageURL.
                    getNextPageData(RequestType.GET, mLoadingInterface2.getNextPageId(itemsCount, maxLastVisiblePosition));
                }
            });
            return true;
        } else {
            if (mRecyclerView.getAdapter() != null) {
                mRecyclerView.disableLoadmore();
            }
            if (type == GET_NEXT_PAGE) {
                ToastUtils.show(mContext, R.string.NothingMore);
            }
            return false;
        }
    }

    /**
     * Behaves exactly like getFirstPageDataNoCache, since both delegate to excuteRequest.
     */
    public void getFirstPageData(RequestType type) {
        excuteRequest(type);
    }

    /**
     * Requires the URL mode, because mLoadingInterface2 is dereferenced. Posting to the view runs
     * the request on the UI thread once the view is attached, and CacheMode.DEFAULT leaves caching
     * to OkGo's default handling.
     */
    public void getFirstPageDataWithCache() {
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.setRefreshing(true);
                OkGo.get(mLoadingInterface2.generateFirstPageURL()).cacheMode(CacheMode.DEFAULT).execute(
                        getRequestCallBackHandler(GET_FIRST_PAGE));
            }
        });
    }

    private void excuteRequest(RequestType requestType){
        // A null first-page URL makes this a no-op, and the refresh indicator is never turned on.
        if (mLoadingInterface2.generateFirstPageURL()!=null) {
            switch (requestType) {
                case GET:
                    mRecyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            mRecyclerView.setRefreshing(true);
                            // With FIRST_CACHE_THEN_REQUEST, OkGo can deliver a cached body
                            // through onCacheSuccess and later the network body through onSuccess.
                            // handleData may therefore run twice for one request, which is why it
                            // compares the body with the stored copy.
                            OkGo.get(mLoadingInterface2.generateFirstPageURL()).cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                                    .execute(getRequestCallBackHandler(GET_FIRST_PAGE));
                        }
                    });
                    break;
            }
        }
    }

    public void getFirstPageDataNoCache(RequestType requestType){
        excuteRequest(requestType);
    }

    /**
     * No refresh indicator is shown for next pages. A null URL skips the request silently, and any
     * exception thrown while building or starting it is printed and reported with a toast.
     */
    public void getNextPageData(RequestType requestType, String loadTime) {
        switch (requestType) {
            case GET:
                try {
                    if (mLoadingInterface2.generateNextPageURL(loadTime) != null) {
                        OkGo.get(mLoadingInterface2.generateNextPageURL(loadTime))
                                .execute(getRequestCallBackHandler(GET_NEXT_PAGE));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show(mContext, "网络错误");
                }
                break;
        }
    }

    /**
     * Copies every stored cookie onto the AQuery callback, and an empty map adds none. Note that
     * constructing the handler already turns refreshing on.
     */
    public DataCallbackHandler getDataCallBackHandler(int type) {
        DataCallbackHandler dataCallbackHandler = new DataCallbackHandler(type);
        Map<String, String> cookies = CircleCommonMethod.getCookies(mContext);
        for (Map.Entry<String, String> cookie : cookies.entrySet()) {
            dataCallbackHandler.cookie(cookie.getKey(), cookie.getValue());
        }
        return dataCallbackHandler;
    }

    public RequestCallBackHandler getRequestCallBackHandler(int type){
        RequestCallBackHandler requestCallBackHandler=new RequestCallBackHandler(type);
        return requestCallBackHandler;
    }

    public RetrofitCallBack getRetrofitCallBack(int type) {
        RetrofitCallBack callBack = new RetrofitCallBack(type);
        return callBack;
    }


    /**
     * Returns true when there is no body or AQuery reports an error, and the caller then skips
     * parsing. With no adapter yet it sets a null adapter; with data already on screen it keeps
     * that data and only shows a network-error toast.
     */
    public boolean checkCallBackDataError(String object, AjaxStatus status) {
        if ((object == null || status.getError() != null)) {
            if (mRecyclerView.getAdapter() == null) {
                mRecyclerView.setAdapter(null);
            } else {
                ToastUtils.show(mContext, R.string.networkError);
            }
            return true;
        }
        return false;
    }

    /**
     * Applies Matcher.replaceAll, so "$" in the replacement refers to groups. For example, url
     * "a/list?page=2", regex "\\?.*" and replacement "" give "a/list". Any null argument yields
     * "".
     */
    public String getBaseUrl(String url, String regex, String replacement) {
        if (url != null && regex != null && replacement != null) {
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(url);
            return matcher.replaceAll(replacement);
        } else {
            return "";
        }
    }


    /**
     * The jsonToList(String) overload serves the AQuery path and jsonToList(Object) the Retrofit
     * body. Whether the first page is empty is decided by getFirstPageDataSize, not by the parsed
     * list.
     */
    public static interface RecyclerViewLoadingInterface<T> {

        public RecyclerViewBaseAdapter generateAdapter(List<T> dataSource);

        public List<T> jsonToList(String object, int requestType);

        public List<T> jsonToList(Object object, int requestType);

        public void showFirstPageNoDataView();

        public int getFirstPageDataSize();

        public retrofit2.Call<T> getRetrofitFirstCall();

        public retrofit2.Call<T> getRetrofitNextPageCall(int itemCount, int maxLastVisiblePosition);

        public void getFirstPageData(boolean noCache);

        public void getNextPageData(int itemCount, int maxLastVisiblePosition);

        public boolean needLoadMore();

        public void onNextPageDataLoaded(List<T> info);
    }

    /**
     * getCacheKey names the preferences entry that holds the last first-page body, and
     * isForceRefresh chooses between updating the existing adapter and replacing it.
     */
    public static interface RecyclerViewLoadingInterface2<T> {

        public RecyclerViewBaseAdapter generateAdapter(T info);

        public String generateFirstPageURL();

        public String generateNextPageURL(String loadTime);

        public boolean needLoadMore();

        public T jsonToInfo(String object, int requestType);

        public String getNextPageId(int itemCount, int maxLastVisiblePosition);

        public String getCacheKey();

        public boolean isForceRefresh();

        public void onRefresh();
    }

    public class RetrofitCallBack extends MyRetrofitCallback {
        private int mType;

        public RetrofitCallBack(int type) {
            super();
            mType = type;
        }

        /**
         * A null body stops the spinner but skips both parsing and the load-more update.
         */
        @Override
        protected void responseSuccessful(Response response) {
            super.responseSuccessful(response);
            mRecyclerView.setRefreshing(false);
            if (response.body() != null) {
                List list;
                try {
                    list = mLoadingInterface.jsonToList(response.body(), mType);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure becomes an empty list, so a next page appends nothing and
                    // the first page still follows getFirstPageDataSize.
                    list = new ArrayList();
                }
                // This runs before the first adapter is set, so on the first page disableLoadmore
                // is skipped while the adapter is still null.
                setEnableLoadMore(mType);
                switch (mType) {
                    case GET_FIRST_PAGE:
                        if (mLoadingInterface.getFirstPageDataSize() <= 0) {
                            mLoadingInterface.showFirstPageNoDataView();
                        } else {
                            RecyclerViewBaseAdapter adapter = mLoadingInterface.generateAdapter(list);
                            mRecyclerView.setAdapter(adapter);
                        }
                        break;
                    case GET_NEXT_PAGE:
                        mLoadingInterface.onNextPageDataLoaded(list);
                        break;
                }
            }
        }

    }

    class RequestCallBackHandler extends StringCallback {
        private int mType;

        public RequestCallBackHandler(int type) {
            mType = type;
        }

        @Override
        public void onError(Call call, okhttp3.Response response, Exception e) {
            Log.i("LoadingManager", "error");
            // After a failed next page this also shows the "nothing more" toast whenever load-more
            // is no longer needed.
            setEnableLoadMore(mType);
            mRecyclerView.setRefreshing(false);
        }

        @Override
        public void onSuccess(String s, Call call, okhttp3.Response response) {
            Log.i("LoadingManager", "succeed");
            handleData(s, mType);
        }

        @Override
        public void onCacheSuccess(String s, Call call) {
            super.onCacheSuccess(s, call);
            handleData(s, mType);
        }

        @Override
        public void onCacheError(Call call, Exception e) {
            super.onCacheError(call, e);
            mRecyclerView.setRefreshing(false);
            switch (mType) {
                case GET_FIRST_PAGE:
                    // A cache error on the first page sets a null adapter, while a next-page cache
                    // error only stops the spinner.
                    mRecyclerView.setAdapter(null);
                    break;
            }

        }

        /**
         * info stays null when the body is not valid JSON or jsonToInfo throws. Every branch ends
         * by re-checking load-more and stopping the spinner.
         */
        private void handleData(String s, int type) {
            Object info = null;
            if (Common.isGoodJson(s)) {
                try {
                    info = mLoadingInterface2.jsonToInfo(s, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            switch (type) {
                case GET_FIRST_PAGE:
                    // This is the preferences copy written below, kept apart from OkGo's own
                    // cache.
                    String cache = PreferencesUtils.getString(mContext, mLoadingInterface2.getCacheKey());
                    // With no adapter yet, any parsable body is shown and stored. For example, the
                    // cached body arriving first builds the adapter; an identical network body
                    // then falls into the next branch and leaves the list as it is.
                    if (mRecyclerView.getAdapter() == null && info != null) {
                        PreferencesUtils.putString(mContext, mLoadingInterface2.getCacheKey(), s);
                        RecyclerViewBaseAdapter adapter = mLoadingInterface2.generateAdapter(info);
                        mRecyclerView.setAdapter(adapter);
                        Log.i("LoadingManager", "1");
                    } else if (s.equals(cache) && !mLoadingInterface2.isForceRefresh() || info == null) {
                        // Unchanged cached data keeps the current list; unparsable data shows the empty view
                        if (info == null) {
                            mRecyclerView.setAdapter(null);
                            Log.i("LoadingManager", "4");
                        }
                    } else {
                        // Here info is non-null and an adapter already exists, because a null
                        // adapter with non-null info is taken by the first branch;
                        // notifyDataSetChanged therefore cannot hit a null adapter.
                        PreferencesUtils.putString(mContext, mLoadingInterface2.getCacheKey(), s);
                        if (mLoadingInterface2.isForceRefresh()) {
                            // Only adapters that implement RecyclerViewAdapterInterface receive
                            // the new object; any other adapter is just notified with its old
                            // data.
                            if (mRecyclerView.getAdapter() instanceof RecyclerViewAdapterInterface) {
                                RecyclerViewAdapterInterface adapterInterface = (RecyclerViewAdapterInterface) mRecyclerView.getAdapter();
                                adapterInterface.setInfo(info);
                            }
                            mRecyclerView.getAdapter().notifyDataSetChanged();
                            Log.i("LoadingManager", "2");
                        } else {
                            RecyclerViewBaseAdapter adapter = mLoadingInterface2.generateAdapter(info);
                            mRecyclerView.setAdapter(adapter);
                            Log.i("LoadingManager", "3");
                        }
                    }
                    break;
                case GET_NEXT_PAGE:
                    Log.i("LoadingManager", "5");
                    // The parsed result is not given to the adapter here, so the list only changes
                    // if jsonToInfo already updated the adapter's data.
                    mRecyclerView.getAdapter().notifyDataSetChanged();
                    break;
                default:
                    Log.i("LoadingManager", "6");

            }
            Log.i("LoadingManager", "7");

            setEnableLoadMore(type);
            mRecyclerView.setRefreshing(false);

        }
    }

    public class DataCallbackHandler extends AjaxCallback<String> {

        private int mType;

        public DataCallbackHandler(int type) {
            super();
            // Refreshing starts as soon as the handler is built, before the request is sent.
            mRecyclerView.setRefreshing(true);
            mType = type;
        }

        @Override
        public void callback(String url, String object, AjaxStatus status) {
            super.callback(url, object, status);
            mRecyclerView.setRefreshing(false);
            if (!checkCallBackDataError(object, status)) {
                handleData(object, mType);
            }
        }

        private void handleData(String object, int type) {
            // Unlike the Retrofit path, exceptions from jsonToList are not caught here.
            List list = mLoadingInterface.jsonToList(object, type);
            setEnableLoadMore(type);
            switch (type) {
                case GET_FIRST_PAGE:
                    if (mLoadingInterface.getFirstPageDataSize() <= 0) {
                        mLoadingInterface.showFirstPageNoDataView();
                    } else {
                        RecyclerViewBaseAdapter adapter = mLoadingInterface.generateAdapter(list);
                        mRecyclerView.setAdapter(adapter);
                    }
                    break;
                case GET_NEXT_PAGE:
                    mLoadingInterface.onNextPageDataLoaded(list);
                    break;
            }
        }

    }

     /**
      * Lets a forced first-page refresh push new data into the existing adapter rather than
      * replacing it.
      */
     public interface RecyclerViewAdapterInterface<T> {
        public void setInfo(T info);
    }

    /**
     * Only GET has a case in the request switches.
     */
    public enum RequestType{GET,POST}

}
