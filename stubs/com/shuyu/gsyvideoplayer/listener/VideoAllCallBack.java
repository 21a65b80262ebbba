package com.shuyu.gsyvideoplayer.listener;

/** Plain stand-in for GSYVideoPlayer's VideoAllCallBack: player events, with the url and extras. */
public interface VideoAllCallBack {
    /**
     * Only nine events here; GSYVideoPlayer's interface declares many more, such as
     * onClickSeekbar.
     */
    void onStartPrepared(String url, Object... objects);

    void onPrepared(String url, Object... objects);

    void onClickStartThumb(String url, Object... objects);

    void onClickStop(String url, Object... objects);

    void onClickResume(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);

    void onPlayError(String url, Object... objects);
}
