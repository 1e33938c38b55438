package cai88.common;

import android.util.SparseArray;
import android.view.View;

import cai88.entities.PlayCodeModel;

/**
 * 玩法列表项的 ViewHolder：缓存查找过的子控件，并记录该行的玩法
 */
public class ViewHolder {
	private View mView;
	private SparseArray<View> mViews = new SparseArray<View>();
	private PlayCodeModel mValue;

	public ViewHolder(View view) {
		this.mView = view;
	}

	public View findViewById(int id) {
		View v = mViews.get(id);
		if (v == null) {
			v = mView.findViewById(id);
			mViews.put(id, v);
		}
		return v;
	}

	public void setValue(PlayCodeModel value) {
		this.mValue = value;
	}
}
