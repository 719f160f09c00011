// Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer: a plain stand-in
// with the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;

public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<?>> extends Chart<T>
    implements BarLineScatterCandleBubbleDataProvider {
  protected YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
  protected YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
  protected Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
  protected Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
  protected YAxisRenderer mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
  protected YAxisRenderer mAxisRendererRight = new YAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer);

  protected boolean mDrawBorders;
  protected float mBorderWidth = 1f;
  protected int mBorderColor;
  protected boolean mDragXEnabled = true;
  protected boolean mDragYEnabled = true;
  protected boolean mScaleYEnabled = true;
  protected boolean mAutoScaleMinMaxEnabled;
  protected boolean mHighlightPerDragEnabled = true;
  protected boolean mDoubleTapToZoomEnabled = true;
  protected float mMinOffset = 15f;

  public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public Transformer getTransformer(YAxis.AxisDependency axis) {
    return axis == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
  }

  public YAxis getAxisLeft() {
    return mAxisLeft;
  }

  public YAxis getAxisRight() {
    return mAxisRight;
  }

  public void setDrawBorders(boolean enabled) { mDrawBorders = enabled; }
  public void setBorderWidth(float width) { mBorderWidth = width; }
  public void setBorderColor(int color) { mBorderColor = color; }
  public boolean isDragEnabled() { return mDragXEnabled || mDragYEnabled; }

  public void setDragEnabled(boolean enabled) {
    mDragXEnabled = enabled;
    mDragYEnabled = enabled;
  }

  public boolean isDragXEnabled() { return mDragXEnabled; }
  public void setDragXEnabled(boolean enabled) { mDragXEnabled = enabled; }
  public boolean isDragYEnabled() { return mDragYEnabled; }
  public void setDragYEnabled(boolean enabled) { mDragYEnabled = enabled; }
  public void setScaleYEnabled(boolean enabled) { mScaleYEnabled = enabled; }
  public boolean isAutoScaleMinMaxEnabled() { return mAutoScaleMinMaxEnabled; }
  public void setAutoScaleMinMaxEnabled(boolean enabled) { mAutoScaleMinMaxEnabled = enabled; }
  public boolean isHighlightPerDragEnabled() { return mHighlightPerDragEnabled; }
  public void setHighlightPerDragEnabled(boolean enabled) { mHighlightPerDragEnabled = enabled; }
  public boolean isDoubleTapToZoomEnabled() { return mDoubleTapToZoomEnabled; }
  public void setDoubleTapToZoomEnabled(boolean enabled) { mDoubleTapToZoomEnabled = enabled; }
  public float getMinOffset() { return mMinOffset; }
  public void setMinOffset(float offset) { mMinOffset = offset; }

  /**
   * Always 0 in this stub, unlike MPAndroidChart, which returns the larger of the left and right Y
   * axes' maximums.
   */
  @Override
  public float getYChartMax() {
    return 0f;
  }

  /**
   * Always 0 in this stub, unlike MPAndroidChart, which returns the smaller of the left and right
   * Y axes' minimums.
   */
  @Override
  public float getYChartMin() {
    return 0f;
  }
}
