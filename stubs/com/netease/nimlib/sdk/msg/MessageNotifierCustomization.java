// Stand-in for NetEase NIM (com.netease.nimlib.sdk): the texts of message notifications. The
// served basesdk 3.2.0 has it as an interface without makeRevokeMsgTip; the app subclasses it.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class MessageNotifierCustomization {
  public abstract String makeNotifyContent(String nick, IMMessage message);

  public abstract String makeTicker(String nick, IMMessage message);

  public abstract Void makeRevokeMsgTip(String revokeAccount, IMMessage item);
}
