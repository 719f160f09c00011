// Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer: a plain stand-in
// with the members this app calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
  protected ValueFormatter mAxisValueFormatter = new ValueFormatter();
  public float[] mEntries = new float[] {};
  public int mEntryCount;
  public float mAxisMaximum = 0f;
  public float mAxisMinimum = 0f;
  protected boolean mCustomAxisMax;
  protected boolean mCustomAxisMin;
  protected int mLabelCount = 6;
  protected boolean mForceLabels;
  protected boolean mDrawLabels = true;
  protected boolean mDrawGridLines = true;
  protected boolean mDrawAxisLine = true;
  protected boolean mDrawLimitLinesBehindData;
  protected boolean mGranularityEnabled;
  protected int mGridColor;
  protected float mGridLineWidth = 1f;
  protected List<LimitLine> mLimitLines = new ArrayList<>();

  /**
   * Calls getFormattedValue, while MPAndroidChart calls the formatter's getAxisLabel, so a
   * formatter that overrides only getAxisLabel is ignored here.
   */
  public String getFormattedLabel(int index) {
    if (index < 0 || index >= mEntries.length) return "";
    return mAxisValueFormatter.getFormattedValue(mEntries[index]);
  }

  public ValueFormatter getValueFormatter() { return mAxisValueFormatter; }
  public void setValueFormatter(ValueFormatter f) { mAxisValueFormatter = f == null ? new ValueFormatter() : f; }
  public void setDrawLabels(boolean enabled) { mDrawLabels = enabled; }
  public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }
  public void setDrawAxisLine(boolean enabled) { mDrawAxisLine = enabled; }
  public void setDrawLimitLinesBehindData(boolean enabled) { mDrawLimitLinesBehindData = enabled; }
  public int getGridColor() { return mGridColor; }
  public void setGridColor(int color) { mGridColor = color; }
  public float getGridLineWidth() { return mGridLineWidth; }
  public void setGridLineWidth(float width) { mGridLineWidth = width; }
  public boolean isGranularityEnabled() { return mGranularityEnabled; }
  public void setGranularityEnabled(boolean enabled) { mGranularityEnabled = enabled; }

  /**
   * Stores any count in this stub, unlike MPAndroidChart, which clamps it to between 2 and 25.
   */
  public void setLabelCount(int count, boolean force) {
    mLabelCount = count;
    mForceLabels = force;
  }

  public int getLabelCount() { return mLabelCount; }

  public void addLimitLine(LimitLine line) { mLimitLines.add(line); }
  public void removeAllLimitLines() { mLimitLines.clear(); }
  public List<LimitLine> getLimitLines() { return mLimitLines; }

  public float getAxisMaximum() { return mAxisMaximum; }
  public float getAxisMinimum() { return mAxisMinimum; }

  public void setAxisMaximum(float max) {
    mCustomAxisMax = true;
    mAxisMaximum = max;
  }

  public void setAxisMinimum(float min) {
    mCustomAxisMin = true;
    mAxisMinimum = min;
  }

  public void resetAxisMaximum() { mCustomAxisMax = false; }
  public void resetAxisMinimum() { mCustomAxisMin = false; }

}
