// Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer: a plain stand-in
// with the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.CombinedDataProvider;
import com.github.mikephil.charting.renderer.CombinedChartRenderer;

public class CombinedChart extends BarLineChartBase<CombinedData> implements CombinedDataProvider {
  protected boolean mDrawValueAboveBar = true;

  public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public void setData(CombinedData data) {
    super.setData(data);
    mRenderer = new CombinedChartRenderer(this, mAnimator, mViewPortHandler);
  }

  public void setDrawValueAboveBar(boolean enabled) {
    mDrawValueAboveBar = enabled;
  }

  @Override
  public CombinedData getCombinedData() {
    return mData;
  }

  @Override
  public BarData getBarData() {
    return mData == null ? null : mData.getBarData();
  }

  @Override
  public LineData getLineData() {
    return mData == null ? null : mData.getLineData();
  }

  @Override
  public CandleData getCandleData() {
    return mData == null ? null : mData.getCandleData();
  }

  /**
   * Fixed at false in this stub, while MPAndroidChart returns a flag that a setter can change.
   */
  @Override
  public boolean isHighlightFullBarEnabled() {
    return false;
  }
}
