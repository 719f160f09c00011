/*
 * A ProgressBar that starts indeterminate from either constructor, so it spins without any
 * progress value.
 */
package com.callenia.luyan.swipelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The spinning circle of the pull-to-refresh header (layout_google_hook_header's googleProgress).
 */
public class GoogleCircleProgressView extends ProgressBar {

  public GoogleCircleProgressView(Context context) {
    // Delegating keeps the indeterminate setting in one place.
    this(context, null);
  }

  public GoogleCircleProgressView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setIndeterminate(true);
  }
}
