// Stand-in for Umeng share's UMImage (com.umeng.sdk:share-core, not served): an image from a drawable.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final int mResId;

    public UMImage(Context context, int resId) {
        mResId = resId;
    }
}
