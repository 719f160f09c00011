// Stand-in for Qiniu streaming (com.qiniu.pili.droid.streaming), a device: which encoders a
// stream uses.
package com.qiniu.pili.droid.streaming;

public enum AVCodecType {
  SW_VIDEO_WITH_SW_AUDIO_CODEC,
  SW_VIDEO_CODEC
}
