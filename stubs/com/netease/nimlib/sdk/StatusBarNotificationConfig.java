// Stand-in for NetEase NIM (com.netease.nimlib.sdk): how message notifications look. The served
// basesdk 3.2.0 has this class without notificationColor.
package com.netease.nimlib.sdk;

import android.app.Activity;

public class StatusBarNotificationConfig {
  public Class<? extends Activity> notificationEntrance;
  public int notificationSmallIconId;
  public boolean titleOnlyShowAppName;
  public int notificationColor;
  public String notificationSound;
  public int ledARGB;
  public int ledOnMs;
  public int ledOffMs;
}
