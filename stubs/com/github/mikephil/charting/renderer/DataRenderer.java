// Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer: a plain stand-in
// with the members this app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class DataRenderer {
  protected ChartAnimator mAnimator;
  protected ViewPortHandler mViewPortHandler;
  protected Paint mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public DataRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
    mAnimator = animator;
    mViewPortHandler = viewPortHandler;
  }

  /**
   * These bodies are empty here. The library declares them abstract, so a subclass that does not
   * override them draws nothing.
   */
  public void initBuffers() {
  }

  public void drawData(Canvas c) {
  }

  public void drawHighlighted(Canvas c, Highlight[] indices) {
  }
}
