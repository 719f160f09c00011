// Stand-in for RatioLayout (net.soulwolf.widget.ratiolayout): a LinearLayout; the app only adds
// views to it and gives it no ratio.
package net.soulwolf.widget.ratiolayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RatioLinearLayout extends LinearLayout {
  public RatioLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
