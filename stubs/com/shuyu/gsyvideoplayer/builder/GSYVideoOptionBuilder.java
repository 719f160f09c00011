// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), a player: collects a video's settings
// and gives them to a player. Nothing is decoded, so seeking, caching, rotating and animation
// settings change nothing.
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoOptionBuilder {
  private View thumbImageView;
  private boolean touchWiget = true;
  private boolean needLockFull;
  private String url;
  private String videoTitle;
  private VideoAllCallBack videoAllCallBack;
  private LockClickListener lockClickListener;

  public GSYVideoOptionBuilder setThumbImageView(View view) {
    thumbImageView = view;
    return this;
  }

  /** Whether dragging on the picture acts (as a seek when sideways). */
  public GSYVideoOptionBuilder setIsTouchWiget(boolean touchWiget) {
    this.touchWiget = touchWiget;
    return this;
  }

  public GSYVideoOptionBuilder setRotateViewAuto(boolean rotateViewAuto) {
    return this;
  }

  public GSYVideoOptionBuilder setLockLand(boolean lockLand) {
    return this;
  }

  public GSYVideoOptionBuilder setShowFullAnimation(boolean showFullAnimation) {
    return this;
  }

  /** Whether full screen shows the lock button. */
  public GSYVideoOptionBuilder setNeedLockFull(boolean needLockFull) {
    this.needLockFull = needLockFull;
    return this;
  }

  public GSYVideoOptionBuilder setSeekRatio(float seekRatio) {
    return this;
  }

  public GSYVideoOptionBuilder setUrl(String url) {
    this.url = url;
    return this;
  }

  public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) {
    return this;
  }

  public GSYVideoOptionBuilder setVideoTitle(String videoTitle) {
    this.videoTitle = videoTitle;
    return this;
  }

  public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack callBack) {
    videoAllCallBack = callBack;
    return this;
  }

  public GSYVideoOptionBuilder setLockClickListener(LockClickListener listener) {
    lockClickListener = listener;
    return this;
  }

  /** Gives the settings to the player; a null player is left alone. */
  public void build(GSYBaseVideoPlayer player) {
    if (player != null) {
      player.setVideoOptions(url, videoTitle, thumbImageView, touchWiget, needLockFull,
          videoAllCallBack, lockClickListener);
    }
  }
}
