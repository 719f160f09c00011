// Stand-in for RatioLayout (net.soulwolf.widget.ratiolayout): a RelativeLayout; the app gives it
// no ratio.
package net.soulwolf.widget.ratiolayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RatioRelativeLayout extends RelativeLayout {
  public RatioRelativeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
