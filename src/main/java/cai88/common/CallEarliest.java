package cai88.common;

/**
 * 异步任务开始前在主线程执行
 */
public interface CallEarliest<T> {
	void onCallEarliest() throws Exception;
}
