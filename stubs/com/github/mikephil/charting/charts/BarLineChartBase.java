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

  @Override
  public float getYChartMax() {
    return 0f;
  }

  @Override
  public float getYChartMin() {
    return 0f;
  }
}
