package cai88.entities;

/**
 * 走势服务器返回数据的外层结构：status 为 0 表示成功，否则 msg 为错误信息；model 为数据本体，addition 为附加信息
 */
public class BaseDataModel<T> {
	public int status;
	public String msg;
	public T model;
	public Addition addition;

	/**
	 * 附加信息
	 */
	public static class Addition {
		/** 服务器时间（UTC），如 2017-06-01T08:00:00.000Z */
		public String systime;
	}
}
