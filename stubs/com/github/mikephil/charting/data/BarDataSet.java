// Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer: a plain stand-in
// with the members this app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
  public BarDataSet(List<BarEntry> yVals, String label) {
    super(yVals, label);
  }

  @Override
  public int getHighLightAlpha() {
    return 120;
  }
}
