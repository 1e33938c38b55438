/*
 * Paged list of the logged-in user's followers. onCreate loads the first page for the current uid
 * and type. The scroll listener asks for the next page, keyed by the adapter's last id, when the
 * list nears its end. Both requests go through load, which subscribes on the io scheduler,
 * delivers on the main thread, and updates the isLoading and hasMore flags that gate further
 * requests. Subclasses change the title, list type, empty text and adapter through the four
 * protected hooks.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import cn.pririrex.www.adapters.CircleFansFocusBaseAdapter;
import cn.pririrex.www.entities.FocusFansInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.CircleCommonMethod;
import cn.pririrex.www.views.OnRecyclerLoadMoreListener;

import com.app.vipc.R;

import data.VipcDataClient;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的粉丝列表（users/{uid}/fans），滑到底加载下一页；我的关注 CircleNewMyFocusActivity 继承它
 */
public class CircleNewMyFansActivity extends BaseActivity {

    protected RecyclerView mRecyclerView;
    private CircleFansFocusBaseAdapter mAdapter;
    /**
     * True while a request is in flight, so scrolling cannot fire overlapping next-page requests.
     */
    private boolean isLoading;
    /**
     * Turns false once a page comes back empty, which stops next-page requests.
     */
    private boolean hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_fans_focus);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getTitleText());
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addOnScrollListener(new OnRecyclerLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // mAdapter stays null until the first page arrives, so no next page is requested
                // before it.
                if (mAdapter != null && hasMore && !isLoading) {
                    load(VipcDataClient.getCircleData().getFocusFansNextList(getUid(), mAdapter.getLastId(), getType()), false);
                }
            }
        });
        load(VipcDataClient.getCircleData().getFocusFansList(getUid(), getType()), true);
    }

    protected String getTitleText() {
        return "我的粉丝";
    }

    /**
     * users/{uid}/{type} 里的 type
     */
    protected String getType() {
        return "fans";
    }

    protected String getEmptyText() {
        return "还没有粉丝";
    }

    protected CircleFansFocusBaseAdapter generateAdapter(List<FocusFansInfo.UserInfo> list) {
        return new FansAdapter(list);
    }

    /**
     * When nobody is logged in, the uid is an empty string and the request is still sent with it.
     */
    private String getUid() {
        return StateManager.getDefaultInstance().isLogin()
                ? ((LoginState) StateManager.getDefaultInstance().getCurState()).get_id() : "";
    }

    private void load(Observable<FocusFansInfo> observable, final boolean isFirstPage) {
        // Set before subscribing and cleared in onCompleted or onError, both of which run on the
        // main thread.
        isLoading = true;
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FocusFansInfo>() {
                    @Override
                    public void onCompleted() {
                        isLoading = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoading = false;
                        CircleCommonMethod.toastError(e);
                    }

                    @Override
                    public void onNext(FocusFansInfo focusFansInfo) {
                        // A null list from the server is treated as an empty page.
                        List<FocusFansInfo.UserInfo> list = focusFansInfo.getList() == null
                                ? new ArrayList<>() : focusFansInfo.getList();
                        // Only an empty page ends paging, so the final request of a list always
                        // returns nothing.
                        hasMore = !list.isEmpty();
                        // The first page builds a new adapter through the subclass hook and shows
                        // the empty hint only when it has no rows; later pages append to the
                        // existing adapter.
                        if (isFirstPage) {
                            mAdapter = generateAdapter(list);
                            mRecyclerView.setAdapter(mAdapter);
                            TextView emptyHint = (TextView) findViewById(R.id.emptyHint);
                            emptyHint.setText(getEmptyText());
                            emptyHint.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                        } else {
                            mAdapter.addData(list);
                        }
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 粉丝一行（item_my_fans）
     */
    static class FansAdapter extends CircleFansFocusBaseAdapter {
        FansAdapter(List<FocusFansInfo.UserInfo> data) {
            super(data);
        }

        @Override
        public int getResId() {
            return R.layout.item_my_fans;
        }
    }
}
