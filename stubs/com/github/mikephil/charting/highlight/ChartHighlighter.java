// Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer: a plain stand-in
// with the members this app calls.
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;

import java.util.ArrayList;
import java.util.List;

public class ChartHighlighter<T extends BarLineScatterCandleBubbleDataProvider> {
  protected T mChart;

  public ChartHighlighter(T chart) {
    mChart = chart;
  }

  protected List<Highlight> getHighlightsAtXValue(float xVal, float x, float y) {
    return new ArrayList<>();
  }
}
