// Stand-in for Qiniu streaming (com.qiniu.pili.droid.streaming), a device: microphone settings.
// The stand-in records no sound, so they change nothing.
package com.qiniu.pili.droid.streaming;

public class MicrophoneStreamingSetting {
  public MicrophoneStreamingSetting setBluetoothSCOEnabled(boolean enabled) {
    return this;
  }
}
