// Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer: a plain stand-in
// with the members this app calls.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;

public interface BarLineScatterCandleBubbleDataProvider {
  Transformer getTransformer(YAxis.AxisDependency axis);

  float getYChartMax();

  float getYChartMin();
}
