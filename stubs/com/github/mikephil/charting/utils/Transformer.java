// Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer: a plain stand-in
// with the members this app calls.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class Transformer {
  protected ViewPortHandler mViewPortHandler;

  public Transformer(ViewPortHandler viewPortHandler) {
    mViewPortHandler = viewPortHandler;
  }

  public MPPointD getPixelForValues(float x, float y) {
    float[] point = {x, y};
    mViewPortHandler.getMatrixTouch().mapPoints(point);
    return new MPPointD(point[0], point[1]);
  }

  public void rectToPixelPhase(RectF r, float phaseY) {
    r.top *= phaseY;
    r.bottom *= phaseY;
    mViewPortHandler.getMatrixTouch().mapRect(r);
  }
}
