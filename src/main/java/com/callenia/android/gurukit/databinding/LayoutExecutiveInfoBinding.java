/*
 * Declares the binding surface for the layout_executive_info layout. It exposes no child views and
 * one bindable variable, an Executive data model. The executive list item binding binds the same
 * Executive type, so one model object can be given to either layout. setDataModel is abstract for
 * a subclass to implement, and getDataModel returns the field. Factories inflate or bind through
 * ViewDataBinding, using DataBindingUtil's default component when none is given.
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
import com.callenia.android.gurunetwork.hkipoapi.model.NewStockPublishedDataModel;

public abstract class LayoutExecutiveInfoBinding extends ViewDataBinding {
  @Bindable
  protected NewStockPublishedDataModel.Executive mDataModel;

  /**
   * Only the root and the local field count are passed, matching the absence of view fields.
   */
  protected LayoutExecutiveInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDataModel(@Nullable NewStockPublishedDataModel.Executive dataModel);

  public NewStockPublishedDataModel.Executive getDataModel() {
    return mDataModel;
  }

  @NonNull
  public static LayoutExecutiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExecutiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and casts its binding to this type; attachToRoot follows LayoutInflater.
    return ViewDataBinding.<LayoutExecutiveInfoBinding>inflateInternal(inflater, R.layout.layout_executive_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutExecutiveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExecutiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is returned detached.
    return ViewDataBinding.<LayoutExecutiveInfoBinding>inflateInternal(inflater, R.layout.layout_executive_info, null, false, component);
  }

  @NonNull
  public static LayoutExecutiveInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExecutiveInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_executive_info.
    return (LayoutExecutiveInfoBinding)bind(component, view, R.layout.layout_executive_info);
  }
}
