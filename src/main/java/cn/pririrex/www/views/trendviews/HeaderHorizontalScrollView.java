/*
 * Horizontal scroll view that reports each change of its horizontal offset to a
 * ScrollChangeCallback through changeXScroll.
 */
package cn.pririrex.www.views.trendviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 走势图头部的号码栏, 横向滚动时通知其他区域同步
 */
public class HeaderHorizontalScrollView extends HorizontalScrollView {
    private ScrollChangeCallback mCallback;

    public HeaderHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollChangeCallback callback) {
        mCallback = callback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Changes with the same horizontal offset are ignored, so only real horizontal moves reach
        // changeXScroll.
        if (mCallback != null && l != oldl) {
            mCallback.changeXScroll(l);
        }
    }
}
