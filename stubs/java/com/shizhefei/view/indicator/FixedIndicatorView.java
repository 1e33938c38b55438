// Stand-in for shizhefei ViewPagerIndicator's FixedIndicatorView (com.shizhefei:ViewPagerIndicator, not served):
// a row of equally wide tabs; the selected one gets the transition's look and the scroll bar under it, and a
// click on a tab selects it.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class FixedIndicatorView extends LinearLayout {
    interface OnItemSelectListener {
        void onItemSelected(int position);
    }

    private ColorBar mScrollBar;
    private OnTransitionTextListener mOnTransitionListener;
    private OnItemSelectListener mOnItemSelectListener;
    private int mCurrentItem = -1;

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    public void setScrollBar(ColorBar scrollBar) {
        mScrollBar = scrollBar;
        invalidate();
    }

    public void setOnTransitionListener(OnTransitionTextListener onTransitionListener) {
        mOnTransitionListener = onTransitionListener;
        updateTabs();
    }

    void setOnItemSelectListener(OnItemSelectListener listener) {
        mOnItemSelectListener = listener;
    }

    void addTab(View tab, final int position) {
        LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemSelectListener != null) {
                    mOnItemSelectListener.onItemSelected(position);
                }
            }
        });
        addView(tab, params);
    }

    void setCurrentItem(int position) {
        mCurrentItem = position;
        updateTabs();
        invalidate();
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(i == mCurrentItem);
            if (mOnTransitionListener != null) {
                mOnTransitionListener.onTransition(tab, i, i == mCurrentItem);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mScrollBar != null && mCurrentItem >= 0 && mCurrentItem < getChildCount()) {
            View tab = getChildAt(mCurrentItem);
            // The bar jumps straight to the selected tab, while the library's bar slides along as
            // the pager is dragged.
            mScrollBar.draw(canvas, tab.getLeft(), tab.getRight(), getHeight());
        }
    }
}
