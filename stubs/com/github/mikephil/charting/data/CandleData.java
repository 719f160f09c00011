// Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer: a plain stand-in
// with the members this app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;

public class CandleData extends BarLineScatterCandleBubbleData<IBarLineScatterCandleBubbleDataSet<CandleEntry>> {
}
