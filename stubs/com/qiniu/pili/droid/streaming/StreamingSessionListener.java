// Stand-in for Qiniu streaming (com.qiniu.pili.droid.streaming), a device: asked to choose the
// camera preview and to handle failures. The stand-in has no camera sizes to offer and never
// fails to record.
package com.qiniu.pili.droid.streaming;

import android.hardware.Camera;

import java.util.List;

public interface StreamingSessionListener {
  boolean onRecordAudioFailedHandled(int code);

  boolean onRestartStreamingHandled(int code);

  Camera.Size onPreviewSizeSelected(List<Camera.Size> sizes);

  int onPreviewFpsSelected(List<int[]> ranges);
}
