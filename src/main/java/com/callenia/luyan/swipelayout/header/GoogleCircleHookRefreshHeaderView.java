package com.callenia.luyan.swipelayout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The pull-to-refresh header of the list layouts (root of layout_google_hook_header); SwipeToLoadLayout
 * shows it while refreshing.
 */
public class GoogleCircleHookRefreshHeaderView extends FrameLayout {

  public GoogleCircleHookRefreshHeaderView(Context context) {
    this(context, null);
  }

  public GoogleCircleHookRefreshHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
