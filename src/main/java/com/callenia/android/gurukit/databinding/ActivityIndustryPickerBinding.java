/*
 * Gives typed access to the activity_industry_picker layout's industry list and toolbar. All
 * inflate overloads funnel into ViewDataBinding.inflateInternal with this layout id, and the ones
 * without a component use DataBindingUtil's default. bind covers a view that is already inflated
 * from the layout. The concrete object returned is a subclass of this abstract class that the data
 * binding library provides.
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

public abstract class ActivityIndustryPickerBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvIndustries;

  @NonNull
  public final com.callenia.android.guruuicomponent.toolbar.standard.StdToolBar toolBar;

  /**
   * The subclass hands over the views it located in the layout, and each is kept in a final field.
   */
  protected ActivityIndustryPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvIndustries, com.callenia.android.guruuicomponent.toolbar.standard.StdToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvIndustries = rvIndustries;
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityIndustryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has assigned one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityIndustryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout params and the view is not added to
    // it.
    return ViewDataBinding.<ActivityIndustryPickerBinding>inflateInternal(inflater, R.layout.activity_industry_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIndustryPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityIndustryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent, so it stays detached and has no parent layout params
    // until the caller attaches it.
    return ViewDataBinding.<ActivityIndustryPickerBinding>inflateInternal(inflater, R.layout.activity_industry_picker, null, false, component);
  }

  public static ActivityIndustryPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityIndustryPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_industry_picker layout, because the binding is looked
    // up by this layout id and then cast.
    return (ActivityIndustryPickerBinding)bind(component, view, R.layout.activity_industry_picker);
  }
}
