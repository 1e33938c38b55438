/*
 * Shows the solution posts for one match recommendation, which arrives as the serializable "info"
 * extra on the host activity's intent. The recommendation's issue keys both the first-page and
 * next-page requests, so matchRecInfo must be set before either runs. The first page installs a
 * new CircleMatchRecAdapter that pairs the fetched posts with a one-element list holding the
 * recommendation and the intent's int "type" extra (default 0). Later pages append to that same
 * adapter, using its last id as the cursor.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.pririrex.www.adapters.CircleMatchRecAdapter;
import cn.pririrex.www.entities.CircleBasePostItemInfos;
import cn.pririrex.www.entities.CircleMatchRecInfo;
import cn.pririrex.www.utils.CircleCommonMethod;

import com.app.vipc.R;

import data.VipcDataClient;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CircleMatchRecDetailFragment extends RecyclerViewBaseFragment {

    private CircleMatchRecInfo matchRecInfo;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This is read in onActivityCreated, before the first fetch, because getFirstPageData
        // dereferences matchRecInfo and the activity's intent is available by now.
        matchRecInfo = (CircleMatchRecInfo) getActivity().getIntent().getSerializableExtra("info");
        getFirstPageData(true);
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        mSwipeRefreshLayout.setEnabled(false);  // 下拉刷新关闭,
    }

    @Override
    public int getLayout() {
        // 不让RecyclerView的Item挡住Toolbar
        return R.layout.fragment_recycler_view_base_paddingtop;
    }

    @Override
    public void getFirstPageData(boolean foolLoad) {
        // In RxJava subscribeOn takes effect wherever it sits in the chain, so the request runs on
        // the io scheduler and every callback below runs on the main thread, even though observeOn
        // is written first.
        VipcDataClient.getCircleData()
                .getSolutionList(matchRecInfo.getIssue())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CircleBasePostItemInfos>() {
                    @Override
                    public void onStart() {
                        setDataRefreshing(true);
                    }

                    @Override
                    public void onCompleted() {
                        setDataRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        setDataRefreshing(false);
                        CircleCommonMethod.toastError(e);
                    }

                    @Override
                    public void onNext(CircleBasePostItemInfos circleBasePostItemInfo) {
                        List<CircleMatchRecInfo> list = new ArrayList<>();
                        list.add(matchRecInfo);
                        // The activity can be gone if the fragment was detached while the request
                        // was in flight; the result is then dropped instead of dereferencing null.
                        if (getActivity() != null) {
                            int type = getActivity().getIntent().getIntExtra("type", 0);
                            recyclerView.setAdapter(new CircleMatchRecAdapter(circleBasePostItemInfo.getList(), list, type));

                            // A null or empty first page turns load-more off, since there is no
                            // last post whose id could start a next page.
                            if (circleBasePostItemInfo.getList() == null || circleBasePostItemInfo.getList().isEmpty()) {
                                setLoadMore(false);
                            }
                        }

                    }
                });
    }


    @Override
    public void getNextPageData(boolean foolLoad) {

        // This relies on the adapter installed by getFirstPageData; the cast fails if another
        // adapter type is set, and the adapter's last id is the paging cursor.
        final CircleMatchRecAdapter adapter = (CircleMatchRecAdapter) recyclerView.getAdapter();
        VipcDataClient.getCircleData()
                .getSolutionList(matchRecInfo.getIssue(), adapter.getLastId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CircleBasePostItemInfos>() {
                    @Override
                    public void onStart() {
                        setDataRefreshing(true);
                    }

                    @Override
                    public void onCompleted() {
                        setDataRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        setDataRefreshing(false);
                        CircleCommonMethod.toastError(e);
                    }

                    @Override
                    public void onNext(CircleBasePostItemInfos circleBasePostItemInfos) {
                        // Unlike the first page, results are appended to the existing adapter, and
                        // an empty page leaves load-more as it is.
                        adapter.addData(circleBasePostItemInfos.getList());
                    }
                });
    }
}
