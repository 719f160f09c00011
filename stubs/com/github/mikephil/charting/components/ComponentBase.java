// Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer: a plain stand-in
// with the members this app calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

public abstract class ComponentBase {
  protected boolean mEnabled = true;
  protected int mTextColor = Color.BLACK;
  protected float mTextSize = 10f;
  protected float mXOffset = 5f;
  protected float mYOffset = 5f;
  protected Typeface mTypeface;

  public boolean isEnabled() { return mEnabled; }
  public void setEnabled(boolean enabled) { mEnabled = enabled; }
  public int getTextColor() { return mTextColor; }
  public void setTextColor(int color) { mTextColor = color; }
  public float getTextSize() { return mTextSize; }
  /**
   * Stored as given, unlike MPAndroidChart, which clamps the size to 6–24 dp and converts it to
   * pixels.
   */
  public void setTextSize(float size) { mTextSize = size; }
  public float getXOffset() { return mXOffset; }
  public void setXOffset(float xOffset) { mXOffset = xOffset; }
  public float getYOffset() { return mYOffset; }
  public void setYOffset(float yOffset) { mYOffset = yOffset; }
  public Typeface getTypeface() { return mTypeface; }
  public void setTypeface(Typeface typeface) { mTypeface = typeface; }
}
