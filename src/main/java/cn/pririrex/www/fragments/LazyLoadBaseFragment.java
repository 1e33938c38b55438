/*
 * Keeps hasLoaded in step with the visibility hint. It calls lazyLoad each time the hint becomes
 * true and clears the flag when hidden or when the view is destroyed.
 */
package cn.pririrex.www.fragments;

public class LazyLoadBaseFragment extends BaseFragment {

    protected boolean hasLoaded = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            //在这里写数据加载方法
            hasLoaded = true;
            lazyLoad();
        } else {
            hasLoaded = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hasLoaded = false;
    }

    protected void lazyLoad() {
        if (!hasLoaded) {
        }
    }
}
