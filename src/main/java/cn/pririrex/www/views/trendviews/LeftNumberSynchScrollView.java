/*
 * Vertical scroll view that reports each change of its vertical offset to a ScrollChangeCallback
 * through changeYScoll.
 */
package cn.pririrex.www.views.trendviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 走势图左侧的期号栏, 纵向滚动时通知其他区域同步
 */
public class LeftNumberSynchScrollView extends ScrollView {
    private ScrollChangeCallback mCallback;

    public LeftNumberSynchScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollChangeCallback callback) {
        mCallback = callback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only a changed vertical offset is reported; horizontal changes are ignored.
        if (mCallback != null && t != oldt) {
            mCallback.changeYScoll(t);
        }
    }
}
