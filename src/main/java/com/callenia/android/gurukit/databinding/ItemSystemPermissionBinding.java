/*
 * Declares the binding surface for the item_system_permission layout: a title text view plus one
 * bindable PermissionItemModel variable. Subclasses implement setDataModel, and getDataModel
 * returns the protected field, which is null until set. The inflate and bind factories go through
 * ViewDataBinding with this layout's resource id, using DataBindingUtil's default component when
 * none is given.
 */
package com.callenia.android.gurukit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenia.android.gurukit.R;
import com.callenia.android.gurukit.permission.PermissionItemModel;

public abstract class ItemSystemPermissionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected PermissionItemModel mDataModel;

  /**
   * tvTitle is supplied by the subclass by position, alongside the root and the local field count.
   */
  protected ItemSystemPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setDataModel(@Nullable PermissionItemModel dataModel);

  public PermissionItemModel getDataModel() {
    return mDataModel;
  }

  @NonNull
  public static ItemSystemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSystemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and casts its binding to this type; the view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemSystemPermissionBinding>inflateInternal(inflater, R.layout.item_system_permission, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSystemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSystemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent; the caller attaches the root.
    return ViewDataBinding.<ItemSystemPermissionBinding>inflateInternal(inflater, R.layout.item_system_permission, null, false, component);
  }

  @NonNull
  public static ItemSystemPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSystemPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from item_system_permission.
    return (ItemSystemPermissionBinding)bind(component, view, R.layout.item_system_permission);
  }
}
