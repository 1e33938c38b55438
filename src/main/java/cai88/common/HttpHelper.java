package cai88.common;

import android.content.Context;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 同步 HTTP 请求，须在后台线程中调用（见 AsyncTaskUtils.doAsync）
 */
public class HttpHelper {
	private static HttpHelper instance;
	private OkHttpClient client = new OkHttpClient();

	public static synchronized HttpHelper getInstance(Context context) {
		if (instance == null) {
			instance = new HttpHelper();
		}
		return instance;
	}

	/**
	 * 以表单方式 POST 参数，返回响应内容；服务器返回错误状态时返回空串
	 */
	public String Post(String url, HashMap<String, String> params) throws IOException {
		FormBody.Builder builder = new FormBody.Builder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			builder.add(entry.getKey(), entry.getValue());
		}
		Request request = new Request.Builder().url(url).post(builder.build()).build();
		Response response = client.newCall(request).execute();
		try {
			return response.isSuccessful() ? response.body().string() : "";
		} finally {
			response.close();
		}
	}
}
