// Stand-in for SHSwipeRefreshLayout (com.miomin:shswiperefreshlayout, not served): a frame around one scrolling
// child; pulling it down at its top refreshes, pulling it up at its bottom loads more. The listener hears the
// pull state (1 pulling, 2 past the threshold, 3 refreshing/loading) and onRefresh/onLoading on release past
// the threshold, until finishRefresh/finishLoadmore.
package com.scu.miomin.shswiperefresh.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SHSwipeRefreshLayout extends FrameLayout {
    public static final int STATE_PULLING = 1;
    public static final int STATE_RELEASE = 2;
    public static final int STATE_WORKING = 3;

    public interface SHSOnRefreshListener {
        void onRefresh();

        void onLoading();

        void onRefreshPulStateChange(float percent, int state);

        void onLoadmorePullStateChange(float percent, int state);
    }

    private TextView mRefreshView;
    private TextView mLoaderView;
    private SHSOnRefreshListener mListener;
    private int mThreshold;
    private int mTouchSlop;
    private float mDownY;
    /** 1 下拉刷新，-1 上拉加载，0 未拖动 */
    private int mDragDirection;
    private boolean mRefreshing;
    private boolean mLoading;

    public SHSwipeRefreshLayout(Context context) {
        super(context);
        init(context);
    }

    public SHSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SHSwipeRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SHSwipeRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mThreshold = (int) (60 * context.getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshView = makeIndicator(context);
        mLoaderView = makeIndicator(context);
        addView(mRefreshView, new LayoutParams(LayoutParams.MATCH_PARENT, mThreshold, Gravity.TOP));
        addView(mLoaderView, new LayoutParams(LayoutParams.MATCH_PARENT, mThreshold, Gravity.BOTTOM));
    }

    private static TextView makeIndicator(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setVisibility(GONE);
        return textView;
    }

    public void setOnRefreshListener(SHSOnRefreshListener listener) {
        mListener = listener;
    }

    public void setRefreshViewText(String text) {
        mRefreshView.setText(text);
    }

    public void setLoaderViewText(String text) {
        mLoaderView.setText(text);
    }

    public void finishRefresh() {
        mRefreshing = false;
        mRefreshView.setVisibility(GONE);
        moveContent(0);
    }

    public void finishLoadmore() {
        mLoading = false;
        mLoaderView.setVisibility(GONE);
        moveContent(0);
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mRefreshView && child != mLoaderView) {
                return child;
            }
        }
        return null;
    }

    private void moveContent(float offset) {
        View content = getContent();
        if (content != null) {
            content.setTranslationY(offset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View content = getContent();
        if (content == null || mRefreshing || mLoading) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mDownY;
                if (dy > mTouchSlop && !content.canScrollVertically(-1)) {
                    mDragDirection = 1;
                    return true;
                }
                if (-dy > mTouchSlop && !content.canScrollVertically(1)) {
                    mDragDirection = -1;
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDragDirection == 0) {
            return super.onTouchEvent(event);
        }
        float distance = Math.abs(event.getY() - mDownY) / 2;
        float percent = Math.min(distance / mThreshold, 1f);
        int state = distance >= mThreshold ? STATE_RELEASE : STATE_PULLING;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                moveContent(mDragDirection * Math.min(distance, mThreshold));
                pullStateChange(percent, state);
                (mDragDirection > 0 ? mRefreshView : mLoaderView).setVisibility(VISIBLE);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int direction = mDragDirection;
                mDragDirection = 0;
                if (state == STATE_RELEASE && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    pullStateChange(1f, STATE_WORKING, direction);
                    if (direction > 0) {
                        mRefreshing = true;
                        if (mListener != null) {
                            mListener.onRefresh();
                        }
                    } else {
                        mLoading = true;
                        if (mListener != null) {
                            mListener.onLoading();
                        }
                    }
                } else if (direction > 0) {
                    finishRefresh();
                } else {
                    finishLoadmore();
                }
                return true;
        }
        return true;
    }

    private void pullStateChange(float percent, int state) {
        pullStateChange(percent, state, mDragDirection);
    }

    private void pullStateChange(float percent, int state, int direction) {
        if (mListener == null) {
            return;
        }
        if (direction > 0) {
            mListener.onRefreshPulStateChange(percent, state);
        } else {
            mListener.onLoadmorePullStateChange(percent, state);
        }
    }
}
