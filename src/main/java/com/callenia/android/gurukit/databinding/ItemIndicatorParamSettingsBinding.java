/*
 * Abstract binding for the item_indicator_param_settings layout. It exposes an input field, a
 * slider, a switch and a max label, and holds an IndicatorParamsModel. The four views are passed
 * to the constructor once and kept as final fields, while the model is supplied later through the
 * abstract setDataModel. The static inflate and bind overloads default the DataBindingComponent
 * and forward to ViewDataBinding with this layout's id.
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

public abstract class ItemIndicatorParamSettingsBinding extends ViewDataBinding {
  /**
   * Shows the parameter value as text. The subclass fills it from the model's param.
   */
  @NonNull
  public final android.widget.EditText etInput;

  /**
   * The subclass sets its max and progress from the model, but only when a model is present.
   */
  @NonNull
  public final android.widget.SeekBar sliderView;

  /**
   * The switch widget; the subclass controls its visibility and checked state.
   */
  @NonNull
  public final com.kyleduo.switchbutton.SwitchButton switchButton;

  /**
   * Shows the slider's upper bound as text.
   */
  @NonNull
  public final android.widget.TextView tvMax;

  @Bindable
  protected com.callenia.android.gurukit.stockdetail.indicatorsetting.bean.IndicatorParamsModel mDataModel;

  protected ItemIndicatorParamSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etInput, android.widget.SeekBar sliderView, com.kyleduo.switchbutton.SwitchButton switchButton, android.widget.TextView tvMax) {
    // The views are stored after the base constructor, so they are available to any caller once
    // construction ends.
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.sliderView = sliderView;
    this.switchButton = switchButton;
    this.tvMax = tvMax;
  }

  /**
   * An implementation must store the model and request a rebind so that the views catch up.
   */
  public abstract void setDataModel(@Nullable com.callenia.android.gurukit.stockdetail.indicatorsetting.bean.IndicatorParamsModel dataModel);

  @Nullable
  public com.callenia.android.gurukit.stockdetail.indicatorsetting.bean.IndicatorParamsModel getDataModel() {
    // Returns null until a model has been set.
    return mDataModel;
  }

  @NonNull
  public static ItemIndicatorParamSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; when attachToRoot is false it only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemIndicatorParamSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the binding class the library builds for this layout.
    return ViewDataBinding.<ItemIndicatorParamSettingsBinding>inflateInternal(inflater, R.layout.item_indicator_param_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIndicatorParamSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemIndicatorParamSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the root without container layout parameters.
    return ViewDataBinding.<ItemIndicatorParamSettingsBinding>inflateInternal(inflater, R.layout.item_indicator_param_settings, null, false, component);
  }

  public static ItemIndicatorParamSettingsBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemIndicatorParamSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only when the view is the root of an item_indicator_param_settings layout.
    return (ItemIndicatorParamSettingsBinding)bind(component, view, R.layout.item_indicator_param_settings);
  }
}
