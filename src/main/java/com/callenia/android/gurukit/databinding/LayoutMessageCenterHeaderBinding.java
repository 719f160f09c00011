/*
 * Abstract binding for the layout_message_center_header layout, which declares no variables and
 * exposes no child views, so callers use it only to inflate or attach the layout and reach its
 * root. Each overload without a component argument supplies DataBindingUtil's default component
 * and delegates to the deprecated Object-typed overload, which hands the layout id to
 * ViewDataBinding's inflateInternal or bind.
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

public abstract class LayoutMessageCenterHeaderBinding extends ViewDataBinding {
  protected LayoutMessageCenterHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutMessageCenterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutMessageCenterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for its layout
    // params.
    return ViewDataBinding.<LayoutMessageCenterHeaderBinding>inflateInternal(inflater, R.layout.layout_message_center_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMessageCenterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutMessageCenterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached and without parent layout params; the
    // caller must add it.
    return ViewDataBinding.<LayoutMessageCenterHeaderBinding>inflateInternal(inflater, R.layout.layout_message_center_header, null, false, component);
  }

  public static LayoutMessageCenterHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutMessageCenterHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of this layout, matched by its layout id.
    return (LayoutMessageCenterHeaderBinding)bind(component, view, R.layout.layout_message_center_header);
  }
}
