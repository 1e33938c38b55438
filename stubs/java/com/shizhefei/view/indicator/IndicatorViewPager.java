// Stand-in for shizhefei ViewPagerIndicator's IndicatorViewPager (com.shizhefei:ViewPagerIndicator, not served):
// ties a FixedIndicatorView's tabs to a ViewPager of fragments, each following the other.
package com.shizhefei.view.indicator;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

public class IndicatorViewPager {
    private final FixedIndicatorView mIndicatorView;
    private final ViewPager mViewPager;
    private IndicatorFragmentPagerAdapter mAdapter;
    private OnIndicatorPageChangeListener mOnIndicatorPageChangeListener;
    private int mPreItem;

    public interface OnIndicatorPageChangeListener {
        void onIndicatorPageChange(int preItem, int currentItem);
    }

    public IndicatorViewPager(FixedIndicatorView indicatorView, ViewPager viewPager) {
        mIndicatorView = indicatorView;
        mViewPager = viewPager;
        mIndicatorView.setOnItemSelectListener(new FixedIndicatorView.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                mViewPager.setCurrentItem(position);
            }
        });
        // Only page selection reaches the tabs here; the library also passes scroll offsets on to
        // its indicator.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mIndicatorView.setCurrentItem(position);
                int preItem = mPreItem;
                mPreItem = position;
                if (mOnIndicatorPageChangeListener != null) {
                    mOnIndicatorPageChangeListener.onIndicatorPageChange(preItem, position);
                }
            }
        });
    }

    public void setAdapter(IndicatorFragmentPagerAdapter adapter) {
        mAdapter = adapter;
        mIndicatorView.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            mIndicatorView.addTab(adapter.getViewForTab(i, null, mIndicatorView), i);
        }
        mViewPager.setAdapter(adapter.mPagerAdapter);
        mPreItem = mViewPager.getCurrentItem();
        mIndicatorView.setCurrentItem(mPreItem);
    }

    public IndicatorFragmentPagerAdapter getAdapter() {
        return mAdapter;
    }

    public void setOnIndicatorPageChangeListener(OnIndicatorPageChangeListener onIndicatorPageChangeListener) {
        mOnIndicatorPageChangeListener = onIndicatorPageChangeListener;
    }

    public static abstract class IndicatorFragmentPagerAdapter {
        final FragmentPagerAdapter mPagerAdapter;

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            mPagerAdapter = new FragmentPagerAdapter(fragmentManager) {
                @Override
                public Fragment getItem(int position) {
                    return getFragmentForPage(position);
                }

                @Override
                public int getCount() {
                    return IndicatorFragmentPagerAdapter.this.getCount();
                }
            };
        }

        public abstract int getCount();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract Fragment getFragmentForPage(int position);
    }
}
