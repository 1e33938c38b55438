package cai88.interfaces;

/**
 * 滚动位置变化的监听，参数同 View.onScrollChanged
 */
public interface OnScrollChangedListener {
	void onScrollChanged(int l, int t, int oldl, int oldt);
}
