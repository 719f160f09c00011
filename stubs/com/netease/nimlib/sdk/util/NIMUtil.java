// Stand-in for NetEase NIM (com.netease.nimlib.sdk), missing from the served basesdk 3.2.0:
// tells whether code runs in the app's main process.
package com.netease.nimlib.sdk.util;

import android.app.Application;
import android.content.Context;

public final class NIMUtil {
  private NIMUtil() {
  }

  /** false without a context; true when the process is named after the package (or unnamed). */
  public static boolean isMainProcess(Context context) {
    if (context == null) {
      return false;
    }
    String process = Application.getProcessName();
    return process == null || process.equals(context.getPackageName());
  }
}
