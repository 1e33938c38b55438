package cai88.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cai88.common.Common;

/**
 * 走势图的分类切换栏：每个分类一个标签（tag 为其序号），选中的标签变色，下方指示条随之移动
 */
public class TabView extends LinearLayout {
	private Context context;
	private LinearLayout tabPnl;
	private View indicator;
	private int selectedIndex = 0;
	private int textColor = 0xff625e5b;
	private int selectedColor = 0xffe5233f;
	private View.OnClickListener myClickListener;

	public TabView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public TabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	private void initView() {
		setOrientation(VERTICAL);
		tabPnl = new LinearLayout(context);
		addView(tabPnl, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		indicator = new View(context);
		indicator.setBackgroundColor(selectedColor);
		addView(indicator, new LayoutParams(0, (int) (2 * Common.GetD(context))));
	}

	/**
	 * 切换配色：chartKuai3、chartKlpk3，其它为默认
	 */
	public void changeTheme(String theme) {
		if ("chartKuai3".equals(theme)) {
			textColor = 0xffb0e1ca;
			selectedColor = 0xffd3bf3a;
		} else if ("chartKlpk3".equals(theme)) {
			textColor = 0xff636363;
			selectedColor = 0xffe6e6e6;
		} else {
			textColor = 0xff625e5b;
			selectedColor = 0xffe5233f;
		}
		indicator.setBackgroundColor(selectedColor);
		setSelected(selectedIndex);
	}

	public void setMyClickListener(View.OnClickListener listener) {
		this.myClickListener = listener;
	}

	public void emptyData() {
		tabPnl.removeAllViews();
		selectedIndex = 0;
	}

	public void setData(String[] tabs) {
		tabPnl.removeAllViews();
		for (int i = 0; i < tabs.length; i++) {
			TextView tab = new TextView(context);
			tab.setText(tabs[i]);
			tab.setTag(i);
			tab.setGravity(Gravity.CENTER);
			tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			tab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setSelected((Integer) v.getTag());
					if (myClickListener != null) {
						myClickListener.onClick(v);
					}
				}
			});
			tabPnl.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		resetIndicatorWidth();
	}

	/**
	 * 选中第 index 个标签（不触发点击监听）
	 */
	public void setSelected(int index) {
		selectedIndex = index;
		for (int i = 0; i < tabPnl.getChildCount(); i++) {
			((TextView) tabPnl.getChildAt(i)).setTextColor(i == index ? selectedColor : textColor);
		}
		moveIndicator();
	}

	/**
	 * 宽度变化（如横竖屏切换）后重新计算指示条宽度
	 */
	public void resetIndicatorWidth() {
		post(new Runnable() {
			@Override
			public void run() {
				moveIndicator();
			}
		});
	}

	private void moveIndicator() {
		int count = tabPnl.getChildCount();
		LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
		lp.width = count > 0 ? getWidth() / count : 0;
		lp.leftMargin = lp.width * selectedIndex;
		indicator.setLayoutParams(lp);
	}
}
