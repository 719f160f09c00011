// Stand-in for Qiniu streaming (com.qiniu.pili.droid.streaming), a device: the frame around the
// camera preview; in FULL mode the preview fills it.
package com.qiniu.pili.droid.streaming.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AspectFrameLayout extends FrameLayout {
  public enum SHOW_MODE { FULL }

  public AspectFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setShowMode(SHOW_MODE mode) {
    requestLayout();
  }
}
