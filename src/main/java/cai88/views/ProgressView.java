package cai88.views;

import android.app.ProgressDialog;

/**
 * 加载进度框
 */
public class ProgressView {
	/**
	 * 关闭正在显示的进度框
	 */
	public static void dismissProgress(ProgressDialog pgView) {
		if (pgView != null && pgView.isShowing()) {
			pgView.dismiss();
		}
	}
}
