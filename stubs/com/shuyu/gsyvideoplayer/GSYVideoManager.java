package com.shuyu.gsyvideoplayer;

import android.app.Activity;

/**
 * Plain stand-in for GSYVideoPlayer's GSYVideoManager: the video player cannot play here, so
 * nothing is ever playing (position -22, empty tag) and there is nothing to pause or release.
 */
public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /**
     * Pauses nothing here, unlike GSYVideoPlayer's onPause, which pauses the video that is
     * playing.
     */
    public static void onPause() {
    }

    public static void onResume() {
    }

    public static void releaseAllVideos() {
    }

    public static boolean isFullState(Activity activity) {
        return false;
    }

    public void setNeedMute(boolean needMute) {
    }

    public int getPlayPosition() {
        return -22;
    }

    public String getPlayTag() {
        return "";
    }
}
