// Stand-in for OkGo 2.x's StringCallback (com.lzy.net:okgo, not served): the answer's body as a String,
// every callback on the main thread.
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {

    public abstract void onSuccess(String s, Call call, Response response);

    public void onError(Call call, Response response, Exception e) {
    }

    public void onCacheSuccess(String s, Call call) {
    }

    public void onCacheError(Call call, Exception e) {
    }
}
