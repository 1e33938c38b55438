/*
 * Shows two check-up fragments in a ViewPager under a PagerSlidingTabStrip and styles the tabs so
 * the selected one is coloured at 18dip and the rest are black at 16dip. The starting page comes
 * from the POSITION extra. The menu hides its first item and turns the second into a "我的方案" entry
 * that opens the plans page when logged in, or the login screen otherwise.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.fragments.DltCheckUpSelectFragment;
import cn.pririrex.www.fragments.SsqCheckUpSelectFragment;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.views.SharePopUpView;

import com.app.vipc.R;
import com.astuetz.PagerSlidingTabStrip;

public class NumberLotteryHelperActivity extends BaseActivity {
	/**
	 * Extra key for the starting page index; it defaults to 0 when absent.
	 */
	public static final String        POSITION = "viewpager_position";
	private             PagerSlidingTabStrip indicator;
	private 			SharePopUpView sharePopUpView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_number_lottery_helper);

		ViewPager viewPager = (ViewPager) findViewById(R.id.ViewPager);
		indicator = (PagerSlidingTabStrip) findViewById(R.id.indicator);

		LinearLayout linearLayout =
				(LinearLayout) indicator.getChildAt(0);
		indicator.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
		indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset,
			                           int positionOffsetPixels) {}

			@Override
			public void onPageSelected(int position) {
				LinearLayout linearLayout =
						(LinearLayout) indicator.getChildAt(0);
				// Every tab child is cast to TextView, so the tabs must be text tabs.
				for(int i = 0;i < linearLayout.getChildCount() ; i++){
					TextView textView = null;
					textView = (TextView) linearLayout.getChildAt(i);
					if(i == position){
						textView.setTextColor(getResources()
								.getColor(R.color.indicatorBg));
						textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
					}else {
						textView
								.setTextColor(getResources()
										.getColor(android.R.color.black));
						textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
					}
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {}
		});

		// A limit of 4 exceeds the two pages, so neither is destroyed when off screen.
		viewPager.setOffscreenPageLimit(4);
		viewPager.setAdapter(new HelperViewPagerAdapter(getSupportFragmentManager()));
		indicator.setViewPager(viewPager);
		TextView textView = null;
		// Tab 0 is styled by hand because no page selection has fired yet.
		textView =
				(TextView) linearLayout.getChildAt(0);
		textView.setTextColor(getResources()
				.getColor(R.color.indicatorBg));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		getSupportActionBar().setTitle("体检室");

		if (getIntent() != null) {
			int position = getIntent().getIntExtra(POSITION, 0);
			// Moving to a page other than 0 fires onPageSelected, which restyles all tabs;
			// position 0 keeps the styling above.
			viewPager.setCurrentItem(position);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				break;

			case R.id.action_right2:
				if (!StateManager.getDefaultInstance().isLogin()) {
					startActivity(new Intent(this, LoginActivity.class));
				} else {
					// Appends "?fr=android#digit" to the MY_PLANS address passed as
					// "webview_params".
					startActivity(new Intent(this, BrowserWebviewActivity.class)
							.putExtra("webview_params", APIParams.MY_PLANS + "?fr=android#digit"));
				}
				break;
			default:
				// Unhandled items go to the superclass, while handled ones return true below.
				return super.onOptionsItemSelected(item);
		}

		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_actions, menu);
        // Access by index relies on menu_actions defining at least two items in this order.
        menu.getItem(0).setVisible(false);
        menu.getItem(1).setIcon(null);
		menu.getItem(1).setTitle("我的方案");
        return true;
    }

	private class HelperViewPagerAdapter extends FragmentPagerAdapter {

		public HelperViewPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Positions other than 0 and 1 return null, but getCount keeps the pager to those two.
			Fragment fragment = null;
			switch (position) {
				case 0:
					fragment = new SsqCheckUpSelectFragment();
					break;
				case 1:
					fragment = new DltCheckUpSelectFragment();
					break;
			}

			return fragment;
		}

		@Override
		public int getCount() {
			return 2;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// As with getItem, any position outside 0 and 1 yields a null title.
			String title = null;
			switch (position) {
				case 0:
					title = getString(R.string.ssq);
					break;
				case 1:
					title = getString(R.string.dlt);
					break;

			}
			return title;
		}
	}
}
