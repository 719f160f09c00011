// Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer: a plain stand-in
// with the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.ChartHighlighter;
import com.github.mikephil.charting.highlight.Highlight;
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
  protected Description mDescription = new Description();
  protected Legend mLegend = new Legend();
  protected Highlight[] mIndicesToHighlight;
  protected String mNoDataText = "";
  protected boolean mTouchEnabled = true;
  protected boolean mHighlightPerTapEnabled = true;
  protected boolean mDragDecelerationEnabled = true;
  protected float mExtraBottomOffset;
  protected View.OnTouchListener mChartTouchListener;

  public Chart(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setWillNotDraw(false);
  }

  /**
   * Only stores the data and redraws in this stub, while MPAndroidChart also sets up default value
   * formatters and recalculates ranges and offsets.
   */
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

  public Description getDescription() { return mDescription; }
  public Legend getLegend() { return mLegend; }
  public Highlight[] getHighlighted() { return mIndicesToHighlight; }
  public void setNoDataText(String text) { mNoDataText = text; }
  public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }
  public boolean isHighlightPerTapEnabled() { return mHighlightPerTapEnabled; }
  public void setHighlightPerTapEnabled(boolean enabled) { mHighlightPerTapEnabled = enabled; }
  public void setDragDecelerationEnabled(boolean enabled) { mDragDecelerationEnabled = enabled; }
  public float getExtraBottomOffset() { return mExtraBottomOffset; }
  public void setExtraBottomOffset(float offset) { mExtraBottomOffset = offset; }

  public View.OnTouchListener getOnTouchListener() { return mChartTouchListener; }

  @Override
  public void setOnTouchListener(View.OnTouchListener listener) {
    mChartTouchListener = listener;
    super.setOnTouchListener(listener);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    mViewPortHandler.setChartDimens(w, h);
    super.onSizeChanged(w, h, oldw, oldh);
  }

  /**
   * Lays out no children in this stub, unlike MPAndroidChart, which gives each child view the
   * chart's full bounds.
   */
  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
  }
}
