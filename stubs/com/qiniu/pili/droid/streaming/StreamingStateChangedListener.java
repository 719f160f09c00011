// Stand-in for Qiniu streaming (com.qiniu.pili.droid.streaming), a device: told each state, with
// its extra (the camera id on CAMERA_SWITCHED, the url on INVALID_STREAMING_URL).
package com.qiniu.pili.droid.streaming;

public interface StreamingStateChangedListener {
  void onStateChanged(StreamingState state, Object extra);
}
