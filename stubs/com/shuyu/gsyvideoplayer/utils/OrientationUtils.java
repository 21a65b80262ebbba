package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** Plain stand-in for GSYVideoPlayer's OrientationUtils: no rotation follows the player. */
public class OrientationUtils {

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
    }

    public void setEnable(boolean enable) {
    }

    /**
     * Rotates nothing here; the library turns the screen between portrait and landscape.
     */
    public void resolveByClick() {
    }
}
