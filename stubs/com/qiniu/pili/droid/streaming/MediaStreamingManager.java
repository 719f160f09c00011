// Stand-in for Qiniu streaming (com.qiniu.pili.droid.streaming), a device: a camera stream pushed
// to an rtmp url. The stand-in opens no camera and sends nothing; it goes through the states and
// reports them, on the main thread, as the device would: prepare gives PREPARING, resume READY,
// startStreaming CONNECTING then STREAMING (or INVALID_STREAMING_URL), and stopping or pausing
// SHUTDOWN. While streaming it reports the (zero) stream figures at the profile's interval.
package com.qiniu.pili.droid.streaming;

import android.content.Context;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import com.qiniu.pili.droid.streaming.widget.AspectFrameLayout;

import java.util.ArrayList;

public class MediaStreamingManager {
  private final Handler main = new Handler(Looper.getMainLooper());
  private final Runnable reportStatus = this::reportStatus;
  private StreamingSessionListener sessionListener;
  private StreamingStateChangedListener stateListener;
  private StreamStatusCallback statusCallback;
  private CameraStreamingSetting camera;
  private StreamingProfile profile;
  private int cameraId;
  private boolean prepared;
  private boolean ready;
  private boolean streaming;

  public MediaStreamingManager(Context context, AspectFrameLayout frame, GLSurfaceView preview,
      AVCodecType codecType) {
  }

  public void setStreamingSessionListener(StreamingSessionListener listener) {
    sessionListener = listener;
  }

  public void setStreamingStateListener(StreamingStateChangedListener listener) {
    stateListener = listener;
  }

  public void setStreamStatusCallback(StreamStatusCallback callback) {
    statusCallback = callback;
  }

  public synchronized boolean prepare(CameraStreamingSetting camera,
      MicrophoneStreamingSetting microphone, StreamingProfile profile) {
    this.camera = camera;
    this.profile = profile;
    prepared = true;
    report(StreamingState.PREPARING, null);
    return true;
  }

  /** Opens the (absent) camera; the stream is then READY. */
  public synchronized boolean resume() {
    if (!prepared) {
      return false;
    }
    if (!ready) {
      ready = true;
      cameraId = camera.getCameraId();
      main.post(() -> {
        if (sessionListener != null) {
          sessionListener.onPreviewSizeSelected(new ArrayList<>());
          sessionListener.onPreviewFpsSelected(new ArrayList<>());
        }
      });
      report(StreamingState.READY, null);
    }
    return true;
  }

  public synchronized void pause() {
    stopStreaming();
    ready = false;
  }

  /** Starts pushing to the profile's url; false before READY or for a url that is not rtmp. */
  public synchronized boolean startStreaming() {
    if (!ready) {
      return false;
    }
    String url = profile.getPublishUrl();
    Uri uri = url == null ? null : Uri.parse(url);
    if (uri == null || !"rtmp".equalsIgnoreCase(uri.getScheme()) || uri.getHost() == null) {
      report(StreamingState.INVALID_STREAMING_URL, url);
      return false;
    }
    if (!streaming) {
      streaming = true;
      report(StreamingState.CONNECTING, null);
      report(StreamingState.STREAMING, null);
      main.postDelayed(reportStatus, profile.getStatusIntervalSeconds() * 1000L);
    }
    return true;
  }

  public synchronized boolean stopStreaming() {
    if (!streaming) {
      return false;
    }
    streaming = false;
    main.removeCallbacks(reportStatus);
    report(StreamingState.SHUTDOWN, null);
    return true;
  }

  /** Turns to the other camera and reports its id. */
  public synchronized boolean switchCamera() {
    if (!ready) {
      return false;
    }
    cameraId = cameraId == 0 ? 1 : 0;
    report(StreamingState.CAMERA_SWITCHED, cameraId);
    return true;
  }

  /** Nothing is encoded, so the encoders make no difference. */
  public void updateEncodingType(AVCodecType codecType) {
  }

  public synchronized void destroy() {
    stopStreaming();
    ready = false;
    prepared = false;
  }

  private void report(StreamingState state, Object extra) {
    main.post(() -> {
      if (stateListener != null) {
        stateListener.onStateChanged(state, extra);
      }
    });
  }

  private synchronized void reportStatus() {
    if (streaming) {
      if (statusCallback != null) {
        statusCallback.notifyStreamStatusChanged(new StreamingProfile.StreamStatus());
      }
      main.postDelayed(reportStatus, profile.getStatusIntervalSeconds() * 1000L);
    }
  }
}
