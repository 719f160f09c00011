/*
 * Declares the typed binding for activity_account_manager. It exposes the phone row, its phone
 * TextView, the close-account row and the included toolbar binding as final fields. It has no
 * bindable variables, so callers reach the views directly. The static inflate and bind methods
 * create an instance or attach one to a view, with the shorter overloads passing DataBindingUtil's
 * default component to the deprecated longer ones.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenia.luyan.R;

public abstract class ActivityAccountManagerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout closeAccountLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final LayoutToolbarNormalBinding toolBarLayout;

  @NonNull
  public final TextView tvPhone;

  /**
   * The fields are assigned once here from views the subclass has located; _localFieldCount tells
   * ViewDataBinding how many observed fields to track.
   */
  protected ActivityAccountManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout closeAccountLayout, LinearLayout phoneLayout,
      LayoutToolbarNormalBinding toolBarLayout, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeAccountLayout = closeAccountLayout;
    this.phoneLayout = phoneLayout;
    this.toolBarLayout = toolBarLayout;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static ActivityAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_account_manager; with attachToRoot false, the result is not added to root.
    return ViewDataBinding.<ActivityAccountManagerBinding>inflateInternal(inflater, R.layout.activity_account_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountManagerBinding>inflateInternal(inflater, R.layout.activity_account_manager, null, false, component);
  }

  public static ActivityAccountManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_account_manager layout.
    return (ActivityAccountManagerBinding)bind(component, view, R.layout.activity_account_manager);
  }
}
