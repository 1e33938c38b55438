package cai88.common;

/**
 * 异步任务完成后在主线程接收结果；后台出错时结果为 null
 */
public interface Callback<T> {
	void onCallback(T result);
}
