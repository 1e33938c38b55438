package cai88.entities;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.utils.PreferencesUtils;

import okhttp3.HttpUrl;

/**
 * 走势服务器的接口地址。服务器地址取自设置项 TREND_URL_CACHE（可用时），否则为默认地址；
 * 只在类加载时读取一次，之后修改设置不再生效。
 */
public class ApiAddressHelper {
	/** 保存走势服务器地址的设置项 */
	public final static String TREND_URL_CACHE = "trendUrlCache";

	public static String HOST = readHost();

	private static String readHost() {
		String host = MyApplication.context == null ? null : PreferencesUtils.getString(MyApplication.context, TREND_URL_CACHE, null);
		// 未设置或不是 http(s) 地址时用默认地址
		return (host == null || HttpUrl.parse(host) == null) ? "https://trend.app.example" : host;
	}

	/**
	 * 当前期次数据，参数 type 为彩种代码
	 */
	public static String getCurrentGameData() {
		return HOST + "/api/currentgamedata";
	}

	/**
	 * 遗漏及开奖详情数据，参数 actions 为各请求的 JSON
	 */
	public static String proxy() {
		return HOST + "/api/proxy";
	}
}
