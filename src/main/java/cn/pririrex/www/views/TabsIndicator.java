/*
 * Row of equal-width text tabs for a ViewPager: setViewPager rebuilds one tab per adapter page,
 * registers this view as the pager's page listener and selects currentItem. Tab taps move the
 * pager, and each page-selected callback recolors the tabs through select, so the highlight
 * follows both taps and swipes.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.vipc.R;

/**
 * 功能：ViewPager的标签指示器, 每页一个标签, 标题取自适配器的getPageTitle
 */
public class TabsIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {
    private ViewPager mViewPager;

    public TabsIndicator(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public TabsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(int currentItem, ViewPager viewPager) {
        mViewPager = viewPager;
        removeAllViews();
        // Needs a pager that already has an adapter; the tab count is fixed at this point.
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(adapter.getPageTitle(i));
            int padding = RedBallView.dip2px(getContext(), 10);
            tab.setPadding(0, padding, 0, padding);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 splits the row equally among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Removing first keeps repeated setViewPager calls on the same pager from registering this
        // listener twice.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(currentItem);
        select(currentItem);
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // The cast holds for the children setViewPager adds, which are all TextViews.
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            // The selected tab takes the NewRedTheme color resource and the others gray.
            tab.setTextColor(i == position ? getResources().getColor(R.color.NewRedTheme) : Color.GRAY);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        select(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
