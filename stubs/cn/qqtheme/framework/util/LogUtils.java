// Stand-in for AndroidPicker's utilities (cn.qqtheme.framework.util): error logging.
package cn.qqtheme.framework.util;

import android.util.Log;

public final class LogUtils {
  private static final String TAG = "LogUtils";

  private LogUtils() {
  }

  public static void error(String message) {
    Log.e(TAG, String.valueOf(message));
  }

  public static void error(Throwable e) {
    Log.e(TAG, String.valueOf(e), e);
  }
}
