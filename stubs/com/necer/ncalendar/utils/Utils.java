// Stand-in for NCalendar (com.necer.ncalendar): unit conversion.
package com.necer.ncalendar.utils;

import android.content.Context;
import android.util.TypedValue;

public final class Utils {
  private Utils() {
  }

  public static float sp2px(Context context, float sp) {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
        context.getResources().getDisplayMetrics());
  }
}
