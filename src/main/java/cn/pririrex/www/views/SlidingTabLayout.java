/*
 * Horizontally scrolling tab bar bound to a ViewPager: populateTabStrip builds one tab per adapter
 * page inside an inner LinearLayout strip, tapping a tab sets the pager's current item, and the
 * pager's page-selected callback calls updateSelected. updateSelected marks the matching tab
 * selected, tells the strip which index to underline, and smooth-scrolls the bar to center that
 * tab. Each setter that changes tab appearance or the pager rebuilds the whole strip, so tabs
 * reflect the settings and adapter count at the time of that call.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager 的标签栏：每页一个标签（页标题），点击切换页面，选中的标签下画一条指示线并滚动到可见
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Indicator thickness and default tab padding in dp, turned into pixels with the display
     * density.
     */
    private static final int INDICATOR_HEIGHT_DIPS = 2;
    private static final int TAB_PADDING_DIPS = 12;

    /**
     * Zero means no custom layout, so default TextView tabs are created.
     */
    private int mTabViewLayoutId;
    private int mTabViewTextViewId;
    private boolean mDistributeEvenly;

    private ViewPager mViewPager;
    private final TabStrip mTabStrip;
    /**
     * Kept in a field so the same instance can be removed from the previous pager when
     * setViewPager switches pagers.
     */
    private final InternalViewPagerListener mPageListener = new InternalViewPagerListener();

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        // Lets the strip stretch to the bar's width when the tabs are narrower, which evenly
        // distributed tabs need in order to fill the bar.
        setFillViewport(true);
        mTabStrip = new TabStrip(context);
        addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * 每个标签用 layoutResId 布局，标题写进其中的 textViewId
     */
    public void setCustomTabView(int layoutResId, int textViewId) {
        mTabViewLayoutId = layoutResId;
        mTabViewTextViewId = textViewId;
        populateTabStrip();
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        mDistributeEvenly = distributeEvenly;
        populateTabStrip();
    }

    public void setSelectedIndicatorColors(int... colors) {
        // Only the first color is used; a call with no colors keeps the current one.
        mTabStrip.mIndicatorColor = colors.length > 0 ? colors[0] : mTabStrip.mIndicatorColor;
        mTabStrip.invalidate();
    }

    public void setViewPager(ViewPager viewPager) {
        // Detach from the old pager first, or it would keep driving this bar's selection.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(mPageListener);
        }
        populateTabStrip();
    }

    private void populateTabStrip() {
        mTabStrip.removeAllViews();
        // Without a pager or an adapter the strip is left empty.
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return;
        }
        final PagerAdapter adapter = mViewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView = null;
            TextView tabTitleView = null;
            if (mTabViewLayoutId != 0) {
                tabView = LayoutInflater.from(getContext()).inflate(mTabViewLayoutId, mTabStrip, false);
                // textViewId may not exist in the custom layout, leaving tabTitleView null; the
                // tab then gets no title unless its root is itself a TextView.
                tabTitleView = (TextView) tabView.findViewById(mTabViewTextViewId);
            }
            if (tabView == null) {
                tabView = createDefaultTabView(getContext());
            }
            if (tabTitleView == null && tabView instanceof TextView) {
                tabTitleView = (TextView) tabView;
            }
            if (mDistributeEvenly) {
                // Width 0 with weight 1 gives each tab an equal share of the strip's width; the
                // default tab's WRAP_CONTENT width is overwritten here.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                if (lp == null) {
                    lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
                }
                lp.width = 0;
                lp.weight = 1;
                tabView.setLayoutParams(lp);
            }
            if (tabTitleView != null) {
                tabTitleView.setText(adapter.getPageTitle(i));
            }
            final int position = i;
            // position is captured per iteration; selection then follows through the pager's
            // page-selected callback, not directly from the click.
            tabView.setOnClickListener(v -> mViewPager.setCurrentItem(position));
            mTabStrip.addView(tabView);
        }
        // Marks the page already showing as selected right after the tabs are built.
        updateSelected(mViewPager.getCurrentItem());
    }

    private TextView createDefaultTabView(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Example: 12 dp at density 2.0 gives 24 pixels on each side.
        int padding = (int) (TAB_PADDING_DIPS * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return textView;
    }

    private void updateSelected(int position) {
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            mTabStrip.getChildAt(i).setSelected(i == position);
        }
        mTabStrip.mSelectedPosition = position;
        mTabStrip.invalidate();
        View selected = mTabStrip.getChildAt(position);
        if (selected != null) {
            // Centers the tab: with left 300, tab width 100 and bar width 400 it scrolls to 300 -
            // 150 = 150.
            smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
        }
    }

    private class InternalViewPagerListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            updateSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * 标签的容器，在选中的标签底部画指示线
     */
    private static class TabStrip extends LinearLayout {
        private final Paint mPaint = new Paint();
        /**
         * Pixel height of the underline, fixed at construction from INDICATOR_HEIGHT_DIPS.
         */
        private final int mIndicatorHeight;
        private int mIndicatorColor = 0xFFE53935;
        private int mSelectedPosition;

        TabStrip(Context context) {
            super(context);
            // LinearLayout skips onDraw by default; clearing this flag is needed for the underline
            // to be painted.
            setWillNotDraw(false);
            mIndicatorHeight = (int) (INDICATOR_HEIGHT_DIPS * getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // An index with no child gives null and nothing is drawn, for example when there are
            // no tabs.
            View selected = getChildAt(mSelectedPosition);
            if (selected != null) {
                mPaint.setColor(mIndicatorColor);
                // The underline runs from the selected tab's left edge to its right edge along the
                // strip's bottom.
                canvas.drawRect(selected.getLeft(), getHeight() - mIndicatorHeight, selected.getRight(), getHeight(), mPaint);
            }
        }
    }
}
