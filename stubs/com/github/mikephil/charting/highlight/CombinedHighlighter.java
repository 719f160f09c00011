// Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer: a plain stand-in
// with the members this app calls.
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.dataprovider.CombinedDataProvider;

public class CombinedHighlighter extends ChartHighlighter<CombinedDataProvider> {
  public CombinedHighlighter(CombinedDataProvider chart, BarDataProvider barChart) {
    super(chart);
  }
}
