// Stand-in for Qiniu streaming (com.qiniu.pili.droid.streaming), a device: camera settings. Only
// the camera id matters to the stand-in; it has no picture to focus, size or beautify.
package com.qiniu.pili.droid.streaming;

public class CameraStreamingSetting {
  /**
   * Each enum here holds one constant, while Qiniu's also have other size levels, a 4:3 ratio and
   * a no-filter type.
   */
  public enum PREVIEW_SIZE_LEVEL { SMALL }

  public enum PREVIEW_SIZE_RATIO { RATIO_16_9 }

  public enum VIDEO_FILTER_TYPE { VIDEO_FILTER_BEAUTY }

  public static class FaceBeautySetting {
    public FaceBeautySetting(float beautyLevel, float whiten, float redden) {
    }
  }

  private int cameraId;

  public CameraStreamingSetting setCameraId(int cameraId) {
    this.cameraId = cameraId;
    return this;
  }

  int getCameraId() {
    return cameraId;
  }

  public CameraStreamingSetting setContinuousFocusModeEnabled(boolean enabled) {
    return this;
  }

  public CameraStreamingSetting setRecordingHint(boolean hint) {
    return this;
  }

  public CameraStreamingSetting setBuiltInFaceBeautyEnabled(boolean enabled) {
    return this;
  }

  public CameraStreamingSetting setResetTouchFocusDelayInMs(int delay) {
    return this;
  }

  public CameraStreamingSetting setCameraPrvSizeLevel(PREVIEW_SIZE_LEVEL level) {
    return this;
  }

  public CameraStreamingSetting setCameraPrvSizeRatio(PREVIEW_SIZE_RATIO ratio) {
    return this;
  }

  public CameraStreamingSetting setFaceBeautySetting(FaceBeautySetting setting) {
    return this;
  }

  public CameraStreamingSetting setVideoFilter(VIDEO_FILTER_TYPE filter) {
    return this;
  }
}
