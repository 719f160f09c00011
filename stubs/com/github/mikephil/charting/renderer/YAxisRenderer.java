// Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer: a plain stand-in
// with the members this app calls.
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class YAxisRenderer {
  protected ViewPortHandler mViewPortHandler;
  protected YAxis mYAxis;
  protected Transformer mTrans;

  public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
    mViewPortHandler = viewPortHandler;
    mYAxis = yAxis;
    mTrans = trans;
  }
}
