/*
 * Player view that adds nothing to StandardGSYVideoPlayer. Both constructors pass straight
 * through, and the two-argument one allows use from XML layouts.
 */
package cn.pririrex.www.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 直播间的视频播放器（横屏布局的 StandardGSYVideoPlayer）
 */
public class LandLayoutVideo extends StandardGSYVideoPlayer {

    public LandLayoutVideo(Context context) {
        super(context);
    }

    public LandLayoutVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
