/*
 * Holds typed, non-null references to the seven id-bearing views of the toolbar_v2 layout: a
 * toolbar, a title and a right-hand text, two right-hand images and two tab layouts. The static
 * inflate and bind overloads fill in DataBindingUtil's default component and delegate to
 * ViewDataBinding's inflateInternal or bind with the toolbar_v2 layout id. ToolbarV2BindingImpl
 * supplies the views.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenia.luyan.R;
import com.google.android.material.tabs.TabLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class ToolbarV2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivRight2;

  @NonNull
  public final SmartTabLayout smarttablayoutTop;

  @NonNull
  public final TabLayout tablayoutTop;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigned by parameter position; ToolbarV2BindingImpl passes the views from slots 7, 6, 3, 2,
   * 1, 5 and 4, in that order.
   */
  protected ToolbarV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRight, ImageView ivRight2, SmartTabLayout smarttablayoutTop,
      TabLayout tablayoutTop, Toolbar toolbar, TextView tvRight, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRight = ivRight;
    this.ivRight2 = ivRight2;
    this.smarttablayoutTop = smarttablayoutTop;
    this.tablayoutTop = tablayoutTop;
    this.toolbar = toolbar;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ToolbarV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarV2Binding>inflateInternal(inflater, R.layout.toolbar_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching.
    return ViewDataBinding.<ToolbarV2Binding>inflateInternal(inflater, R.layout.toolbar_v2, null, false, component);
  }

  @NonNull
  public static ToolbarV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing tree inflated from toolbar_v2 and casts the result to this type.
    return (ToolbarV2Binding)bind(component, view, R.layout.toolbar_v2);
  }
}
