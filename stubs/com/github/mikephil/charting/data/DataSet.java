// Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer: a plain stand-in
// with the members this app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;

import java.util.ArrayList;
import java.util.List;

public class DataSet<T extends Entry> implements IBarLineScatterCandleBubbleDataSet<T> {
  public enum Rounding {
    UP, DOWN, CLOSEST
  }

  protected List<T> mEntries;
  private final String label;
  private int highLightColor = 0xffbb73;
  private boolean highlightEnabled = true;

  public DataSet(List<T> entries, String label) {
    mEntries = entries == null ? new ArrayList<>() : entries;
    this.label = label;
  }

  @Override
  public List<T> getEntriesForXValue(float xValue) {
    List<T> result = new ArrayList<>();
    for (T e : mEntries) {
      if (e.getX() == xValue) result.add(e);
    }
    return result;
  }

  /**
   * Ignores closestToY and rounding, returning the first entry nearest in x; the library honours
   * both.
   */
  @Override
  public T getEntryForXValue(float xValue, float closestToY, Rounding rounding) {
    T best = null;
    for (T e : mEntries) {
      if (best == null || Math.abs(e.getX() - xValue) < Math.abs(best.getX() - xValue)) best = e;
    }
    return best;
  }

  @Override
  public T getEntryForXValue(float xValue, float closestToY) {
    return getEntryForXValue(xValue, closestToY, Rounding.CLOSEST);
  }

  /**
   * Fixed LEFT, unlike the library's settable axis dependency.
   */
  @Override
  public YAxis.AxisDependency getAxisDependency() {
    return YAxis.AxisDependency.LEFT;
  }

  @Override
  public boolean isHighlightEnabled() {
    return highlightEnabled;
  }

  @Override
  public int getHighLightColor() {
    return highLightColor;
  }
}
