/*
 * RxJava subscriber base that ties a request's lifecycle to an optional RecyclerViewBaseFragment.
 * It switches the fragment's refreshing state on at start and off on completion or error. On error
 * it also toasts the error and shows an error view whose click reloads the first page. A null
 * fragment skips all fragment handling.
 */
package rx;

import android.view.View;

import cn.pririrex.www.fragments.RecyclerViewBaseFragment;
import cn.pririrex.www.utils.CircleCommonMethod;
import cn.pririrex.www.utils.Common;

public abstract class MySubscriberImpl<T> extends Subscriber<T> {

    private RecyclerViewBaseFragment
            recyclerViewBaseFragment;

    protected MySubscriberImpl(RecyclerViewBaseFragment
                                      recyclerViewBaseFragment) {
        this.recyclerViewBaseFragment = recyclerViewBaseFragment;
    }

    @Override
    public void onStart() {
        if (recyclerViewBaseFragment != null) {
            recyclerViewBaseFragment.setDataRefreshing(true);
        }
    }

    @Override
    public void onCompleted() {
        if (recyclerViewBaseFragment != null) {
            recyclerViewBaseFragment.setDataRefreshing(false);
        }
    }

    @Override
    public void onError(final Throwable e) {
        if (recyclerViewBaseFragment != null) {
            recyclerViewBaseFragment.setDataRefreshing(false);
        }
        // Shown even when there is no fragment.
        CircleCommonMethod.toastError(e);
        if (recyclerViewBaseFragment != null) {
            // Clicking the error view retries through getFirstPageData(true).
            Common.dataError(recyclerViewBaseFragment.getRecyclerView(), (View.OnClickListener) v -> {
                recyclerViewBaseFragment.getFirstPageData(true);
            });
        }
    }
}
