// Stand-in for Qiniu streaming (com.qiniu.pili.droid.streaming), a device: where and how a stream
// is pushed. The stand-in keeps the url and the status interval; nothing is encoded.
package com.qiniu.pili.droid.streaming;

/**
 * Every setter returns the profile for chaining, but quality, orientation, rate-control,
 * audio/video and buffer settings are dropped here, unlike Qiniu's profile, which applies them to
 * the stream's encoding and sending.
 */
public class StreamingProfile {
  public enum H264Profile { HIGH }

  public enum ENCODING_ORIENTATION { LAND }

  public enum EncoderRCModes { BITRATE_PRIORITY }

  public static class AudioProfile {
    public AudioProfile(int sampleRate, int bitrate) {
    }
  }

  public static class VideoProfile {
    public VideoProfile(int fps, int bitrate, int maxKeyFrameInterval, H264Profile profile) {
    }
  }

  public static class AVProfile {
    public AVProfile(VideoProfile video, AudioProfile audio) {
    }
  }

  public static class StreamStatusConfig {
    final int intervalSeconds;

    public StreamStatusConfig(int intervalSeconds) {
      this.intervalSeconds = intervalSeconds;
    }
  }

  public static class SendingBufferProfile {
    public SendingBufferProfile(float low, float high, float durationLimit, long maxBufferMs) {
    }
  }

  /** The stream's figures; all 0 from the stand-in, which sends nothing. */
  public static class StreamStatus {
    public int totalAVBitrate;
    public int audioFps;
    public int videoFps;
  }

  private String publishUrl;
  private int statusIntervalSeconds = 3;

  public StreamingProfile setPublishUrl(String url) {
    publishUrl = url;
    return this;
  }

  String getPublishUrl() {
    return publishUrl;
  }

  int getStatusIntervalSeconds() {
    return statusIntervalSeconds;
  }

  public StreamingProfile setVideoQuality(int quality) {
    return this;
  }

  public StreamingProfile setAudioQuality(int quality) {
    return this;
  }

  public StreamingProfile setEncodingOrientation(ENCODING_ORIENTATION orientation) {
    return this;
  }

  public StreamingProfile setEncoderRCMode(EncoderRCModes mode) {
    return this;
  }

  public StreamingProfile setAVProfile(AVProfile profile) {
    return this;
  }

  public StreamingProfile setStreamStatusConfig(StreamStatusConfig config) {
    statusIntervalSeconds = Math.max(1, config.intervalSeconds);
    return this;
  }

  public StreamingProfile setSendingBufferProfile(SendingBufferProfile profile) {
    return this;
  }
}
