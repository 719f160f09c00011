// Stand-in for NetEase NIM (com.netease.nimlib.sdk): the SDK's options. The served basesdk 3.2.0
// has this class without reducedIM.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;

public class SDKOptions {
  public StatusBarNotificationConfig statusBarNotificationConfig;
  public String sdkStorageRootPath;
  public String databaseEncryptKey;
  public boolean preloadAttach;
  public MessageNotifierCustomization messageNotifierCustomization;
  public boolean sessionReadAck;
  public boolean reducedIM;
}
