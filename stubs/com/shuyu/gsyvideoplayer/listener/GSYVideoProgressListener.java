package com.shuyu.gsyvideoplayer.listener;

/** Plain stand-in for GSYVideoPlayer's GSYVideoProgressListener. */
public interface GSYVideoProgressListener {
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
