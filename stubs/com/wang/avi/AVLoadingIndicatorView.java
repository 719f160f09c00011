// Stand-in for AVLoadingIndicatorView (com.wang.avi): a spinning loading indicator.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {
  public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
