// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), a player: leaves full screen.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public final class GSYVideoManager {
  private GSYVideoManager() {
  }

  /** Closes the activity's full-screen player; false when there is none. */
  public static boolean backFromWindowFull(Context context) {
    return GSYBaseVideoPlayer.closeFullscreen(context);
  }
}
