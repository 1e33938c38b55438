// Stand-in for Umeng share's ShareAction (com.umeng.sdk:share-core, not served; a share service gets only a
// plain stand-in): no platform app is reached; share() tells the callback it started and succeeded, on the
// main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity mActivity;
    private SHARE_MEDIA mPlatform;
    private UMShareListener mCallback;
    private UMWeb mMedia;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        mCallback = callback;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        mMedia = media;
        return this;
    }

    public void share() {
        if (mCallback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mCallback.onStart(mPlatform);
                if (mMedia == null) {
                    mCallback.onError(mPlatform, new IllegalStateException("nothing to share"));
                } else {
                    mCallback.onResult(mPlatform);
                }
            }
        });
    }
}
