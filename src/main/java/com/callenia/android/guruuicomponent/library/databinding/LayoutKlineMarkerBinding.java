/*
 * Declares the typed handle for the kline marker layout: three label TextViews plus three bindable
 * string properties for the left, right and bottom labels. The setters are abstract and left to a
 * concrete subclass, while the getters only read the protected fields. Every inflate and bind
 * overload funnels into ViewDataBinding with the layout_kline_marker resource, and the shorter
 * ones fill in DataBindingUtil's default component.
 */
package com.callenia.android.guruuicomponent.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenia.android.guruuicomponent.library.R;

public abstract class LayoutKlineMarkerBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBottomLabel;

  @NonNull
  public final TextView tvLeftLabel;

  @NonNull
  public final TextView tvRightLabel;

  @Bindable
  protected String mLeftLabel;

  @Bindable
  protected String mRightLabel;

  @Bindable
  protected String mBottomLabel;

  /**
   * The three views arrive already resolved from the inflated hierarchy, and _localFieldCount is
   * handed unchanged to ViewDataBinding.
   */
  protected LayoutKlineMarkerBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, TextView tvBottomLabel, TextView tvLeftLabel, TextView tvRightLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBottomLabel = tvBottomLabel;
    this.tvLeftLabel = tvLeftLabel;
    this.tvRightLabel = tvRightLabel;
  }

  public abstract void setLeftLabel(@Nullable String leftLabel);

  @Nullable
  public String getLeftLabel() {
    return mLeftLabel;
  }

  public abstract void setRightLabel(@Nullable String rightLabel);

  @Nullable
  public String getRightLabel() {
    return mRightLabel;
  }

  public abstract void setBottomLabel(@Nullable String bottomLabel);

  @Nullable
  public String getBottomLabel() {
    return mBottomLabel;
  }

  @NonNull
  public static LayoutKlineMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static LayoutKlineMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_kline_marker and returns the binding registered for that
    // layout, cast to this type; attachToRoot is passed through to the inflation.
    return ViewDataBinding.<LayoutKlineMarkerBinding>inflateInternal(inflater, R.layout.layout_kline_marker, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutKlineMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static LayoutKlineMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutKlineMarkerBinding>inflateInternal(inflater, R.layout.layout_kline_marker, null, false, component);
  }

  @NonNull
  public static LayoutKlineMarkerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static LayoutKlineMarkerBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view that was already inflated; the cast fails if the view's
    // layout does not map to this binding type.
    return (LayoutKlineMarkerBinding)bind(component, view, R.layout.layout_kline_marker);
  }
}
