/*
 * Shows one circle post with its comment list in a recycler view. onAttach takes the post from the
 * hosting activity's "info" intent extra. If that extra is a message item, onCreateView first
 * fetches the full post by its post id and only then loads comments; otherwise it loads comments
 * at once. Each comment request runs on the io scheduler and delivers on the main thread. A first
 * page replaces the adapter, and a next page is appended to it, continuing from the adapter's last
 * id. A bus subscription made in onCreateView reloads the first page on comment updates and is
 * released in onDestroyView.
 */
package cn.pririrex.www.fragments;

import android.content.Context;
import android.os.Bundle;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.CircleMessageInfos;
import cn.pririrex.www.entities.CirclePostCommentInfos;
import cn.pririrex.www.event.CircleCommentUpdateEvent;
import cn.pririrex.www.event.RxBus;
import cn.pririrex.www.utils.CircleCommonMethod;

import com.app.vipc.R;

import data.VipcDataClient;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CirclePostItemDetailFragment extends RecyclerViewBaseFragment {

    /**
     * The post being shown. It is set from the intent in onAttach and replaced when a message
     * item's full detail arrives; every comment request reads its id through getItemInfo.
     */
    private CircleBasePostItemInfo itemInfo;

    /**
     * Unsubscribed and cleared in onDestroyView, so comment update events stop reloading the list
     * once the view is gone.
     */
    private Subscription commentUpdateSubscription;

    public CirclePostItemDetailFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This runs before onCreateView, so itemInfo is set before any load starts. The extra must
        // be a CircleBasePostItemInfo or null for the cast to succeed.
        itemInfo = (CircleBasePostItemInfo) getActivity().getIntent().getSerializableExtra("info");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (commentUpdateSubscription != null) {
            commentUpdateSubscription.unsubscribe();
            commentUpdateSubscription = null;
        }
        super.onDestroyView();
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        // Assigned before the base onCreateView runs, so anything the base setup reads sees the
        // value 1.
        dividerSize = 1;
        super.onCreateView(savedInstanceState);
        // For a message item, the post detail is fetched by post id first, and comments load only
        // from onNext in getPostItemDetail, after that detail arrives.
        if (itemInfo instanceof CircleMessageInfos.CircleMessageItemInfo) {
            CircleMessageInfos.CircleMessageItemInfo info = (CircleMessageInfos.CircleMessageItemInfo) itemInfo;
            // Post type 1 goes to the chat detail request; every other value goes to the solution
            // detail request.
            switch (info.getPostType()) {
                case 1:
                    getPostItemDetail(VipcDataClient.getCircleData().getChatDetail(info.getPostId()));
                    break;
                default:
                    getPostItemDetail(VipcDataClient.getCircleData().getSolutionDetail(info.getPostId()));
                    break;
            }

        } else {
            getFirstPageData(true);
        }
        // Any CircleCommentUpdateEvent posted on the shared bus reloads the first comment page,
        // whoever sent it. Other event types are ignored.
        commentUpdateSubscription = RxBus.getDefault().toObservable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof CircleCommentUpdateEvent) {
                    getFirstPageData(true);
                }
            }
        });
    }

    private void getPostItemDetail(Observable<CircleBasePostItemInfo> observable) {
        // The fetch runs on the io scheduler and the callbacks on the main thread, so they can
        // safely touch the refreshing indicator and trigger view updates.
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<CircleBasePostItemInfo>() {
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
                e.printStackTrace();
                CircleCommonMethod.toastError(e);
            }

            @Override
            public void onNext(CircleBasePostItemInfo itemInfo) {
                // The full post replaces the message item, so this and later comment requests use
                // the full post's id.
                CirclePostItemDetailFragment.this.itemInfo = itemInfo;
                if (getActivity() != null) {
                    // Writing the full post back into the intent means a later onAttach in the
                    // same activity reads the full post instead of the message item.
                    getActivity().getIntent().putExtra("info", itemInfo);
                }
                getFirstPageData(true);
            }
        });
    }

    @Override
    public int
    getLayout() {
        return R.layout.fragment_recycler_view_base;
    }

    @Override
    public void getFirstPageData(final boolean update) {
        final CircleBasePostItemInfo itemInfo = getItemInfo();
        getFirstComment(itemInfo);
    }

    /**
     * Loads the first comment page and installs a new adapter, which drops any pages already
     * appended. itemInfo must be non-null here because get_id is called on it.
     */
    private void getFirstComment(CircleBasePostItemInfo itemInfo) {
        VipcDataClient.getCircleData().getPostCommentInfo(itemInfo.get_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CirclePostCommentInfos>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        setDataRefreshing(true);
                    }

                    @Override
                    public void onCompleted() {
                        setDataRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        setDataRefreshing(false);
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(CirclePostCommentInfos circlePostItemCommentInfo) {
                        // The field is read at delivery time, so the adapter gets whatever post is
                        // current when the response lands.
                        CircleBasePostItemInfo itemInfo = getItemInfo();
                        // Each response's residue replaces the value kept in the base class field.
                        residue = circlePostItemCommentInfo.getResidue();
                        recyclerView.setAdapter(new CirclePostDetailRecyclerViewAdapter(circlePostItemCommentInfo.getList(), itemInfo));
                    }
                });
    }

    private CircleBasePostItemInfo getItemInfo() {
        return itemInfo;
    }

    @Override
    public void getNextPageData(final boolean update) {
        // The cast relies on getFirstComment having already installed a
        // CirclePostDetailRecyclerViewAdapter.
        CirclePostDetailRecyclerViewAdapter adapter = (CirclePostDetailRecyclerViewAdapter) recyclerView.getAdapter();
        CircleBasePostItemInfo itemInfo = getItemInfo();
        Observable<CirclePostCommentInfos> observable;
        // With more than two items, for example 3, the request continues after
        // adapter.getLastId(). With 2 or fewer, the first comment page is requested again, and its
        // list is appended by addData like any other page.
        if (adapter.getItemCount() > 2) {
            observable = VipcDataClient.getCircleData().getPostCommentInfoNext(itemInfo.get_id(), adapter.getLastId());
        } else {
            observable = VipcDataClient.getCircleData().getPostCommentInfo(itemInfo.get_id());
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CirclePostCommentInfos>() {
                    @Override
                    public void onStart() {
                        setDataRefreshing(true);
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        setDataRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        setDataRefreshing(false);
                    }

                    @Override
                    public void onNext(CirclePostCommentInfos circlePostCommentInfos) {
                        // The residue is updated and the new comments are added to the existing
                        // adapter rather than replacing it.
                        residue = circlePostCommentInfos.getResidue();
                        adapter.addData(circlePostCommentInfos.getList());
                    }
                });
    }

}
