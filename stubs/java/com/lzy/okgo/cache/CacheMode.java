// Stand-in for OkGo 2.x's CacheMode (com.lzy.net:okgo, not served): the cache modes the app uses.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** 只请求网络 */
    DEFAULT,
    /** 先回调缓存（若有），再请求网络 */
    FIRST_CACHE_THEN_REQUEST
}
