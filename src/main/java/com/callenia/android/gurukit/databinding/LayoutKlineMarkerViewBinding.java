/*
 * Declares the abstract data-binding class for the layout_kline_marker_view layout, which carries
 * one bindable String, the date, and offers static factories that either inflate the layout or
 * wrap an already inflated view. Each inflate or bind overload without a component argument fills
 * in DataBindingUtil's default component and forwards to its deprecated Object-typed twin, which
 * hands the layout resource id to ViewDataBinding. A concrete subclass implements setDate and
 * renders the value, while getDate only reads back the field.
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

public abstract class LayoutKlineMarkerViewBinding extends ViewDataBinding {
  @Bindable
  protected java.lang.String mDate;

  protected LayoutKlineMarkerViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDate(@Nullable java.lang.String date);

  @Nullable
  public java.lang.String getDate() {
    return mDate;
  }

  @NonNull
  public static LayoutKlineMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutKlineMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and wraps its root in the matching
    // binding; attachToRoot true adds the view to root, false uses root only for layout params.
    return ViewDataBinding.<LayoutKlineMarkerViewBinding>inflateInternal(inflater, R.layout.layout_kline_marker_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutKlineMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutKlineMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutKlineMarkerViewBinding>inflateInternal(inflater, R.layout.layout_kline_marker_view, null, false, component);
  }

  public static LayoutKlineMarkerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutKlineMarkerViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutKlineMarkerViewBinding)bind(component, view, R.layout.layout_kline_marker_view);
  }
}
