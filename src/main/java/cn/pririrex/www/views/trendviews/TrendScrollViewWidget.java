/*
 * Frame that pans its first child in both directions as the finger drags. Children are measured at
 * their natural size, scrollTo clamps the offset to how far the child overflows, and once a move
 * passes the touch slop the gesture is taken from the children and turned into scrollTo calls.
 * Each changed axis is then reported to the callback so other regions can follow.
 */
package cn.pririrex.www.views.trendviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 走势图内容区: 可以横向和纵向同时拖动, 滚动时通知头部和左侧同步
 */
public class TrendScrollViewWidget extends FrameLayout {
    private ScrollChangeCallback mCallback;
    private float mLastX;
    private float mLastY;
    /**
     * Set once a move passes the slop; while it is true, onInterceptTouchEvent keeps taking the
     * gesture.
     */
    private boolean mDragging;
    private final int mTouchSlop;

    public TrendScrollViewWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setScrollViewListener(ScrollChangeCallback callback) {
        mCallback = callback;
    }

    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        // 子view(走势图)按自己的大小测量, 不受本控件大小限制
        child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        // Routes margin-aware measuring to the unbounded measureChild, so margins and used space
        // play no part.
        measureChild(child, parentWidthMeasureSpec, parentHeightMeasureSpec);
    }

    @Override
    public void scrollTo(int x, int y) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        // Example: a child 1000 wide in a 400-wide frame gives maxX 600; scrollTo(700, y) lands on
        // 600 and negative values land on 0.
        int maxX = child == null ? 0 : Math.max(0, child.getMeasuredWidth() - getWidth());
        int maxY = child == null ? 0 : Math.max(0, child.getMeasuredHeight() - getHeight());
        super.scrollTo(Math.max(0, Math.min(x, maxX)), Math.max(0, Math.min(y, maxY)));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = ev.getX();
                mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Taps and moves within the slop still reach the child views.
                if (Math.abs(ev.getX() - mLastX) > mTouchSlop || Math.abs(ev.getY() - mLastY) > mTouchSlop) {
                    mDragging = true;
                }
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = ev.getX();
                mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving left by 10 pixels gives dx 10 and scrolls right, so the content
                // follows the finger. The first move after interception is measured from the down
                // point, slop included.
                int dx = (int) (mLastX - ev.getX());
                int dy = (int) (mLastY - ev.getY());
                mLastX = ev.getX();
                mLastY = ev.getY();
                scrollTo(getScrollX() + dx, getScrollY() + dy);
                return true;
            default:
                // Up, cancel and other actions end the drag so the next gesture starts undecided.
                mDragging = false;
                return true;
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mCallback != null) {
            if (l != oldl) {
                mCallback.changeXScroll(l);
            }
            if (t != oldt) {
                mCallback.changeYScoll(t);
            }
        }
    }
}
