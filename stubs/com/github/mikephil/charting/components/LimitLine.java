// Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer: a plain stand-in
// with the members this app calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class LimitLine extends ComponentBase {
  public enum LimitLabelPosition {
    LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM
  }

  private final float mLimit;
  private final String mLabel;
  private int mLineColor = Color.RED;
  private float mLineWidth = 2f;
  private float[] mDash;
  private LimitLabelPosition mLabelPosition = LimitLabelPosition.RIGHT_TOP;

  public LimitLine(float limit, String label) {
    mLimit = limit;
    mLabel = label;
  }

  public float getLimit() { return mLimit; }
  public String getLabel() { return mLabel; }
  public int getLineColor() { return mLineColor; }
  public void setLineColor(int color) { mLineColor = color; }
  public float getLineWidth() { return mLineWidth; }
  /**
   * Stored as given, unlike MPAndroidChart, which clamps the width to 0.2–12 dp and converts it to
   * pixels.
   */
  public void setLineWidth(float width) { mLineWidth = width; }
  public LimitLabelPosition getLabelPosition() { return mLabelPosition; }
  public void setLabelPosition(LimitLabelPosition position) { mLabelPosition = position; }

  public void enableDashedLine(float lineLength, float spaceLength, float phase) {
    mDash = new float[] {lineLength, spaceLength, phase};
  }
}
