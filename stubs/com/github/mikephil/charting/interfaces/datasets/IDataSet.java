// Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer: a plain stand-in
// with the members this app calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface IDataSet<T extends Entry> {
  List<T> getEntriesForXValue(float xValue);

  T getEntryForXValue(float xValue, float closestToY, DataSet.Rounding rounding);

  T getEntryForXValue(float xValue, float closestToY);

  YAxis.AxisDependency getAxisDependency();

  boolean isHighlightEnabled();

  int getHighLightColor();
}
