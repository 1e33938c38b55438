package cai88.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import cai88.interfaces.OnScrollChangedListener;

/**
 * 可监听滚动位置的 ScrollView，用于走势图左侧期号栏与表格的同步纵向滚动
 */
public class VerticalScrollView extends ScrollView {
	private OnScrollChangedListener onScrollChangedListener;

	public VerticalScrollView(Context context) {
		super(context);
	}

	public VerticalScrollView(Context context, AttributeSet attrs) {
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
