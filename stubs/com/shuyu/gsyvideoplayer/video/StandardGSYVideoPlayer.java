// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), a player: the player that app players
// extend with their own layout.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public abstract class StandardGSYVideoPlayer extends GSYVideoPlayer {
  public StandardGSYVideoPlayer(Context context) {
    super(context);
  }

  public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
    super(context, fullFlag);
  }
}
