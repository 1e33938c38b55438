/*
 * Shows two ViewPager pages under a FixedIndicatorView and keeps a separately inflated radio group
 * in step with them. Radio checks, page swipes and UpdateCheckStatusEvent all lead to
 * toPageLeft/toPageRight or the button-state helpers, so the checked button, its red text and the
 * current page move together. The pager adapter is installed lazily by init, which needs
 * onCreateView to have run first and picks the starting page from UpdateVersionManager's check
 * status. getRadioGroup exposes the inflated root view to the host.
 */
package cn.pririrex.www.activities;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.pririrex.www.event.UpdateCheckStatusEvent;
import cn.pririrex.www.fragments.BaseFragment;
import cn.pririrex.www.fragments.LiveTabWebViewFragment;
import cn.pririrex.www.fragments.RadioGroupWebFragment;
import cn.pririrex.www.manager.UpdateVersionManager;

import com.app.vipc.R;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import de.greenrobot.event.EventBus;

public class NaviFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
	public static final String TAG = "NaviFragment";
	private RadioGroup mRadioGroup;

	private RadioButton mRadioButtonRight;
	private RadioButton mRadioButtonLeft;

	private ViewPager viewPager;
	private IndicatorViewPager indicatorViewPager;
	private LayoutInflater inflate;

	@Override
	protected void onCreateView(Bundle savedInstanceState) {

		setContentView(R.layout.fragment_tabmain);

		Resources res = getResources();

		viewPager = (ViewPager) findViewById(R.id.fragment_tabmain_viewPager);
		FixedIndicatorView indicator = (FixedIndicatorView) findViewById(R.id
				.fragment_tabmain_indicator);

		// A transparent bar of height 0 hides the indicator's scroll bar.
		indicator.setScrollBar(new ColorBar(getApplicationContext(), getResources().getColor(R
				.color.Transparent), 0));

		// The group's layout is inflated without a parent and stored as the group's tag, so
		// getRadioGroup can hand back the root view.
		View v =
				LayoutInflater.from(getContext()).inflate(R.layout.navi_radio_group, null);
		mRadioGroup =
				(RadioGroup) v.findViewById(R.id.topBarRadioGroup);		
		mRadioGroup.setTag(v);
		mRadioButtonRight =
				(RadioButton) mRadioGroup.findViewById(R.id.radioGroupTwo);
		mRadioButtonLeft =
				(RadioButton) mRadioGroup.findViewById(R.id.radioGroupOne);

		getActionB().setDisplayShowTitleEnabled(false);
		getActionB().setDisplayHomeAsUpEnabled(false);
		// 切换监听
		mRadioGroup.setOnCheckedChangeListener(this);

		// Equal sizes mean tab transitions change only colour, not text size.
		float unSelectSize = 16;
		float selectSize = unSelectSize;
		int selectColor = res.getColor(R.color.TabTextSelected);
		int unSelectColor = res.getColor(R.color.TabText);
		indicator.setOnTransitionListener(new OnTransitionTextListener(selectSize, unSelectSize,
				selectColor, unSelectColor));

		// A limit of 2 covers the only other page, so both stay alive.
		viewPager.setOffscreenPageLimit(2);
		indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
		inflate = LayoutInflater.from(getApplicationContext());

		indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager
				.OnIndicatorPageChangeListener() {
			@Override
			public void onIndicatorPageChange(int preItem, int currentItem) {
				// Only positions 0 and 1 exist, because the adapter's count is 2.
				switch (currentItem) {
					case 0:
						leftButtonChecked();
						break;
					case 1:
						rightButtonChecked();
						break;
				}
			}
		});

		// Page 0 labels the left button AllGames and the right AllWebsites; any other page swaps
		// them.
		if (viewPager.getCurrentItem() == 0) {
			mRadioButtonLeft.setText(getString(R.string.AllGames));
			mRadioButtonRight.setText(getString(R.string.AllWebsites));
		} else {
			mRadioButtonLeft.setText(getString(R.string.AllWebsites));
			mRadioButtonRight.setText(getString(R.string.AllGames));
		}

		setTopPadding();

		EventBus.getDefault().register(this);

	}

	public void onEventMainThread(UpdateCheckStatusEvent updateCheckStatusEvent) {
		boolean status = updateCheckStatusEvent.getStatus();
		// A true status selects the left page and false selects the right.
		if (status) {
			toPageLeft();
		} else {
			toPageRight();
		}
	}

	/**
	 * To page left.
	 */
	private void toPageLeft() {
		leftButtonChecked();
		viewPager.setCurrentItem(0);
	}

	public void init() {

		// The null check makes repeated calls do nothing after the first, so the starting page is
		// chosen only once.
		if (indicatorViewPager.getAdapter() == null) {

			indicatorViewPager.setAdapter(new adapter(getChildFragmentManager()));

			boolean uodateCheckStatus =
					UpdateVersionManager.getInstance().getCheckStatus(getActivity()
							.getApplicationContext());
			if (uodateCheckStatus) {
				toPageLeft();
			} else {
				toPageRight();
			}

		}

	}

	/**
	 * Indicator的FragmentAdapter
	 */
	private class adapter
			extends IndicatorViewPager
			          .IndicatorFragmentPagerAdapter {

		public adapter(FragmentManager fragmentManager) {
			super(fragmentManager);
		}

		@Override
		public int getCount() {
			return 2;
		}

		@Override
		public View getViewForTab(int position, View convertView, ViewGroup container) {
			// An existing tab view is reused as is; a new one is inflated without being attached.
			if (convertView == null) {
				convertView = inflate.inflate(R.layout.tab_top, container, false);
			}

			return convertView;
		}

		@SuppressWarnings({"unchecked", "rawtypes"})
		@Override
		public Fragment getFragmentForPage(int position) {
			// Both positions get a fresh RadioGroupWebFragment.
			LiveTabWebViewFragment webViewFragment = new RadioGroupWebFragment();
			return webViewFragment;
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int id) {
		// toPageLeft calls setChecked on the left button, which can report back here once more;
		// the loop stops because checking an already checked button in a RadioGroup reports no
		// change.
		switch (id) {
			// 点击不同的按钮实现页面的跳转
			case R.id.radioGroupOne:
				// 界面跳转操作
				toPageLeft();
				break;

			case R.id.radioGroupTwo:
				// 界面跳转操作
				toPageRight();
				break;
		}

	}

	/**
	 * 跳转到右侧界面
	 */
	private void toPageRight() {
		rightButtonChecked();
		viewPager.setCurrentItem(1);
	}



	@SuppressWarnings("deprecation")
	public void leftButtonChecked() {
		// The checked button gets the red theme colour and the other turns white;
		// rightButtonChecked mirrors this.
		mRadioButtonLeft.setChecked(true);
		mRadioButtonLeft.setTextColor(getResources().getColor(R.color.NewRedTheme));
		mRadioButtonRight.setTextColor(Color.WHITE);
	}

	@SuppressWarnings("deprecation")
	public void rightButtonChecked() {
		mRadioButtonRight.setChecked(true);
		mRadioButtonLeft.setTextColor(Color.WHITE);
		mRadioButtonRight.setTextColor(getResources().getColor(R.color.NewRedTheme));
	}

	public View getRadioGroup() {
		// Returns the tagged root layout, not the group itself.
		return (View) mRadioGroup.getTag();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		EventBus.getDefault().unregister(this);
	}
}
