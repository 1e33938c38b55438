// Stand-in for qiniu's UploadManager (com.qiniu:qiniu-android-sdk 7.3.3 is served, but it finds its upload host
// through qiniu's own zone server, and no setting points that elsewhere without changing the app's code). put sends
// the token, key and data (base64) as a form to the upload host the system property qiniu.upHost names (qiniu's
// own host when unset; the stand-in server's /qiniu in runs here) over the served OkHttp, and answers through the
// served UpCompletionHandler and ResponseInfo on the main thread, as the SDK does.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.qiniu.android.collect.Config;
import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class UploadManager {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public void put(final byte[] data, final String key, final String token, final UpCompletionHandler complete,
                    final UploadOptions options) {
        final String upHost = System.getProperty("qiniu.upHost", "https://upload.qiniup.com");
        new Thread(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                HttpUrl url = HttpUrl.parse(upHost + "/");
                int status = -1;
                String error = null;
                String reqId = null;
                JSONObject json = null;
                try {
                    FormBody body = new FormBody.Builder().add("token", token).add("key", key)
                            .add("file", Base64.encodeToString(data, Base64.NO_WRAP)).build();
                    Response response = CLIENT.newCall(new Request.Builder().url(url).post(body).build()).execute();
                    status = response.code();
                    reqId = response.header("X-Reqid");
                    String text = response.body().string();
                    json = new JSONObject(text);
                    if (!response.isSuccessful()) {
                        error = json.optString("error", json.optString("message", text));
                        json = null;
                    }
                } catch (Exception e) {
                    error = String.valueOf(e);
                }
                // the SDK's upload statistics would go to qiniu's log server: not kept here
                Config.isRecord = false;
                final ResponseInfo info = ResponseInfo.create(json, status, reqId, null, null, url.host(), url.encodedPath(),
                        null, url.port(), (System.currentTimeMillis() - start) / 1000.0, data.length, error, null);
                final JSONObject res = json;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (info.isOK() && options != null && options.progressHandler != null) {
                            options.progressHandler.progress(key, 1.0);
                        }
                        complete.complete(key, info, res);
                    }
                });
            }
        }).start();
    }
}
