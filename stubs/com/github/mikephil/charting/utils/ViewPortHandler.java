// Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer: a plain stand-in
// with the members this app calls.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public class ViewPortHandler {
  protected final Matrix mMatrixTouch = new Matrix();
  protected final RectF mContentRect = new RectF();

  public void setChartDimens(float width, float height) {
    mContentRect.set(0, 0, width, height);
  }

  public Matrix getMatrixTouch() {
    return mMatrixTouch;
  }

  public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
    mMatrixTouch.set(newMatrix);
    if (invalidate) chart.invalidate();
    return mMatrixTouch;
  }

  public void setMinMaxScaleX(float minScaleX, float maxScaleX) {
  }

  public float offsetLeft() {
    return mContentRect.left;
  }

  /**
   * Always 0 here, unlike the library, which gives the chart width minus the content's right edge.
   */
  public float offsetRight() {
    return 0f;
  }

  public float offsetTop() {
    return mContentRect.top;
  }

  public float contentTop() {
    return mContentRect.top;
  }

  public float contentBottom() {
    return mContentRect.bottom;
  }
}
