/*
 * Runs a job in three stages by loading a MyTask with an early hook, a background callable and a
 * result callback, then starting it.
 */
package cai88.common;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;

@SuppressLint("NewApi")
public class AsyncTaskUtils {
	public static <T> void doAsync(CallEarliest<T> pCallEarliest,Callable<T> pCallable, Callback<T> pCallback){
		
		MyTask<T> aTask = new MyTask<T>();
		aTask.pCallEarliest = pCallEarliest;
		aTask.pCallable = pCallable;
		aTask.pCallback = pCallback;
		
		
		// From API 11, plain execute runs tasks one at a time; the thread pool lets several jobs
		// run in parallel.
		if (Build.VERSION.SDK_INT >= 11)
			aTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		else
			aTask.execute((Void[]) null);
	}
}
