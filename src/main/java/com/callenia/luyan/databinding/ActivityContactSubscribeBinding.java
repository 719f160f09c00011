/*
 * Exposes the views of the activity_contact_subscribe layout, namely a RecyclerView, the
 * tvAddSubscribe text view, a FrameLayout toolbar container and the binding of an included
 * toolbar, through final typed fields. Static inflate and bind factories produce instances by
 * handing ViewDataBinding this same layout id, and the concrete subclass passes the resolved views
 * into the protected constructor.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callenia.luyan.R;

public abstract class ActivityContactSubscribeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * toolBarLayout is the included toolbar's binding, not a view; toolbarContainer is a separate
   * FrameLayout field.
   */
  @NonNull
  public final ToolbarV2Binding toolBarLayout;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final TextView tvAddSubscribe;

  /**
   * Stores arguments by position, so the subclass must supply them in this order.
   */
  protected ActivityContactSubscribeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview, ToolbarV2Binding toolBarLayout,
      FrameLayout toolbarContainer, TextView tvAddSubscribe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.toolBarLayout = toolBarLayout;
    this.toolbarContainer = toolbarContainer;
    this.tvAddSubscribe = tvAddSubscribe;
  }

  /**
   * When root is given it provides layout params for the inflated top view; attachToRoot also adds
   * the tree to it.
   */
  @NonNull
  public static ActivityContactSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityContactSubscribeBinding>inflateInternal(inflater, R.layout.activity_contact_subscribe, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent or attachment, using the default component.
   */
  @NonNull
  public static ActivityContactSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityContactSubscribeBinding>inflateInternal(inflater, R.layout.activity_contact_subscribe, null, false, component);
  }

  /**
   * Only valid for a view inflated from activity_contact_subscribe, since the result is cast to
   * this type.
   */
  public static ActivityContactSubscribeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactSubscribeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityContactSubscribeBinding)bind(component, view, R.layout.activity_contact_subscribe);
  }
}
