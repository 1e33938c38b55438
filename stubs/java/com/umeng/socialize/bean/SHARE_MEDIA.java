// Stand-in for Umeng share's SHARE_MEDIA (com.umeng.sdk:share-core, not served): the platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
}
