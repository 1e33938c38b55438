// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu:gsyVideoPlayer-java, not served; a video
// player gets only a plain stand-in), the base of the app's cn.pririrex.www.video.LandLayoutVideo: a frame that
// holds the URL it is set up with and the play state; nothing is decoded or shown.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;

    protected String mUrl;
    protected boolean mCache;
    protected int mCurrentState = CURRENT_STATE_NORMAL;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean setUp(String url, boolean cacheWithPlay) {
        mUrl = url;
        mCache = cacheWithPlay;
        mCurrentState = CURRENT_STATE_NORMAL;
        return true;
    }

    /** 开始播放：有地址时进入播放状态 */
    public void startPlayLogic() {
        if (mUrl != null && mUrl.length() > 0) {
            mCurrentState = CURRENT_STATE_PLAYING;
        }
    }

    public int getCurrentState() {
        return mCurrentState;
    }
}
