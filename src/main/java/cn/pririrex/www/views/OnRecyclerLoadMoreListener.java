/*
 * Scroll listener that calls onLoadMore once scrolling comes to rest with the adapter's last item
 * visible; it acts only with a LinearLayoutManager or a subclass and ignores other layout
 * managers.
 */
package cn.pririrex.www.views;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 列表滑到底部（最后一项可见）并停下时回调 onLoadMore 加载下一页
 */
public abstract class OnRecyclerLoadMoreListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager instanceof LinearLayoutManager) {
            int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            // With 20 items the last index is 19, so a last visible position of 19 fires; an empty
            // list never fires.
            if (layoutManager.getItemCount() > 0 && lastVisible >= layoutManager.getItemCount() - 1) {
                onLoadMore();
            }
        }
    }

    public abstract void onLoadMore();
}
