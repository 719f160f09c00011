// Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer: a plain stand-in
// with the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.ChartHighlighter;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<?>> extends ViewGroup {
  protected ViewPortHandler mViewPortHandler = new ViewPortHandler();
  protected ChartAnimator mAnimator = new ChartAnimator();
  protected XAxis mXAxis = new XAxis();
  protected DataRenderer mRenderer;
  protected IMarker mMarker;
  protected ChartHighlighter mHighlighter;
  protected T mData;

  public Chart(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setWillNotDraw(false);
  }

  public void setData(T data) {
    mData = data;
    invalidate();
  }

  public T getData() {
    return mData;
  }

  public ViewPortHandler getViewPortHandler() {
    return mViewPortHandler;
  }

  public ChartAnimator getAnimator() {
    return mAnimator;
  }

  public DataRenderer getRenderer() {
    return mRenderer;
  }

  public XAxis getXAxis() {
    return mXAxis;
  }

  public IMarker getMarker() {
    return mMarker;
  }

  public void setMarker(IMarker marker) {
    mMarker = marker;
  }

  public void setHighlighter(ChartHighlighter highlighter) {
    mHighlighter = highlighter;
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    mViewPortHandler.setChartDimens(w, h);
    super.onSizeChanged(w, h, oldw, oldh);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
  }
}
