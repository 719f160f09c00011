/*
 * Abstract binding type for the K-line chart layout. It exposes the combined chart, the indicator
 * menu layout and the highlight recycler view, and holds four bindable variables: an indicator
 * type, a handler view, and portrait and menu-visibility flags. Getters read the protected fields
 * directly. Setters are abstract so the concrete subclass can mark dirty bits and request a
 * rebind. Static inflate and bind methods create or attach the binding for
 * layout_kline_chart_layout, using the default DataBindingComponent unless one is given.
 */
package com.callenia.android.gurukit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.callenia.android.gurukit.R;

public abstract class LayoutKlineChartLayoutBinding extends ViewDataBinding {
  /**
   * The chart and recycler are found by id and the menu layout by binding tag; all three are
   * assigned once in the constructor.
   */
  @NonNull
  public final com.callenia.android.guruuicomponent.charts.charts.GuruCombinedChart combinedChart;

  @NonNull
  public final android.widget.LinearLayout menuLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvHighlight;

  /**
   * Only the subclass setter writes this field; the getter returns whatever was last set,
   * including null.
   */
  @Bindable
  protected com.callenia.android.gurunetwork.webapi.model.StockIndicatorType mIndicatorType;

  @Bindable
  protected com.callenia.android.gurukit.stock.chart.KLineChartsLayoutView mHandler;

  /**
   * These are Boolean objects, so null is a third state besides true and false.
   */
  @Bindable
  protected java.lang.Boolean mIsPortrait;

  @Bindable
  protected java.lang.Boolean mShowIndicatorMenu;

  protected LayoutKlineChartLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.callenia.android.guruuicomponent.charts.charts.GuruCombinedChart combinedChart, android.widget.LinearLayout menuLayout, androidx.recyclerview.widget.RecyclerView rvHighlight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.combinedChart = combinedChart;
    this.menuLayout = menuLayout;
    this.rvHighlight = rvHighlight;
  }

  /**
   * Implementations must update the stored field and schedule a rebind, because writing the field
   * alone would not refresh the views.
   */
  public abstract void setIndicatorType(@Nullable com.callenia.android.gurunetwork.webapi.model.StockIndicatorType indicatorType);

  @Nullable
  public com.callenia.android.gurunetwork.webapi.model.StockIndicatorType getIndicatorType() {
    return mIndicatorType;
  }

  public abstract void setHandler(@Nullable com.callenia.android.gurukit.stock.chart.KLineChartsLayoutView handler);

  @Nullable
  public com.callenia.android.gurukit.stock.chart.KLineChartsLayoutView getHandler() {
    return mHandler;
  }

  public abstract void setIsPortrait(@Nullable java.lang.Boolean isPortrait);

  @Nullable
  public java.lang.Boolean getIsPortrait() {
    return mIsPortrait;
  }

  public abstract void setShowIndicatorMenu(@Nullable java.lang.Boolean showIndicatorMenu);

  @Nullable
  public java.lang.Boolean getShowIndicatorMenu() {
    return mShowIndicatorMenu;
  }

  @NonNull
  public static LayoutKlineChartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutKlineChartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutKlineChartLayoutBinding>inflateInternal(inflater, R.layout.layout_kline_chart_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutKlineChartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutKlineChartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root view itself.
    return ViewDataBinding.<LayoutKlineChartLayoutBinding>inflateInternal(inflater, R.layout.layout_kline_chart_layout, null, false, component);
  }

  public static LayoutKlineChartLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutKlineChartLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was not inflated from this layout.
    return (LayoutKlineChartLayoutBinding)bind(component, view, R.layout.layout_kline_chart_layout);
  }
}
