// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), a player: told of the player's states
// and taps. objects are the video's title and the player.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
  void onPrepared(String url, Object... objects);

  void onClickStartIcon(String url, Object... objects);

  void onClickBlank(String url, Object... objects);

  void onClickBlankFullscreen(String url, Object... objects);

  void onEnterFullscreen(String url, Object... objects);

  void onQuitFullscreen(String url, Object... objects);

  void onComplete(String url, Object... objects);
}
