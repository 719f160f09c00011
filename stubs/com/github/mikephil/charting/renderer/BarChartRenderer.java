// Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer: a plain stand-in
// with the members this app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer extends BarLineScatterCandleBubbleRenderer {
  protected BarDataProvider mChart;
  protected RectF mBarRect = new RectF();

  public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
    super(animator, viewPortHandler);
    mChart = chart;
  }

  protected void prepareBarHighlight(float x, float y1, float y2, float barWidthHalf, Transformer trans) {
    mBarRect.set(x - barWidthHalf, y1, x + barWidthHalf, y2);
    trans.rectToPixelPhase(mBarRect, mAnimator.getPhaseY());
  }

  protected void setHighlightDrawPos(Highlight high, RectF bar) {
    high.setDraw(bar.centerX(), bar.top);
  }
}
