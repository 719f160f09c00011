// Stand-in for Qiniu streaming (com.qiniu.pili.droid.streaming), a device: told the stream's
// figures at the profile's interval while streaming.
package com.qiniu.pili.droid.streaming;

public interface StreamStatusCallback {
  void notifyStreamStatusChanged(StreamingProfile.StreamStatus status);
}
