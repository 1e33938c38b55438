/*
 * Builds Retrofit proxies of VipcDataProviders for several API hosts. Most bases are a
 * WebDefaultConfig host plus "/api/". All accessors go through getRetrofit, which keeps one shared
 * Retrofit and replaces it whenever a caller asks for a different base URL, so only the most
 * recently requested host stays cached. Every Retrofit built here uses Gson conversion, an RxJava
 * call adapter that subscribes on Schedulers.io(), and the OkHttpClient held by OkGo, so
 * interceptors set up on that client also apply to these calls.
 */
package data;

import android.support.annotation.NonNull;

import cn.pririrex.www.entities.WebDefaultConfig;

import com.lzy.okgo.OkGo;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.schedulers.Schedulers;

public class VipcDataClient {

    public static final String baseUrl = WebDefaultConfig.DC+ "/api/";

    public static final String CIRCLE_BASE_URL = WebDefaultConfig.COMMUNITY + "/api/";

    public static final String COMMENT_SERVER = WebDefaultConfig.COMMENT + "/api/";

    public static final String WEB_DF = WebDefaultConfig.DF + "/api/";

    public static final String GAMEBLE = WebDefaultConfig.GAMEBLE + "/api/";

    public static final String SETTING = WebDefaultConfig.SETTING + "/api/";

    /**
     * A fixed address, unlike the bases built from WebDefaultConfig.
     */
    public static final String WEB_CONFIG = "https://config.example/";

    public static final String AUTH = WebDefaultConfig.AUTH + "/api/";

    public static final String JC = WebDefaultConfig.GROUNDER + "/api/";

    public static final String LIVE = WebDefaultConfig.LIVE + "/api/";

    /**
     * Ends in "/" only, without the "/api/" suffix the other host bases get.
     */
    public static final String PUSH = WebDefaultConfig.PUSH + "/";

    public static final String TEST = "http://test-dc.example/api/"; //测试

    /**
     * 1024 * 1024 * 10 = 10,485,760 bytes, that is 10 MiB.
     */
    private static final int CACHE_SIZE = 1024 * 1024 * 10;
    /**
     * Volatile, so a Retrofit assigned inside the synchronized block is seen by threads that read
     * it outside the lock.
     */
    private static volatile Retrofit mRetrofit;

    public static Retrofit getRetrofit(String baseUrl) {
        // First call: build under the class lock, then fall through to the recursive call below.
        if (mRetrofit == null) {
            synchronized (VipcDataClient.class) {
                // Re-checked under the lock so two threads arriving together build only one
                // instance.
                if (mRetrofit == null) {
                    mRetrofit = generateBaseRetrofit(baseUrl);
                }
            }
        } else {
            Retrofit retrofit = mRetrofit;
            // Exact string comparison with the cached base, e.g. a cache holding CIRCLE_BASE_URL
            // and a request for baseUrl build and store a new Retrofit, while a repeat request for
            // CIRCLE_BASE_URL reuses it.
            String url = retrofit.baseUrl().url().toString();
            if (!(baseUrl).equals(url)) {
                retrofit = generateBaseRetrofit(baseUrl);
                mRetrofit = retrofit;
            }
            return retrofit;
        }
        // The recursive call now finds mRetrofit set and takes the else branch, which still checks
        // the URL in case another thread stored a different host meanwhile.
        return getRetrofit(baseUrl);
    }

    @NonNull
    private static Retrofit generateBaseRetrofit(String baseUrl) {
        // Retrofit rejects a base URL without a trailing "/", and every constant above ends with
        // one.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.
                        createWithScheduler(Schedulers.io()))
                .client(getClient())
                .build();
    }

    private static OkHttpClient getClient() {
        // Shares OkGo's client, so OkGo must be initialised before any accessor runs.
        OkHttpClient okHttpClient = OkGo.getInstance().getOkHttpClient();
        return okHttpClient;
    }


    //////////////////////////accessor//////////////////////////
    public static VipcDataProviders getCircleData() {
        // Each accessor makes a new proxy bound to the Retrofit returned at that moment, so a
        // proxy keeps its host even after later calls replace the cached instance.
        VipcDataProviders data = getRetrofit(CIRCLE_BASE_URL).create(VipcDataProviders.class);

        return data;
    }

    public static VipcDataProviders getCommentData() {
        VipcDataProviders data = getRetrofit(COMMENT_SERVER).create(VipcDataProviders.class);

        return data;
    }

    public static VipcDataProviders getMainData() {

        VipcDataProviders data = getRetrofit(baseUrl).create(VipcDataProviders.class);
        return data;
    }

    public static VipcDataProviders getWebConfig() {
        VipcDataProviders data = getRetrofit(WEB_CONFIG).create(VipcDataProviders.class);
        return data;
    }

    public static VipcDataProviders getDF() {
        VipcDataProviders data = getRetrofit(WEB_DF).create(VipcDataProviders.class);
        return data;
    }

    public static VipcDataProviders getGameble() {
        VipcDataProviders data = getRetrofit(GAMEBLE).create(VipcDataProviders.class);
        return data;
    }

    public static VipcDataProviders getSetting() {
        VipcDataProviders data = getRetrofit(SETTING).create(VipcDataProviders.class);
        return data;
    }

    public static VipcDataProviders getAuth() {
        VipcDataProviders data = getRetrofit(AUTH).create(VipcDataProviders.class);
        return data;
    }

    public static VipcDataProviders getJCGame() {
        VipcDataProviders data = getRetrofit(JC).create(VipcDataProviders.class);
        return data;
    }

    public static VipcDataProviders getLive() {
        VipcDataProviders data = getRetrofit(LIVE).create(VipcDataProviders.class);
        return data;
    }

    public static VipcDataProviders getTest() {
        VipcDataProviders data = getRetrofit(TEST).create(VipcDataProviders.class);
        return data;
    }

    public static VipcDataProviders getPush() {
        VipcDataProviders data = getRetrofit(PUSH).create(VipcDataProviders.class);
        return data;
    }
}
