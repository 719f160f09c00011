// Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer: a plain stand-in
// with the members this app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;

import java.util.ArrayList;
import java.util.List;

public class CombinedData extends BarLineScatterCandleBubbleData<IBarLineScatterCandleBubbleDataSet<? extends Entry>> {
  private BarData barData;
  private LineData lineData;
  private CandleData candleData;

  /**
   * Only stores the part. The library also rebuilds mDataSets from all parts, which here stay
   * empty.
   */
  public void setData(BarData data) {
    barData = data;
  }

  public void setData(LineData data) {
    lineData = data;
  }

  public void setData(CandleData data) {
    candleData = data;
  }

  public BarData getBarData() {
    return barData;
  }

  public LineData getLineData() {
    return lineData;
  }

  public CandleData getCandleData() {
    return candleData;
  }

  public List<BarLineScatterCandleBubbleData> getAllData() {
    List<BarLineScatterCandleBubbleData> all = new ArrayList<>();
    if (lineData != null) all.add(lineData);
    if (barData != null) all.add(barData);
    if (candleData != null) all.add(candleData);
    return all;
  }
}
