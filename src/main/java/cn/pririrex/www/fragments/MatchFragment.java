/*
 * Shows a two-tab pager linked to a tab indicator. The pager's adapter uses the child fragment
 * manager and creates a new MainIndustryFragment for each page, titled by position.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import cn.pririrex.www.views.TabsIndicator;

import com.app.vipc.R;

/**
 * 功能：赛事主界面
 */

public class MatchFragment extends BaseFragment {

	@Override
	protected void onCreateView(Bundle savedInstanceState) {

		setContentView(R.layout.fragment_match);
		// 滚动视图
		ViewPager viewPager = (ViewPager)findViewById(R.id.viewPager);
		// 指示器
		TabsIndicator indicator = (TabsIndicator)findViewById(R.id.indicator);
		// The child fragment manager is used because the pages are nested inside this fragment.
		viewPager.setAdapter(new MatchLiveViewPagerAdapter(this.getChildFragmentManager()));
		indicator.setViewPager(0, viewPager);
	}

	/**
	 * 功能：FragmentPagerAdapter的实现类
	 * 描述：赛事界面两个Tab的内容适配器
	 */

	private class MatchLiveViewPagerAdapter extends FragmentPagerAdapter {
		public MatchLiveViewPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Both positions get the same fragment type with no arguments, so the two tabs differ
			// only in title.
			return new MainIndustryFragment();
		}

		@Override
		public int getCount() {
			return 2;
		}

		@Override
		public CharSequence getPageTitle(int position) {

			String name = null;

			// Positions other than 0 and 1 give a null title; getCount keeps positions to those
			// two.
			switch (position) {
				case 0:
					name = "未结束";
					break;
				case 1:
					name = "已结束";
					break;
			}

			return name;
		}
	}
}
