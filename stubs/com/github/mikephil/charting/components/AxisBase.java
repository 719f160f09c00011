// Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer: a plain stand-in
// with the members this app calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase {
  protected ValueFormatter mAxisValueFormatter = new ValueFormatter();
  public float[] mEntries = new float[] {};
  public int mEntryCount;

  public String getFormattedLabel(int index) {
    if (index < 0 || index >= mEntries.length) return "";
    return mAxisValueFormatter.getFormattedValue(mEntries[index]);
  }
}
