package cai88.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import cai88.interfaces.OnScrollChangedListener;

/**
 * 可监听滚动位置的 HorizontalScrollView，用于走势图表头、表格与选号栏的同步横向滚动
 */
public class HorizontalScrollView4Cai88 extends HorizontalScrollView {
	private OnScrollChangedListener onScrollChangedListener;

	public HorizontalScrollView4Cai88(Context context) {
		super(context);
	}

	public HorizontalScrollView4Cai88(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollChangedListener(OnScrollChangedListener listener) {
		this.onScrollChangedListener = listener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (onScrollChangedListener != null) {
			onScrollChangedListener.onScrollChanged(l, t, oldl, oldt);
		}
	}
}
