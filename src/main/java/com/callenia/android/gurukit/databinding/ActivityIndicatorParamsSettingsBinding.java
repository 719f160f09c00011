/*
 * Gives typed access to the activity_indicator_params_settings layout: its list, its toolbar and
 * its instruction text. Both inflate paths reach ViewDataBinding.inflateInternal with that layout
 * id. The overloads without a component pass DataBindingUtil's default one, and the Object-taking
 * overloads do the work. bind attaches to a view inflated elsewhere from the same layout. Because
 * the class is abstract, callers get a layout-specific subclass that the data binding library
 * provides.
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

public abstract class ActivityIndicatorParamsSettingsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.callenia.android.guruuicomponent.toolbar.standard.StdToolBar toolBar;

  @NonNull
  public final android.widget.TextView tvIndicatorInstruction;

  /**
   * The three views come from the subclass, which finds them in the inflated tree. Each is fixed
   * in a final field for the binding's lifetime.
   */
  protected ActivityIndicatorParamsSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, com.callenia.android.guruuicomponent.toolbar.standard.StdToolBar toolBar, android.widget.TextView tvIndicatorInstruction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
    this.tvIndicatorInstruction = tvIndicatorInstruction;
  }

  @NonNull
  public static ActivityIndicatorParamsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component, which
    // stays null unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityIndicatorParamsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. With attachToRoot true the inflated view is added to root, otherwise root
    // only lends its layout params.
    return ViewDataBinding.<ActivityIndicatorParamsSettingsBinding>inflateInternal(inflater, R.layout.activity_indicator_params_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIndicatorParamsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityIndicatorParamsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same as passing a null root with attachToRoot false: the returned view has no parent and
    // no parent layout params.
    return ViewDataBinding.<ActivityIndicatorParamsSettingsBinding>inflateInternal(inflater, R.layout.activity_indicator_params_settings, null, false, component);
  }

  public static ActivityIndicatorParamsSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityIndicatorParamsSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is resolved from the layout id, so view has to be the root of that layout for
    // the cast to succeed.
    return (ActivityIndicatorParamsSettingsBinding)bind(component, view, R.layout.activity_indicator_params_settings);
  }
}
