/*
 * Extends the AjaxQuery callback: after the base handling, status codes -101, -102 and -103 set
 * mNetworkOk to false and show a network-error toast. Nothing in this class sets the flag back to
 * true.
 */
package cn.pririrex.www.utils;

import android.content.Context;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.app.vipc.R;

public class MyAjaxCallback<T> extends AjaxCallback<T> {
	protected boolean mNetworkOk = true;
	private Context mContext;

	public MyAjaxCallback(Context context) {
		mContext = context;
	}

	@Override
	public void callback(String url, T object, AjaxStatus status) {
		super.callback(url, object, status);
		switch (status.getCode()) {
		case -101:
		case -102:
		case -103:
			mNetworkOk = false;
			ToastUtils.show(mContext, mContext.getString(R.string.networkError));
			break;
		}
	}
}
