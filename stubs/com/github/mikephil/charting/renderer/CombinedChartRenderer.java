// Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer: a plain stand-in
// with the members this app calls.
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class CombinedChartRenderer extends DataRenderer {
  protected List<DataRenderer> mRenderers = new ArrayList<>();

  public CombinedChartRenderer(CombinedChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
    super(animator, viewPortHandler);
    // The order here is fixed at bar, candle, line. The library follows the chart's draw order,
    // which by default is bar, line, candle.
    if (chart.getBarData() != null) mRenderers.add(new BarChartRenderer(chart, animator, viewPortHandler));
    if (chart.getCandleData() != null) mRenderers.add(new CandleStickChartRenderer(chart, animator, viewPortHandler));
    if (chart.getLineData() != null) mRenderers.add(new LineChartRenderer(chart, animator, viewPortHandler));
  }

  public List<DataRenderer> getSubRenderers() {
    return mRenderers;
  }
}
