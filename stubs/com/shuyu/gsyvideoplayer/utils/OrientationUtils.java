// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), a player: turns the activity sideways
// for full screen and back upright. The stand-in follows no sensor.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class OrientationUtils {
  private final Activity activity;
  private boolean enable = true;
  private boolean released;

  public OrientationUtils(Activity activity, GSYVideoPlayer player) {
    this.activity = activity;
  }

  public boolean isEnable() {
    return enable;
  }

  public void setEnable(boolean enable) {
    this.enable = enable;
  }

  /** Turns the activity sideways, or upright when it is sideways. */
  public void resolveByClick() {
    if (released) {
      return;
    }
    boolean landscape =
        activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
  }

  /** Turns the activity upright if it is sideways. */
  public void backToProtVideo() {
    if (!released
        && activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
      activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
  }

  /** Stops turning the activity. */
  public void releaseListener() {
    released = true;
  }
}
