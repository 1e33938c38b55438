/*
 * AsyncTask that runs pCallEarliest on the UI thread before starting, pCallable on a worker
 * thread, then passes the result to pCallback on the UI thread. All three fields must be set
 * before execution.
 */
package cai88.common;

import android.os.AsyncTask;
import android.util.Log;

public class MyTask<T> extends AsyncTask<Void, Void, T> {
	public String tag;
	public Callable<T> pCallable;
	public Callback<T> pCallback;
	public CallEarliest<T> pCallEarliest;

	// 执行异步任务前执行
	protected void onPreExecute() {
		super.onPreExecute();

		// A failing or null early hook is only logged; the task still runs.
		try {
			pCallEarliest.onCallEarliest();
		}
		catch(Exception e){
			Log.e("error",e.toString());
		}
	}
	
	@Override
	protected T doInBackground(Void... params) {
		// A failing callable is logged and yields null, so the callback must accept null.
		T result = null;
		try {
			result = pCallable.call();
		} catch (Exception e) {
			Log.e("error", e.toString());
		}
		return result;
	}

	// 异步任务执行完后执行，回调返回结果
	protected void onPostExecute(T result) {
		// tag only changes the log message; the callback receives the result either way.
		if (tag == null || tag.length() == 0) {
			pCallback.onCallback(result);
			Log.e("iws", "onPostExecute -- tag为空，说明这个请求是没有用户标示的，可以直接返回");
		} else {
			pCallback.onCallback(result);
			Log.e("iws", "onPostExecute -- tag和现在的用户标识一致，可以返回");
		}
	}
}
