// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), a player: the player type that full
// screen and the activity's lifecycle calls are made on.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;

public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer {
  public GSYVideoPlayer(Context context) {
    super(context);
  }

  public GSYVideoPlayer(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public GSYVideoPlayer(Context context, Boolean fullFlag) {
    super(context, fullFlag);
  }
}
