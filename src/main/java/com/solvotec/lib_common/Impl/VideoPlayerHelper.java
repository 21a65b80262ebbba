/*
 * Configures a StandardGSYVideoPlayer for inline playback. create gives a fresh helper, then setUp
 * stores the player, context and thumbnail view and applies one option set to the player. Playback
 * is muted inline and unmuted in fullscreen. Screen rotation through OrientationUtils stays off
 * until the video is prepared. The fullscreen button rotates the screen, then opens the player's
 * window fullscreen. The context passed to setUp is cast to Activity.
 */
package com.solvotec.lib_common.Impl;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;

/**
 *  @描述：视频播放帮助类，一些UI也是在此修改
 */

public class VideoPlayerHelper {
  /**
   * The player, context and thumbnail are held weakly, so the helper does not by itself keep them
   * reachable.
   */
  private WeakReference<StandardGSYVideoPlayer> playerRef;
  private WeakReference<Context> contextRef;
  private WeakReference<ImageView> imageRef;
  private GSYVideoOptionBuilder optionBuilder;
  private OrientationUtils orientationUtils;
  /**
   * prepared turns true in the onPrepared callback.
   */
  public boolean prepared = false;
  public boolean finished = false;

  public static VideoPlayerHelper create() {
    VideoPlayerHelper helper = new VideoPlayerHelper();
    return helper;
  }

  public void setUp(final Context context, final ImageView imageView,
                    final String url, StandardGSYVideoPlayer standardGSYVideoPlayer) {
    playerRef = new WeakReference<>(standardGSYVideoPlayer);
    contextRef = new WeakReference<>(context);
    imageRef = new WeakReference<>(imageView);
    // optionBuilder is reused across setUp calls, and orientationUtils is only made on the first
    // call, so later calls keep the first Activity and player for rotation.
    if (optionBuilder == null) {
      optionBuilder = new GSYVideoOptionBuilder();
    }
    if (orientationUtils == null) {
      // The cast throws ClassCastException if the context is not an Activity; rotation is disabled
      // until onPrepared enables it.
      orientationUtils = new OrientationUtils((Activity) contextRef.get(),
          playerRef.get());
      orientationUtils.setEnable(false);
    }
    // Touch gestures are off, the stream is cached while it plays, and fullscreen locks to
    // landscape.
    optionBuilder.setIsTouchWiget(false)
        .setUrl(url)
        .setThumbImageView(imageRef.get())
        .setCacheWithPlay(true)
        .setRotateViewAuto(true)
        .setLockLand(true)
        .setShowFullAnimation(true)
        .setNeedLockFull(true)
        .setVideoAllCallBack(new GSYSampleCallBack() {
          @Override
          public void onPrepared(String url, Object... objects) {
            super.onPrepared(url, objects);
            // Muting is applied only when playback starts inline; fullscreen playback keeps its
            // sound.
            if (!playerRef.get().isIfCurrentIsFullscreen()) {
              GSYVideoManager.instance().setNeedMute(true);
            }
            orientationUtils.setEnable(true);
            prepared = true;
          }

          @Override
          public void onQuitFullscreen(String url, Object... objects) {
            super.onQuitFullscreen(url, objects);
            GSYVideoManager.instance().setNeedMute(true);
          }

          @Override
          public void onEnterFullscreen(String url, Object... objects) {
            super.onEnterFullscreen(url, objects);
            GSYVideoManager.instance().setNeedMute(false);
            // The first callback extra is cast to String and shown as the title of the fullscreen
            // player.
            playerRef.get().getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
          }
        }).build(playerRef.get());
    // Back button and title are hidden in the inline view; the title is filled only on entering
    // fullscreen.
    playerRef.get().getBackButton().setVisibility(View.GONE);
    playerRef.get().getTitleTextView().setVisibility(View.GONE);
    //设置旋转
    playerRef.get().setAutoFullWithSize(true);
    //设置全屏按键功能
    playerRef.get().getFullscreenButton().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Rotation is resolved before the fullscreen window opens, so the window comes up in the
        // new orientation.
        orientationUtils.resolveByClick();
        playerRef.get().startWindowFullscreen(contextRef.get(), true, true);
      }
    });
  }
}
