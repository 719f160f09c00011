// Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer: a plain stand-in
// with the members this app calls.
package com.github.mikephil.charting.animation;

public class ChartAnimator {
  public float getPhaseX() {
    return 1f;
  }

  public float getPhaseY() {
    return 1f;
  }
}
