// Stand-in for OkGo 2.x's GetRequest (com.lzy.net:okgo, not served): a GET sent with OkGo's OkHttpClient;
// with FIRST_CACHE_THEN_REQUEST the last answer kept for the URL is handed over first, then the network's.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class GetRequest {
    /** 缓存：URL → 上次成功的回答 */
    private static final Map<String, String> sCache = new ConcurrentHashMap<>();
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private final String mUrl;
    private CacheMode mCacheMode = CacheMode.DEFAULT;

    public GetRequest(String url) {
        mUrl = url;
    }

    public GetRequest cacheMode(CacheMode cacheMode) {
        mCacheMode = cacheMode;
        return this;
    }

    public void execute(final StringCallback callback) {
        final Call call = OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder().url(mUrl).get().build());
        final boolean useCache = mCacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST;
        // Cached answers live only in this process's memory and are gone after a restart, unlike
        // OkGo, which keeps its cache in a database.
        if (useCache) {
            final String cached = sCache.get(mUrl);
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (cached != null) {
                        callback.onCacheSuccess(cached, call);
                    } else {
                        callback.onCacheError(call, new IllegalStateException("no cache for " + mUrl));
                    }
                }
            });
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call c, final IOException e) {
                sMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(c, null, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call c, final Response response) {
                String body = null;
                Exception error = null;
                try {
                    body = response.body().string();
                    if (!response.isSuccessful()) {
                        error = new IOException("HTTP " + response.code());
                    }
                } catch (IOException e) {
                    error = e;
                } finally {
                    response.close();
                }
                final String s = body;
                final Exception e = error;
                if (e == null && useCache) {
                    sCache.put(mUrl, s);
                }
                sMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (e == null) {
                            callback.onSuccess(s, c, response);
                        } else {
                            callback.onError(c, response, e);
                        }
                    }
                });
            }
        });
    }
}
