/*
 * OkHttp interceptor that rebuilds each outgoing request with a fixed User-Agent and a Cookie
 * header, which is read from the context at call time.
 */
package okhttp;

import android.content.Context;

import cn.pririrex.www.utils.CircleCommonMethod;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UserAgentInterceptor implements Interceptor {

    private final String userAgent;
    private Context context;

    public UserAgentInterceptor(String userAgent, Context context) {
        this.userAgent = userAgent;
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Read on every request, so cookie changes apply to the next call.
        String cookie = CircleCommonMethod.getCookiesString(context);
        Request originalRequest = chain.request();
        // header() replaces any existing User-Agent, while addHeader() appends a Cookie value
        // alongside any already present.
        Request requestWithUserAgent = originalRequest.newBuilder()
                .header("User-Agent", userAgent)
                .addHeader("Cookie", cookie)
                .build();
        return chain.proceed(requestWithUserAgent);
    }
}
