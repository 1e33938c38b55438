package cai88.common;

/**
 * 异步任务在后台线程执行的内容，返回值交给 Callback
 */
public interface Callable<T> {
	T call() throws Exception;
}
